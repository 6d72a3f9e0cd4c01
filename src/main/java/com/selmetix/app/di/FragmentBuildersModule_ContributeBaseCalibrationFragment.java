/*
 * Registers BaseCalibrationFragment in the class-keyed map of AndroidInjector factories, with its
 * subcomponent builder as the value.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.devices.fragment.ble_card.wynd_tracker_card.recalibration.fragments.BaseCalibrationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeBaseCalibrationFragment.BaseCalibrationFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeBaseCalibrationFragment {

    private FragmentBuildersModule_ContributeBaseCalibrationFragment() {
    }

    /**
     * Only the exact BaseCalibrationFragment class is keyed. A subclass injected by its own
     * runtime class needs its own entry.
     */
    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(BaseCalibrationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BaseCalibrationFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface BaseCalibrationFragmentSubcomponent extends AndroidInjector<BaseCalibrationFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseCalibrationFragment> {
        }
    }
}
