/*
 * Injects a SelectMeasurementModeFragment's dependencies. create keeps a provider of
 * ViewModelProvider.Factory, and injectMembers takes one factory from it per call and passes it to
 * BaseFragment_MembersInjector.injectViewModelFactory, the only injection made for this fragment.
 */
package com.selmetix.app.screens.tabs.insights.select_chart_mode;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMeasurementModeFragment_MembersInjector implements MembersInjector<SelectMeasurementModeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectMeasurementModeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectMeasurementModeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectMeasurementModeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectMeasurementModeFragment instance) {
    // Uses BaseFragment_MembersInjector, not the WyndBaseFragment injector that InsightsFragment
    // goes through.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
