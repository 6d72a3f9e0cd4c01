/*
 * Registers AddRoomFragment in the class-keyed map of AndroidInjector factories, bound to the
 * builder of a subcomponent that injects that fragment.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.select_room.add_room.AddRoomFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeAddRoomFragment.AddRoomFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAddRoomFragment {

    private FragmentBuildersModule_ContributeAddRoomFragment() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(AddRoomFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddRoomFragmentSubcomponent.Builder builder);

    /**
     * The subcomponent declares no modules of its own, so every binding the fragment needs must
     * come from the component that installs this module.
     */
    @Subcomponent
    public interface AddRoomFragmentSubcomponent extends AndroidInjector<AddRoomFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddRoomFragment> {
        }
    }
}
