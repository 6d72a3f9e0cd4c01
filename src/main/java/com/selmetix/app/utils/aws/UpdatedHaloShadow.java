/*
 * Models a Halo device shadow document with desired, reported and delta sections, each sharing one
 * state type. Shadows are turned into JSON with the app-wide Gson instance. DesiredStateBuilder
 * fills only the desired section and leaves reported and delta unset. Only the realtime-data flag,
 * night mode and light settings can be set through the builder.
 */
package com.selmetix.app.utils.aws;

import com.selmetix.app.application.App;
import com.selmetix.app.model.optimization.IoTLightModeType;

public class UpdatedHaloShadow {

    public State state;

    public String toJson() {
        return App.context.gson.toJson(this);
    }

    public static class State {
        public WyndHaloState desired;
        public WyndHaloState reported;
        public WyndHaloState delta;
    }

    /**
     * Field names such as light_settings and night_mode are used as the JSON keys, because Gson
     * serializes these public fields under their own names.
     */
    public static class WyndHaloState extends BaseDeviceShadowState {
        public Boolean app;
        public Integer brightness;
        public String light_settings;
        public Boolean night_mode;
        public String mcuVersion;
    }

    public static class DesiredStateBuilder {
        private State state;

        public DesiredStateBuilder() {
            state = new State();
            state.desired = new WyndHaloState();
        }

        public DesiredStateBuilder setRealTimeDataEnabled(boolean enabled) {
            state.desired.app = enabled;
            return this;
        }

        public DesiredStateBuilder setNightMode(boolean enabled) {
            state.desired.night_mode = enabled;
            return this;
        }

        public DesiredStateBuilder setLightMode(IoTLightModeType light_mode) {
            // The light mode identifier is stored in lowercase, so the value sent for an
            // identifier "NIGHT" is "night".
            state.desired.light_settings = light_mode.getIdentifier().toLowerCase();
            return this;
        }

        /**
         * build and buildJson both wrap the builder's own State object rather than a copy, so
         * setters called afterwards also change a shadow that was already built.
         */
        public UpdatedHaloShadow build() {
            UpdatedHaloShadow updatedHaloShadow = new UpdatedHaloShadow();
            updatedHaloShadow.state = state;
            return updatedHaloShadow;
        }

        public String buildJson() {
            UpdatedHaloShadow updatedHaloShadow = new UpdatedHaloShadow();
            updatedHaloShadow.state = state;
            return updatedHaloShadow.toJson();
        }


    }
}
