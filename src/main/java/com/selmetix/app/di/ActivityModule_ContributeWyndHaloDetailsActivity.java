/*
 * Adds WyndHaloDetailsActivity to the class-keyed map of AndroidInjector factories, with its
 * subcomponent builder as the map value.
 */
package com.selmetix.app.di;

import android.app.Activity;

import com.selmetix.app.screens.devices.fragment.wynd_halo_card.halo.WyndHaloDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeWyndHaloDetailsActivity.WyndHaloDetailsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeWyndHaloDetailsActivity {

    private ActivityModule_ContributeWyndHaloDetailsActivity() {
    }

    /**
     * The class key must equal the runtime class of the activity being injected. The builder bound
     * here seeds that activity and builds its subcomponent. A second binding under the same key
     * would fail the graph as a duplicate map key.
     */
    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(WyndHaloDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WyndHaloDetailsActivitySubcomponent.Builder builder);

    @Subcomponent(modules = FragmentBuildersModule.class)
    public interface WyndHaloDetailsActivitySubcomponent extends
        AndroidInjector<WyndHaloDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends
            AndroidInjector.Builder<WyndHaloDetailsActivity> {
        }
    }

}
