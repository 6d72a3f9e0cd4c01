/*
 * Holds the observable state for the connection screens: one LiveData per text element plus a
 * screen-state string. Views observe the text LiveData and write to it with postValue, where null
 * means hidden. The protected on- methods turn connection events into screen-state values, or into
 * actions posted to the ConnectionViewAction view.
 */
package com.selmetix.app.screens.common.connection;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

public class ConnectionViewModel<ActionT extends ConnectionViewModel.ConnectionViewAction> extends BaseViewModel<ActionT> {

    /**
     * Values for screenState; only BLUETOOTH_DISABLED and PAIRING_STARTED_SCREEN are posted from
     * this class.
     */
    public static final String ERROR_0_SCREEN = "ERROR_0_SCREEN";
    public static final String ERROR_1_SCREEN = "ERROR_1_SCREEN";
    public static final String ERROR_2_SCREEN = "ERROR_2_SCREEN";
    public static final String PAIRING_STARTED_SCREEN = "PAIRING_STARTED_SCREEN";
    public static final String BLUETOOTH_DISABLED = "BLUETOOTH_DISABLED";
    protected String deviceAddress;
    public static final String TURN_ON_DEVICE_SCREEN = "TURN_ON_DEVICE_SCREEN";
    /**
     * Each text LiveData holds the displayed string, or null after the matching hide method in
     * ConnectionActivity posts it.
     */
    private MutableLiveData<String> titleText = new MutableLiveData<>();
    private MutableLiveData<String> yesButtonText = new MutableLiveData<>();
    private MutableLiveData<String> descriptionText = new MutableLiveData<>();
    private MutableLiveData<String> noButtonText = new MutableLiveData<>();
    private MutableLiveData<String> progressText = new MutableLiveData<>();
    private MutableLiveData<String> noBluetoothText = new MutableLiveData<>();
    private MutableLiveData<String> screenState = new MutableLiveData<>();

    public MutableLiveData<String> getTitleText() {
        return titleText;
    }

    public MutableLiveData<String> getYesButtonText() {
        return yesButtonText;
    }

    public MutableLiveData<String> getNoButtonText() {
        return noButtonText;
    }

    public MutableLiveData<String> getProgressText() {
        return progressText;
    }

    public MutableLiveData<String> getScreenState() {
        return screenState;
    }

    public MutableLiveData<String> getDescriptionText() {
        return descriptionText;
    }

    public MutableLiveData<String> getNoBluetoothText() {
        return noBluetoothText;
    }

    protected void onBluetoothDisabled() {
        getScreenState().postValue(BLUETOOTH_DISABLED);
    }

    protected void onConnectingStarted() {
        getScreenState().postValue(PAIRING_STARTED_SCREEN);
    }

    /**
     * Searching and connecting post the same PAIRING_STARTED_SCREEN, so observers cannot tell
     * these two events apart by state alone.
     */
    protected void onSearchingStarted() {
        getScreenState().postValue(PAIRING_STARTED_SCREEN);
    }

    public void onConnected() {
        postAction(ConnectionViewAction::showConnectedScreen);
    }

    protected void onBluetoothNotSupported() {
        // Two actions posted in order: the not-supported message first, then navigation to the
        // main screen.
        postAction(action -> action.showMessage(R.string.bluetooth_not_supported_error));
        postAction(ConnectionViewAction::showMainScreen);
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    /**
     * Does nothing here; a subclass can override these to react to the two buttons.
     */
    public void onNoClicked() {
    }

    public void onYesClicked() {

    }

    /**
     * Calls the ViewModel makes on its view. ConnectionActivity implements the first two and
     * leaves showConnectedScreen to its concrete subclasses.
     */
    public interface ConnectionViewAction extends IBaseViewAction {
        void showMainScreen();

        void startContactUs();

        void showConnectedScreen();
    }
}
