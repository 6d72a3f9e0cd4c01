/*
 * Maps WyndHomePurifierDetailActivity to the builder of its own injector subcomponent, so a
 * class-keyed AndroidInjector lookup can inject that activity.
 */
package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.devices.fragment.wynd_home_purifier_card.detail.WyndHomePurifierDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeWyndHomePurifierDetailActivity.WyndHomePurifierDetailActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWyndHomePurifierDetailActivity {

    /**
     * The constructor is private because the module only declares abstract bindings.
     */
    private ActivityModule_ContributeWyndHomePurifierDetailActivity() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(WyndHomePurifierDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WyndHomePurifierDetailActivitySubcomponent.Builder builder);

    /**
     * FragmentBuildersModule is installed in this subcomponent. Its bindings are therefore
     * resolved inside the graph built for each WyndHomePurifierDetailActivity injection, next to
     * the seeded activity instance.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface WyndHomePurifierDetailActivitySubcomponent extends
        AndroidInjector<WyndHomePurifierDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends
            AndroidInjector.Builder<WyndHomePurifierDetailActivity> {
        }
    }

}
