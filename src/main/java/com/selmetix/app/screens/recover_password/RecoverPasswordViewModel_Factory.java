/*
 * Dagger factory for RecoverPasswordViewModel that builds instances with the no-argument
 * constructor. One stateless shared INSTANCE is returned by create(), and every get() builds a new
 * view model.
 */
package com.selmetix.app.screens.recover_password;

import dagger.internal.Factory;

public final class RecoverPasswordViewModel_Factory implements Factory<RecoverPasswordViewModel> {
  private static final RecoverPasswordViewModel_Factory INSTANCE = new RecoverPasswordViewModel_Factory();

  @Override
  public RecoverPasswordViewModel get() {
    return provideInstance();
  }

  public static RecoverPasswordViewModel provideInstance() {
    return new RecoverPasswordViewModel();
  }

  public static RecoverPasswordViewModel_Factory create() {
    return INSTANCE;
  }

  public static RecoverPasswordViewModel newRecoverPasswordViewModel() {
    return new RecoverPasswordViewModel();
  }
}
