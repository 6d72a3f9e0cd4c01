/*
 * Runs the tracker firmware update as a sequence of states. checkFirmwareUpdate asks the
 * repository whether a newer image exists, and the reply moves the state to FIRMWARE_UP_TO_DATE or
 * to UPDATE_AVAILABLE. downloadFirmwareAndStartFlashing then fetches the image and hands it to the
 * base flashing process, whose identity and block writes go to tracker-specific characteristics.
 * Calls must follow that order, because this class assigns checkUpdateResponse only when an update
 * is reported. Any request error goes to setErrorState.
 */
package com.selmetix.app.services.bluetooth.oad.tracker;

import android.content.Context;

import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.model.device.ble.Tracker;
import com.selmetix.app.services.bluetooth.oad.BaseOADManager;
import com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse;
import com.selmetix.app.services.wynd_essential.IDeviceOADController;
import com.selmetix.app.services.wynd_tracker.TrackerCharacteristicType;

public class TrackerOADManager extends BaseOADManager {

    public TrackerOADManager(Context context, String mac, OADListener listener, IDeviceOADController controller) {
        super(context, mac, listener, controller);
    }

    @Override
    protected void writeIdentityByte(String mac, byte[] bufferToBurn) {
        // The mac argument is not passed on; identity bytes always go to the tracker's OAD
        // image-notify characteristic.
        controller.writeIdentityByte(TrackerCharacteristicType.OAD_IMAGE_NOTIFY_CHAR, bufferToBurn);
    }

    @Override
    protected void writeBlockByte(String mac, byte[] bufferToBurn) {
        controller.writeBlockByte(TrackerCharacteristicType.OAD_BLOCK_REQUEST_CHAR, bufferToBurn);
    }

    private boolean canCheckForUpdateWithProvidedData(Tracker tracker) {
        // Requiring IDLE means a call made while a check, download or flash is running does
        // nothing.
        return tracker != null && currentState == State.IDLE && isTelemetryNeededForUpdateReady(tracker);
    }

    private boolean isTelemetryNeededForUpdateReady(Tracker tracker) {
        // Only the firmware version and the hardware version are tested; the tag used later is not
        // checked here.
        return tracker.getSensorFWVersion() != null && tracker.getSensorHwVersion() != null;
    }

    private void checkForTrackerUpdate(Tracker tracker) {
        updateState(State.CHECKING_FOR_UPDATE);
        log("Checking for update for: " + tracker);
        TrackerCheckUpdateRequest request = new TrackerCheckUpdateRequest(context, tracker);
        repository.checkDeviceVersionForUpdate(request, new BaseApiRepository.CompleteListener<CheckUpdateResponse>() {
            @Override
            public void onCompleted(CheckUpdateResponse result) {
                onCheckUpdateResultReady(result);
            }

            @Override
            public void onError(Throwable e) {
                setErrorState(e);
            }
        });
    }

    private void onCheckUpdateResultReady(CheckUpdateResponse result) {
        String trackerStatus = result.getTracker();
        // Any status other than "ok" counts as an update; the response is kept because its tracker
        // value becomes the version argument of the download.
        if (trackerStatus.equals("ok")) {
            updateState(State.FIRMWARE_UP_TO_DATE);
        } else {
            this.checkUpdateResponse = result;
            updateState(State.UPDATE_AVAILABLE);
        }
    }

    public void downloadFirmwareAndStartFlashing(Tracker tracker) {
        updateState(State.DOWNLOADING_UPDATE);
        // checkUpdateResponse must come from an earlier UPDATE_AVAILABLE result, since its tracker
        // field names the firmware version to fetch.
        getTrackerLatestFirmware(tracker, checkUpdateResponse.getTracker(), new BaseApiRepository.CompleteListener<byte[]>() {
            @Override
            public void onCompleted(byte[] firmware) {
                // DOWNLOAD_COMPLETE is reported before flashing starts, so listeners see both
                // states in that order.
                updateState(State.DOWNLOAD_COMPLETE);
                initFirmwareFlashingProcess(firmware);
            }

            @Override
            public void onError(Throwable e) {
                setErrorState(e);
            }
        });
    }

    private void getTrackerLatestFirmware(Tracker tracker, String version,
                                          BaseApiRepository.CompleteListener<byte[]> listener) {
        // The device kind is the fixed string "tracker", and the tag and hardware version are read
        // again from the Tracker at download time.
        getLatestFirmware("tracker", tracker.getCorrectTagFromFullFwVersion(), tracker.getSensorHwVersion(), version,
                listener);
    }

    /**
     * If the guard fails, no state change or callback happens, so the caller gets no signal.
     */
    public void checkFirmwareUpdate(Tracker tracker) {
        if (canCheckForUpdateWithProvidedData(tracker)) {
            checkForTrackerUpdate(tracker);
        }
    }

}
