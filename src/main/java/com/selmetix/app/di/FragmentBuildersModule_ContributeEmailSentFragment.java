/*
 * Binds EmailSentFragment's subcomponent builder into the class-keyed map of AndroidInjector
 * factories, so the fragment is injected through that subcomponent.
 */
package com.selmetix.app.di;

import androidx.fragment.app.Fragment;

import com.selmetix.app.screens.recover_password.email_sent.EmailSentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeEmailSentFragment.EmailSentFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeEmailSentFragment {

    private FragmentBuildersModule_ContributeEmailSentFragment() {
    }

    /**
     * The key must equal the fragment's runtime class. A duplicate key for the same class would
     * fail the graph.
     */
    @Binds
    @IntoMap
    @dagger.multibindings.ClassKey(EmailSentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EmailSentFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface EmailSentFragmentSubcomponent extends AndroidInjector<EmailSentFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EmailSentFragment> {
        }
    }
}
