/*
 * Hosts the recover-email step of password recovery as a fragment that is also its own view-action
 * handler. Its view model is built through a ViewModelProvider whose factory passes in the
 * fragment arguments and the shared recovery view model, so this step works on the same shared
 * state as the rest of the flow.
 */
package com.selmetix.app.screens.recover_password.recover_email;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.FragmentRecoverEmailBinding;
import com.selmetix.app.screens.recover_password.BaseSharedViewModelFragment;

public class RecoverEmailFragment
        extends BaseSharedViewModelFragment<RecoverEmailViewModel.IRecoverEmailViewAction, RecoverEmailViewModel, FragmentRecoverEmailBinding>
        implements RecoverEmailViewModel.IRecoverEmailViewAction {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recover_email;
    }

    @Override
    protected RecoverEmailViewModel createViewModel() {
        // The provider calls this factory only when no RecoverEmailViewModel is stored for this
        // fragment yet, so a retained instance keeps the shared view model it was first given.
        ViewModelProvider.Factory factory = new GenericViewModelFactory<RecoverEmailViewModel>() {
            @Override
            protected RecoverEmailViewModel createInstance() {
                return new RecoverEmailViewModel(getArguments(), retrieveSharedViewModel());
            }
        };
        return new ViewModelProvider(this, factory).get(RecoverEmailViewModel.class);
    }

    @Override
    protected RecoverEmailViewModel.IRecoverEmailViewAction createViewActionHandler() {
        return this;
    }

    public static RecoverEmailFragment build() {
        return new RecoverEmailFragment();
    }
}
