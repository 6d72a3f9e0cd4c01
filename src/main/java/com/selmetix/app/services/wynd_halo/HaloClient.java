/*
 * Sends desired-state changes to a Halo device by publishing a JSON document to the thing's
 * "/update" topic. Each document is built with a fresh builder that carries only the one setting
 * being changed. Every update method first checks isConnected(). When the device is not connected,
 * the method only logs an error and sends nothing. Setting the light mode to ON or OFF also sends
 * a separate night mode update one second later.
 */
package com.selmetix.app.services.wynd_halo;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import com.selmetix.app.model.device.DeviceType;
import com.selmetix.app.model.optimization.IoTLightModeType;
import com.selmetix.app.services.base.BaseDeviceClient;
import com.selmetix.app.services.iot.IOTConstants;
import com.selmetix.app.utils.aws.UpdatedHaloShadow;

public class HaloClient extends BaseDeviceClient<UpdatedHaloShadow.WyndHaloState> {

    public HaloClient(String thingName) {
        super(thingName);
    }

    @Override
    protected UpdatedHaloShadow.WyndHaloState createShadowState() {
        return new UpdatedHaloShadow.WyndHaloState();
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.WyndHalo;
    }

    public void updateNightMode(boolean enable) {
        if (isConnected()) {
            String value = new UpdatedHaloShadow.DesiredStateBuilder()
                    .setNightMode(enable)
                    .buildJson();

            publish(value, IOTConstants.getTopicPath(thingName, "/update"));
        } else {
            logError("updateNightMode: thing is not connected");
        }
    }

    public void updateEnableRealTimeData(boolean newVal) {
        if (isConnected()) {
            String value = new UpdatedHaloShadow.DesiredStateBuilder()
                    .setRealTimeDataEnabled(newVal)
                    .buildJson();

            publish(value, IOTConstants.getTopicPath(thingName, "/update"));
        } else {
            logError("updateEnableRealTimeData: thing is not connected");
        }
    }

    public void updateLightSetting(IoTLightModeType lightModeType) {
        if (isConnected()) {
            String value = new UpdatedHaloShadow.DesiredStateBuilder()
                    .setLightMode(lightModeType)
                    .buildJson();

            publish(value, IOTConstants.getTopicPath(thingName, "/update"));

            // Only ON and OFF get the follow-up night mode update. Any other light mode sends just
            // the light setting.
            if (lightModeType == IoTLightModeType.ON || lightModeType == IoTLightModeType.OFF) {
                // follow up with a night mode update matching the light setting
                Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
                // The follow-up runs on the main looper after 1000 ms, so it always arrives after
                // the light mode publish above.
                handler.postDelayed(() -> {
                    // The night mode is the inverse of the light: passing OFF publishes night mode
                    // true, and passing ON publishes night mode false.
                    String nightModeUpdate = new UpdatedHaloShadow.DesiredStateBuilder()
                            .setNightMode(lightModeType == IoTLightModeType.OFF)
                            .buildJson();

                    publish(nightModeUpdate, IOTConstants.getTopicPath(thingName, "/update"));
                }, 1000);
            }
        } else {
            logError("updateNightMode: thing is not connected");
        }
    }

}
