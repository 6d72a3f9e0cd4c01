/*
 * Makes AlexaIntegrationFragment injectable by mapping its class to the builder of a dedicated
 * subcomponent among the AndroidInjector factories.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.integrations.alexa.AlexaIntegrationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeAlexaIntegrationFragment.AlexaIntegrationFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAlexaIntegrationFragment {

    private FragmentBuildersModule_ContributeAlexaIntegrationFragment() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(AlexaIntegrationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AlexaIntegrationFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AlexaIntegrationFragmentSubcomponent extends AndroidInjector<AlexaIntegrationFragment> {
        /**
         * The inherited create(instance) seeds the fragment and then builds the subcomponent that
         * injects it. The abstract class only fixes the type parameter.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlexaIntegrationFragment> {
        }
    }
}
