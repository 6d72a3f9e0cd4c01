/*
 * Registers NotificationSettingsFragment in the map of AndroidInjector factories under its class,
 * so dagger.android can pick this subcomponent by the fragment's exact runtime class.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.settings.notifications.NotificationSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeNotificationSettingsFragment.NotificationSettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeNotificationSettingsFragment {
  private FragmentBuildersModule_ContributeNotificationSettingsFragment() {}

  /**
   * Works because the Builder already implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSettingsFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so bindings come from parent components.
   */
  @Subcomponent
  public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector<NotificationSettingsFragment> {
    /**
     * create() seeds the fragment, then builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationSettingsFragment> {}
  }
}
