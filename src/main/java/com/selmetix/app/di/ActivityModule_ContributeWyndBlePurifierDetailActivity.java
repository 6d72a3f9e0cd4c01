/*
 * Registers how WyndBlePurifierDetailActivity gets injected: its subcomponent builder is put into
 * the class-keyed map of AndroidInjector factories. Injecting an activity of that class looks up
 * this entry, and the builder seeds the activity and builds a subcomponent that also carries
 * FragmentBuildersModule.
 */
package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_purifier_card.WyndBlePurifierDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeWyndBlePurifierDetailActivity.WyndBlePurifierDetailActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWyndBlePurifierDetailActivity {

    /**
     * The constructor is private because the class only holds abstract binding declarations.
     */
    private ActivityModule_ContributeWyndBlePurifierDetailActivity() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(WyndBlePurifierDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WyndBlePurifierDetailActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface WyndBlePurifierDetailActivitySubcomponent extends
        AndroidInjector<WyndBlePurifierDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends
            AndroidInjector.Builder<WyndBlePurifierDetailActivity> {
        }
    }

}
