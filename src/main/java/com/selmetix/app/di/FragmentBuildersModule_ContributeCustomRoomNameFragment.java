/*
 * Binds CustomRoomNameFragment's subcomponent builder into the class-keyed map of AndroidInjector
 * factories, so a lookup by that class can inject the fragment.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.select_room.custom_room_name.CustomRoomNameFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeCustomRoomNameFragment.CustomRoomNameFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeCustomRoomNameFragment {

    private FragmentBuildersModule_ContributeCustomRoomNameFragment() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(CustomRoomNameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CustomRoomNameFragmentSubcomponent.Builder builder);

    /**
     * The subcomponent declares no modules, so the fragment's dependencies come only from the
     * component that installs this module.
     */
    @Subcomponent
    public interface CustomRoomNameFragmentSubcomponent extends AndroidInjector<CustomRoomNameFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CustomRoomNameFragment> {
        }
    }
}
