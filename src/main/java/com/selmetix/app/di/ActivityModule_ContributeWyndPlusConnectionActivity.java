/*
 * Makes WyndPlusConnectionActivity injectable by binding its subcomponent builder into the
 * class-keyed map of AndroidInjector factories.
 */
package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.connection.wynd_plus.WyndPlusConnectionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeWyndPlusConnectionActivity.WyndPlusConnectionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWyndPlusConnectionActivity {

    private ActivityModule_ContributeWyndPlusConnectionActivity() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(WyndPlusConnectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WyndPlusConnectionActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface WyndPlusConnectionActivitySubcomponent extends
        AndroidInjector<WyndPlusConnectionActivity> {
        @Subcomponent.Builder
        abstract class Builder extends
            AndroidInjector.Builder<WyndPlusConnectionActivity> {
        }
    }

}
