/*
 * Supplies AccountEditViewModel through its no-argument constructor. create always returns the one
 * shared factory object, but each get call builds a new view model.
 */
package com.selmetix.app.screens.settings.profile;

import dagger.internal.Factory;

public final class AccountEditViewModel_Factory implements Factory<AccountEditViewModel> {
  private static final AccountEditViewModel_Factory INSTANCE = new AccountEditViewModel_Factory();

  @Override
  public AccountEditViewModel get() {
    return provideInstance();
  }

  public static AccountEditViewModel provideInstance(
      ) {
    return new AccountEditViewModel();
  }

  public static AccountEditViewModel_Factory create() {
    return INSTANCE;
  }

  public static AccountEditViewModel newAccountEditViewModel() {
    return new AccountEditViewModel();
  }
}
