/*
 * Holds the device type the user selected and turns user events into actions for the selection
 * screen. The type lives in LiveData that starts at WyndUnknown; the begin-pairing click asks the
 * screen to check permissions, and once they are granted the current type picks which connection
 * screen to open.
 */
package com.selmetix.app.screens.select_device;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.model.device.DeviceType;

import javax.inject.Inject;

public class SelectDeviceViewModel extends BaseViewModel<SelectDeviceViewModel.SelectDeviceViewAction> {

    private MutableLiveData<DeviceType> selectedType = new MutableLiveData<>();

    @Inject
    SelectDeviceViewModel() {
        selectedType.setValue(DeviceType.WyndUnknown);
    }

    /**
     * Starts at WyndUnknown, which keeps the pairing button off-screen until a type is picked.
     */
    public SelectDeviceViewModel(Intent intent) {
        selectedType.setValue(DeviceType.WyndUnknown);
    }

    public void onPermissionGranted() {

        DeviceType type = selectedType.getValue();
        // A null value is treated as WyndUnknown; that type, like any other without a case below,
        // posts nothing.
        if(type == null) type = DeviceType.WyndUnknown;

        switch (type) {
            case WyndPlus:
                postAction(SelectDeviceViewAction::showWyndPlusConnectionScreen);
                break;
            case WyndEssential:
                postAction(SelectDeviceViewAction::showWyndEssentialConnectionScreen);
                break;
            case WyndTracker:
                // False because the tracker was picked directly rather than reached after a Plus
                // connection.
                postAction(action -> action.showWyndTrackerConnectionScreen(false));
                break;
            case WyndHalo:
                postAction(SelectDeviceViewAction::showWyndHaloConnectionScreen);
                break;
            case WyndHomePurifier:
                postAction(SelectDeviceViewAction::showWyndPurifierConnectionScreen);
                break;
        }
    }

    public void onPermissionDenied() {
        postAction(action -> action.showMessage(R.string.select_device_screen_permission_needed));
    }

    public void onBeginPairingClicked() {
        postAction(SelectDeviceViewAction::checkPermissionBeforeStartConnecting);
    }

    public void onSkipPairingClicked() {
        postAction(SelectDeviceViewAction::skipPairing);
    }

    public void onDeviceTypeSelected(DeviceType type) {
        // postValue delivers on the main thread later, so getValue right after may still return
        // the previous type; if called several times before delivery, only the last type is
        // dispatched.
        selectedType.postValue(type);
    }

    public MutableLiveData<DeviceType> getSelectedType() {
        return selectedType;
    }

    public interface SelectDeviceViewAction extends IBaseViewAction {
        void showWyndPlusConnectionScreen();

        void showWyndEssentialConnectionScreen();

        void showWyndHaloConnectionScreen();

        void showWyndPurifierConnectionScreen();

        void showWyndTrackerConnectionScreen(boolean isAfterWyndPlus);

        void skipPairing();

        void checkPermissionBeforeStartConnecting();
    }
}
