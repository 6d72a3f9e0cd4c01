/*
 * Sets the ViewModel factory on InstallingBleFirmwarePurifier. It keeps one provider, and on each
 * injectMembers call it passes the provider's current value to WyndBaseFragment_MembersInjector,
 * which writes the inherited field.
 */
package com.selmetix.app.screens.firmware_update.ble;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallingBleFirmwarePurifier_MembersInjector implements MembersInjector<InstallingBleFirmwarePurifier> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InstallingBleFirmwarePurifier_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InstallingBleFirmwarePurifier> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InstallingBleFirmwarePurifier_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InstallingBleFirmwarePurifier instance) {
    // The factory comes from the provider at injection time, so each injection may see a different
    // object.
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
