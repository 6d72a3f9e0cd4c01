/*
 * Maps EnterPasswordFragment to its subcomponent builder in the class-keyed AndroidInjector
 * factories, so a lookup by that class seeds the fragment and injects it.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.recover_password.enter_password.EnterPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeEnterPasswordFragment.EnterPasswordFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeEnterPasswordFragment {

    private FragmentBuildersModule_ContributeEnterPasswordFragment() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(EnterPasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EnterPasswordFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface EnterPasswordFragmentSubcomponent extends AndroidInjector<EnterPasswordFragment> {
        /**
         * The builder adds nothing to AndroidInjector.Builder. Its inherited create(instance)
         * seeds the fragment and then builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EnterPasswordFragment> {
        }
    }
}
