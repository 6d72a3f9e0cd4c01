/*
 * Sends desired-state changes to a home purifier and folds its reported state into the shared
 * shadow state. Each update method checks isConnected(), builds a single-setting JSON document and
 * publishes it to the thing's "/update" topic; when the device is disconnected it only logs.
 * Setting the light to ON or OFF adds a second publish one second later that sets night mode to
 * match. Incoming reports pass through updateReportedState, which copies non-null fields into
 * state, pushes mode and motor speed to their own LiveData, and then republishes the whole state.
 */
package com.selmetix.app.services.wynd_home_purifier;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.device.iot.purifier.HomePurifierMode;
import com.selmetix.app.model.device.iot.purifier.IOTPurifier;
import com.selmetix.app.model.optimization.IoTLightModeType;
import com.selmetix.app.services.base.BaseDeviceClient;
import com.selmetix.app.services.iot.IOTConstants;
import com.selmetix.app.utils.aws.UpdatedHomePurifierShadow;

public class HomePurifierClient extends BaseDeviceClient<UpdatedHomePurifierShadow.WyndHomePurifierState> {

    /**
     * Written only from updateReportedState, and only when a report includes a device mode.
     */
    public MutableLiveData<HomePurifierMode> deviceModeLiveData = new MutableLiveData<>();
    /**
     * Written only when a report includes a motor speed. The value is the reported speed, not the
     * speed last requested through updateMotorSpeed.
     */
    public MutableLiveData<Integer> deviceMotorSpeedLiveData = new MutableLiveData<>();

    public HomePurifierClient(String thingName) {
        super(thingName);
    }

    @Override
    protected UpdatedHomePurifierShadow.WyndHomePurifierState createShadowState() {
        return new UpdatedHomePurifierShadow.WyndHomePurifierState();
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.WyndHomePurifier;
    }

    /**
     * The speed is passed to the builder unchecked; no range is enforced here.
     */
    public void updateMotorSpeed(int motorSpeed) {
        if (isConnected()) {
            String value = new UpdatedHomePurifierShadow.DesiredStateBuilder().motorSpeed(motorSpeed).buildJson();
            publish(value, IOTConstants.getTopicPath(thingName, "/update"));
        } else {
            logError("updateMotorSpeed: thing is not connected");
        }
    }

    public void resetFilterStatus() {
        if (isConnected()) {
            String value = new UpdatedHomePurifierShadow.DesiredStateBuilder().resetFilter().buildJson();
            publish(value, IOTConstants.getTopicPath(thingName, "/update"));
        } else {
            logError("resetFilterStatus: thing is not connected");
        }
    }

    public void updateNightMode(boolean nightModeEnabled) {
        if (isConnected()) {
            String value = new UpdatedHomePurifierShadow.DesiredStateBuilder().setNightMode(nightModeEnabled).buildJson();
            publish(value, IOTConstants.getTopicPath(thingName, "/update"));
        } else {
            logError("updateNightMode: thing is not connected");
        }
    }

    public void updateLightSetting(IoTLightModeType lightModeType) {
        if (isConnected()) {
            String value = new UpdatedHomePurifierShadow.DesiredStateBuilder()
                    .setLightMode(lightModeType)
                    .buildJson();

            publish(value, IOTConstants.getTopicPath(thingName, "/update"));

            // Only ON and OFF trigger the delayed follow-up. For example, OFF publishes the light
            // setting now and night mode true 1000 ms later on the main looper, while ON leads to
            // night mode false.
            if (lightModeType == IoTLightModeType.ON || lightModeType == IoTLightModeType.OFF) {
                // follow up with a night mode update matching the light setting
                Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    String nightModeUpdate = new UpdatedHomePurifierShadow.DesiredStateBuilder()
                            .setNightMode(lightModeType == IoTLightModeType.OFF)
                            .buildJson();

                    publish(nightModeUpdate, IOTConstants.getTopicPath(thingName, "/update"));
                }, 1000);
            }
        } else {
            logError("updateNightMode: thing is not connected");
        }
    }

    public void updateAutoMode(boolean autoModeEnabled) {
        if (isConnected()) {
            String value = new UpdatedHomePurifierShadow.DesiredStateBuilder().setAutoMode(autoModeEnabled).buildJson();
            publish(value, IOTConstants.getTopicPath(thingName, "/update"));
        } else {
            logError("updateAutoMode: thing is not connected");
        }
    }

    /**
     * Merges a partial report into state. A null field means the report has nothing for it, so the
     * stored value is kept rather than cleared.
     */
    public void updateReportedState(IOTPurifier purifierReport) {
        // The connected flag goes both to isConnectedLiveData and into state, so the connection
        // check below sees it.
        if (purifierReport.getConnected() != null) {
            isConnectedLiveData.postValue(purifierReport.getConnected());
            state.connected = purifierReport.getConnected();
        }
        if (purifierReport.getFilterLife() != null) {
            state.filter_life = purifierReport.getFilterLife();
        }
        if (purifierReport.getBellStatus() != null) {
            state.bell_status = purifierReport.getBellStatus();
        }
        if (purifierReport.getMcuVersion() != null) {
            state.mcu_version = purifierReport.getMcuVersion();
        }
        if (purifierReport.getFactoryStatus() != null) {
            state.factory_status = purifierReport.getFactoryStatus();
        }
        // Mode and motor speed use postValue, so their observers are notified asynchronously on
        // the main thread.
        if (purifierReport.getDeviceMode() != null) {
            state.device_mode = purifierReport.getDeviceMode();
            deviceModeLiveData.postValue(purifierReport.getDeviceMode());
        }
        if (purifierReport.getMotorSpeed() != null) {
            state.motor_speed = purifierReport.getMotorSpeed();
            deviceMotorSpeedLiveData.postValue(purifierReport.getMotorSpeed());
        }
        if (purifierReport.getNightMode() != null) {
            state.night_mode = purifierReport.getNightMode();
        }

        // Uses the stored flag, so a report without a connected field falls back to the value kept
        // from earlier reports.
        setConnectionStateFromDeviceShadow(state.isConnected());
        // LiveData.setValue must be called on the main thread, so this method has to run there.
        // Observers receive the same state object each time, now mutated.
        shadowState.setValue(state);
    }
}
