/*
 * Supplies EmailConfirmationViewModel through its no-argument constructor, so instances it makes
 * have no email. create returns one shared factory object, while get, provideInstance and
 * newEmailConfirmationViewModel each build a fresh view model.
 */
package com.selmetix.app.screens.authorization.email_confirmation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmailConfirmationViewModel_Factory implements Factory<EmailConfirmationViewModel> {
  // The factory holds no state, so one static instance serves every caller of create.
  private static final EmailConfirmationViewModel_Factory INSTANCE = new EmailConfirmationViewModel_Factory();

  @Override
  public EmailConfirmationViewModel get() {
    return provideInstance();
  }

  public static EmailConfirmationViewModel provideInstance() {
    return new EmailConfirmationViewModel();
  }

  public static EmailConfirmationViewModel_Factory create() {
    return INSTANCE;
  }

  public static EmailConfirmationViewModel newEmailConfirmationViewModel() {
    return new EmailConfirmationViewModel();
  }
}
