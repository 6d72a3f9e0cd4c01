/*
 * Makes EditRoomBottomSheet injectable by mapping its class to the builder of its own subcomponent
 * among the AndroidInjector factories.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.update_room.EditRoomBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeEditRoomBottomSheet.EditRoomBottomSheetSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeEditRoomBottomSheet {

    private FragmentBuildersModule_ContributeEditRoomBottomSheet() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(EditRoomBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EditRoomBottomSheetSubcomponent.Builder builder);

    @Subcomponent
    public interface EditRoomBottomSheetSubcomponent extends AndroidInjector<EditRoomBottomSheet> {
        /**
         * create(instance) inherited from AndroidInjector.Builder seeds the sheet and builds the
         * subcomponent that injects it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditRoomBottomSheet> {
        }
    }
}
