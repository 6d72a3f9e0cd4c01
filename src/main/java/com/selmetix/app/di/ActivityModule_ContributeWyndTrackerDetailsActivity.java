/*
 * Binds the subcomponent builder for WyndTrackerDetailsActivity into the class-keyed map of
 * AndroidInjector factories, so a class lookup injects that activity through its own subcomponent.
 */
package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.WyndTrackerDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeWyndTrackerDetailsActivity.WyndTrackerDetailsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWyndTrackerDetailsActivity {

    private ActivityModule_ContributeWyndTrackerDetailsActivity() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(WyndTrackerDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WyndTrackerDetailsActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface WyndTrackerDetailsActivitySubcomponent extends
        AndroidInjector<WyndTrackerDetailsActivity> {
        /**
         * The inherited create(instance) seeds the activity and then builds. The builder needs no
         * members of its own beyond the fixed type parameter.
         */
        @Subcomponent.Builder
        abstract class Builder extends
            AndroidInjector.Builder<WyndTrackerDetailsActivity> {
        }
    }

}
