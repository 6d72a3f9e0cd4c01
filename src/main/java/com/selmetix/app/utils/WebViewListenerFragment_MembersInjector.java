/*
 * Fills in a WebViewListenerFragment's fields after it is created. It passes the view-model
 * factory to the base fragment's injector. The factory comes from the held provider, and get is
 * called again on each injection, so each fragment gets whatever the provider supplies at that
 * time.
 */
package com.selmetix.app.utils;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.base.fragment.WyndBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewListenerFragment_MembersInjector implements MembersInjector<WebViewListenerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WebViewListenerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebViewListenerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WebViewListenerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebViewListenerFragment instance) {
    WyndBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
