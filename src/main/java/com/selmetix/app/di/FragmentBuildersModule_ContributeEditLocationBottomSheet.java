/*
 * Registers EditLocationBottomSheet in the class-keyed map of AndroidInjector factories, bound to
 * a subcomponent builder that seeds the sheet and injects it.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.location.EditLocationBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeEditLocationBottomSheet.EditLocationBottomSheetSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeEditLocationBottomSheet {

    private FragmentBuildersModule_ContributeEditLocationBottomSheet() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(EditLocationBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EditLocationBottomSheetSubcomponent.Builder builder);

    /**
     * The subcomponent has no modules, so the bottom sheet's bindings must resolve from the
     * component that installs this module.
     */
    @Subcomponent
    public interface EditLocationBottomSheetSubcomponent extends AndroidInjector<EditLocationBottomSheet> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditLocationBottomSheet> {
        }
    }
}
