/*
 * Supplies BuildInformation by calling AppModule's provideBuildInformation with a BuildInfo taken
 * from the injected provider. get() routes through the static provideInstance, which reads the
 * provider and then calls the null-checking proxy. create() is the static way to build the
 * factory.
 */
package com.selmetix.app.di;

import com.selmetix.app.utils.BuildInfo;
import com.selmetix.app.utils.BuildInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBuildInformationFactory implements Factory<BuildInformation> {
  private final AppModule module;

  private final Provider<BuildInfo> coreBuildInfoProvider;

  public AppModule_ProvideBuildInformationFactory(AppModule module,
      Provider<BuildInfo> coreBuildInfoProvider) {
    this.module = module;
    this.coreBuildInfoProvider = coreBuildInfoProvider;
  }

  @Override
  public BuildInformation get() {
    return provideInstance(module, coreBuildInfoProvider);
  }

  /**
   * The provider is read on every call and the module method is called again each time, because
   * nothing here caches the result.
   */
  public static BuildInformation provideInstance(AppModule module,
      Provider<BuildInfo> coreBuildInfoProvider) {
    return proxyProvideBuildInformation(module, coreBuildInfoProvider.get());
  }

  public static AppModule_ProvideBuildInformationFactory create(AppModule module,
      Provider<BuildInfo> coreBuildInfoProvider) {
    return new AppModule_ProvideBuildInformationFactory(module, coreBuildInfoProvider);
  }

  public static BuildInformation proxyProvideBuildInformation(AppModule instance,
      BuildInfo coreBuildInfo) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBuildInformation(coreBuildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
