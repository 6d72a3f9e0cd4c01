package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.connection.wynd_halo.WyndIotConnectionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Gives WyndIotConnectionActivity its own injector subcomponent, built through the nested Builder
 * below.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeWyndIotConnectionActivity.WyndIotConnectionActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWyndIotConnectionActivity {

    private ActivityModule_ContributeWyndIotConnectionActivity() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
        WyndIotConnectionActivitySubcomponent.Builder builder);

    /**
     * Fragments shown inside this activity get their injectors from FragmentBuildersModule, which
     * is installed on this subcomponent.
     */
    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface WyndIotConnectionActivitySubcomponent extends
        AndroidInjector<WyndIotConnectionActivity> {
        abstract class Builder extends
            AndroidInjector.Builder<WyndIotConnectionActivity> {
        }
    }

}
