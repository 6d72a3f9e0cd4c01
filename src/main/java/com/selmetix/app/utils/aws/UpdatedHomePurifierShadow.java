/*
 * Models a home purifier's device shadow, with desired, reported and delta sections that share one
 * state type. The state type also turns nullable reported fields into plain values: night mode,
 * auto mode, motor speed, and filter life as a capped percentage. DesiredStateBuilder sets only
 * the desired section, one setter per command. buildJson serializes the result with the app-wide
 * Gson instance. The private toJson is reached only through buildJson.
 */
package com.selmetix.app.utils.aws;

import com.selmetix.app.application.App;
import com.selmetix.app.model.device.iot.purifier.HomePurifierMode;
import com.selmetix.app.model.optimization.IoTLightModeType;
import com.selmetix.app.utils.ObjectUtils;

public class UpdatedHomePurifierShadow {

    public State state;

    private String toJson() {
        return App.context.gson.toJson(this);
    }

    public static class State {
        public WyndHomePurifierState desired;
        public WyndHomePurifierState reported;
        public WyndHomePurifierState delta;
    }

    /**
     * Fields are public and named like the shadow's JSON keys, so Gson reads and writes them
     * directly. Boxed types let a missing key stay null instead of turning into a default value.
     */
    public static class WyndHomePurifierState extends BaseDeviceShadowState {
        public static final String LED_COLOR_RED = "RED";
        public static final String LED_COLOR_GREEN = "GREEN";
        public static final String LED_COLOR_BLUE = "BLUE";
        public static final String LED_COLOR_WHITE = "WHITE";
        public static final String LED_COLOR_TEAL = "TEAL";
        public static final String LED_COLOR_OFF = "";

        public Long lastConnectedTime;
        public Long filter_life;
        public String deviceId;
        public String hardware;
        public String mcu_version;
        public String wifi_version;
        public Boolean bell_status;
        public Boolean factory_status;
        public Boolean night_mode;
        public HomePurifierMode device_mode;
        public Integer motor_speed;
        public String light_settings;

        public boolean isNightModeOn() {
            return ObjectUtils.getValue(night_mode);
        }

        /**
         * Only AUTO_MODE counts as auto; a null mode or any other mode returns false.
         */
        public boolean isAutoModeOn() {
            return device_mode != null && device_mode == HomePurifierMode.AUTO_MODE;
        }

        public int getMotorSpeed() {
            return ObjectUtils.getValue(motor_speed);
        }

        /**
         * The raw filter_life value is divided by 10000 with integer division and capped at 100.
         * For example, 550000 gives 55, and 1200000 gives 120, which becomes 100.
         */
        public int getFilterLife() {
            int percentage = ((int) (ObjectUtils.getValue(filter_life) / 10000L));
            return percentage > 100 ? 100 : percentage;
        }

        @Override
        public String toString() {
            return "WyndHomePurifierState{" +
                    "connected=" + connected +
                    ", lastConnectedTime=" + lastConnectedTime +
                    ", filter_life=" + filter_life +
                    ", deviceId='" + deviceId + '\'' +
                    ", hardware='" + hardware + '\'' +
                    ", mcu_version='" + mcu_version + '\'' +
                    ", wifi_version='" + wifi_version + '\'' +
                    ", bell_status=" + bell_status +
                    ", factory_status=" + factory_status +
                    ", night_mode=" + night_mode +
                    ", device_mode=" + device_mode +
                    ", motor_speed=" + motor_speed +
                    '}';
        }
    }

    public static class DesiredStateBuilder {

        private State state;

        public DesiredStateBuilder() {
            this.state = new State();
            this.state.desired = new WyndHomePurifierState();
        }

        /**
         * Only the desired motor speed is written; no range is checked here.
         */
        public DesiredStateBuilder motorSpeed(int speed) {
            state.desired.motor_speed = speed;
            return this;
        }

        public DesiredStateBuilder setNightMode(boolean enabled) {
            state.desired.night_mode = enabled;
            return this;
        }

        public DesiredStateBuilder setLightMode(IoTLightModeType light_mode) {
            state.desired.light_settings = light_mode.getIdentifier().toLowerCase();
            return this;
        }

        /**
         * Turning auto mode off does not restore an earlier fan speed. It always requests
         * LOW_FAN_SPEED.
         */
        public DesiredStateBuilder setAutoMode(boolean enabled) {
            state.desired.device_mode = enabled ? HomePurifierMode.AUTO_MODE : HomePurifierMode.LOW_FAN_SPEED;
            return this;
        }

        /**
         * Asks the device to set filter life to 0. Read back through getFilterLife, 0 gives 0
         * percent.
         */
        public DesiredStateBuilder resetFilter() {
            state.desired.filter_life = 0L;
            return this;
        }

        /**
         * The built shadow keeps the builder's State object itself, so setters called after build
         * still change it.
         */
        public UpdatedHomePurifierShadow build() {
            UpdatedHomePurifierShadow updatedHomePurifierShadow = new UpdatedHomePurifierShadow();
            updatedHomePurifierShadow.state = state;
            return updatedHomePurifierShadow;
        }

        public String buildJson() {
            UpdatedHomePurifierShadow updatedHomePurifierShadow = new UpdatedHomePurifierShadow();
            updatedHomePurifierShadow.state = state;

            return updatedHomePurifierShadow.toJson();
        }


    }
}
