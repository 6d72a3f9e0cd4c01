/*
 * Registers WyndTrackerConnectionActivity in the class-keyed map of AndroidInjector factories. The
 * map value is a subcomponent builder that seeds the activity and builds an injector that includes
 * FragmentBuildersModule.
 */
package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.connection.wynd_tracker.WyndTrackerConnectionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeWyndTrackerConnectionActivity.WyndTrackerConnectionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWyndTrackerConnectionActivity {

    private ActivityModule_ContributeWyndTrackerConnectionActivity() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(WyndTrackerConnectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WyndTrackerConnectionActivitySubcomponent.Builder builder);

    /**
     * Listing FragmentBuildersModule here makes its bindings part of each graph built for this
     * activity. The seeded activity instance is available to those bindings.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface WyndTrackerConnectionActivitySubcomponent extends
        AndroidInjector<WyndTrackerConnectionActivity> {
        @Subcomponent.Builder
        abstract class Builder extends
            AndroidInjector.Builder<WyndTrackerConnectionActivity> {
        }
    }

}
