/*
 * Maps AlexaWebViewForCodeFragment to its subcomponent builder in the class-keyed map of
 * AndroidInjector factories. Injecting that fragment therefore seeds it into a subcomponent and
 * runs the injection there.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.model.integrations.alexa.AlexaWebViewForCodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeAlexaWebViewForCodeFragment.AlexaWebViewForCodeFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeAlexaWebViewForCodeFragment {

    private FragmentBuildersModule_ContributeAlexaWebViewForCodeFragment() {
    }

    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(AlexaWebViewForCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AlexaWebViewForCodeFragmentSubcomponent.Builder builder);

    /**
     * The subcomponent has no modules, so all of the fragment's dependencies resolve from the
     * enclosing component that installs this module.
     */
    @Subcomponent
    public interface AlexaWebViewForCodeFragmentSubcomponent
            extends AndroidInjector<AlexaWebViewForCodeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlexaWebViewForCodeFragment> {

        }
    }
}
