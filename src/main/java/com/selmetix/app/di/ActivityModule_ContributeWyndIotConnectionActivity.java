/*
 * Ties WyndIotConnectionActivity to a subcomponent builder stored in the class-keyed map of
 * AndroidInjector factories, so injecting that activity goes through this subcomponent.
 */
package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeWyndIotConnectionActivity.WyndIotConnectionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWyndIotConnectionActivity {

    private ActivityModule_ContributeWyndIotConnectionActivity() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(WyndIotConnectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WyndIotConnectionActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface WyndIotConnectionActivitySubcomponent extends
        AndroidInjector<WyndIotConnectionActivity> {
        /**
         * AndroidInjector.Builder supplies create(instance), which seeds the activity and then
         * builds the subcomponent. This abstract class only fixes the type parameter.
         */
        @Subcomponent.Builder
        abstract class Builder extends
            AndroidInjector.Builder<WyndIotConnectionActivity> {
        }
    }

}
