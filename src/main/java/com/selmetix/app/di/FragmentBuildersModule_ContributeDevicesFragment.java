/*
 * Maps DevicesFragment to the builder of its own injector subcomponent within the class-keyed
 * AndroidInjector factories.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.DevicesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeDevicesFragment.DevicesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeDevicesFragment {

    private FragmentBuildersModule_ContributeDevicesFragment() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(DevicesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DevicesFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface DevicesFragmentSubcomponent extends AndroidInjector<DevicesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DevicesFragment> {
        }
    }
}
