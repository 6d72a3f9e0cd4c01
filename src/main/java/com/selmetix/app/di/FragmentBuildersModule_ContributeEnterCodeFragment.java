/*
 * Registers EnterCodeFragment among the class-keyed AndroidInjector factories, with the value
 * being the builder of a subcomponent that injects it.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.recover_password.enter_code.EnterCodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeEnterCodeFragment.EnterCodeFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeEnterCodeFragment {

    private FragmentBuildersModule_ContributeEnterCodeFragment() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(EnterCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EnterCodeFragmentSubcomponent.Builder builder);

    /**
     * The subcomponent installs no modules, so the fragment's dependencies resolve from the
     * component that includes this module.
     */
    @Subcomponent
    public interface EnterCodeFragmentSubcomponent extends AndroidInjector<EnterCodeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EnterCodeFragment> {
        }
    }
}
