package com.selmetix.app.screens.devices.fragment.ble_card;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

/**
 * Base view model for devices connected via bluetooth
 *
 * @param <ActionT> fragment view action
 */
public class BaseBLECardViewModel<ActionT extends IBaseViewAction>
        extends BaseViewModel<ActionT>
        {

    /**
     * Starts with no value; a null percent hides the activity's update dialog.
     */
    protected MutableLiveData<Integer> oadPercentage = new MutableLiveData<>();

    public MutableLiveData<Integer> getOadPercentage() {
        return oadPercentage;
    }
}
