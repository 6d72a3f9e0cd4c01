/*
 * Puts NotificationSettingsActivity into the Dagger Android injector map. Its class is the key and
 * the subcomponent builder is the factory used when the activity is injected.
 */
package com.selmetix.app.di;

import com.selmetix.app.screens.settings.notifications.NotificationSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeNotificationSettingsActivity {
  private ActivityModule_ContributeNotificationSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSettingsActivitySubcomponent.Builder builder);

  /**
   * FragmentBuildersModule is installed here, so fragments hosted by this activity can be injected
   * from this subcomponent's graph.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationSettingsActivity> {}
  }
}
