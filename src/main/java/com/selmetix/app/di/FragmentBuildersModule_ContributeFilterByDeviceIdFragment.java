/*
 * Binds FilterByDeviceIdFragment's subcomponent builder into the class-keyed map of
 * AndroidInjector factories, so injecting that fragment runs through its own subcomponent.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.filter.FilterByDeviceIdFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeFilterByDeviceIdFragment.FilterByDeviceIdFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeFilterByDeviceIdFragment {

    private FragmentBuildersModule_ContributeFilterByDeviceIdFragment() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(FilterByDeviceIdFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FilterByDeviceIdFragmentSubcomponent.Builder builder);

    /**
     * The subcomponent declares no modules of its own. Whatever the fragment needs must be bound
     * in the component that installs this module.
     */
    @Subcomponent
    public interface FilterByDeviceIdFragmentSubcomponent extends AndroidInjector<FilterByDeviceIdFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FilterByDeviceIdFragment> {
        }
    }
}
