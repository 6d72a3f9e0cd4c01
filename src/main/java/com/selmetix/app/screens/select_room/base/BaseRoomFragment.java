/*
 * Base for the room-selection fragments, giving each one access to the RoomPickerViewModel held by
 * the host activity so that sibling fragments share one instance.
 */
package com.selmetix.app.screens.select_room.base;

import android.util.Log;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseViewModelFragment;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.screens.select_room.RoomPickerViewModel;

public abstract class BaseRoomFragment<
        ActionT extends IBaseViewAction,
        ViewModelT extends BaseViewModel<ActionT>,
        DataBindingT extends ViewDataBinding
        > extends BaseViewModelFragment<ActionT, ViewModelT, DataBindingT> implements IBaseViewAction {

    public RoomPickerViewModel retrieveSharedViewModel(){
        // Call only while attached: before attachment, or after detachment, getActivity is null
        // and this logs and throws IllegalStateException.
        if (getActivity() == null) {
            Log.e(TAG, "Parent activity is null");
            throw new IllegalStateException("Activity was not yet ready before getting viewmodel");
        }

        return new ViewModelProvider(getActivity()).get(RoomPickerViewModel.class);
    }

}
