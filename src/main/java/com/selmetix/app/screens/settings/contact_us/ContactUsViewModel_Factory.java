/*
 * Supplies ContactUsViewModel objects through one shared factory object. Every accessor builds a
 * new view model with the injectable no-argument constructor, not the intent-taking one the
 * activity uses.
 */
package com.selmetix.app.screens.settings.contact_us;

import dagger.internal.Factory;

public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private static final ContactUsViewModel_Factory INSTANCE = new ContactUsViewModel_Factory();

  @Override
  public ContactUsViewModel get() {
    return provideInstance();
  }

  public static ContactUsViewModel provideInstance() {
    return new ContactUsViewModel();
  }

  public static ContactUsViewModel_Factory create() {
    return INSTANCE;
  }

  public static ContactUsViewModel newContactUsViewModel() {
    return new ContactUsViewModel();
  }
}
