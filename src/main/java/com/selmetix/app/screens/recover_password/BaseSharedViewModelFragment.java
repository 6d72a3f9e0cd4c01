/*
 * Base fragment for the recover-password steps that looks up the RecoverPasswordViewModel in the
 * host activity's ViewModelStore. Because the lookup is scoped to the activity rather than to the
 * fragment, every step fragment in one activity reaches the same instance.
 */
package com.selmetix.app.screens.recover_password;

import android.util.Log;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseViewModelFragment;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

public abstract class BaseSharedViewModelFragment <ActionT extends IBaseViewAction, ViewModelT extends BaseViewModel<ActionT>, DataBindingT extends ViewDataBinding> extends BaseViewModelFragment<ActionT, ViewModelT, DataBindingT> implements IBaseViewAction {

    protected RecoverPasswordViewModel retrieveSharedViewModel() {
        // Fails when the fragment is not attached, because the activity's store is needed for the
        // lookup.
        if (getActivity() == null) {
            Log.e(TAG, "Parent activity is null");
            throw new IllegalStateException("Activity was not yet ready before getting viewmodel");
        }
        return new ViewModelProvider(getActivity()).get(RecoverPasswordViewModel.class);
    }
}
