/*
 * Binds the subcomponent builder for AirBubblesFragment into the class-keyed map of
 * AndroidInjector factories, so a lookup by the fragment's class can inject it.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.tabs.outside.AirBubblesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeAirBubblesFragment.AirBubblesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAirBubblesFragment {

    private FragmentBuildersModule_ContributeAirBubblesFragment() {
    }

    /**
     * The class key must equal the fragment's runtime class. A second entry with the same key
     * would fail the graph as a duplicate map key.
     */
    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(AirBubblesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AirBubblesFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AirBubblesFragmentSubcomponent extends AndroidInjector<AirBubblesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AirBubblesFragment> {
        }
    }
}
