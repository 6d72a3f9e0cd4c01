package com.selmetix.app.screens.terms_and_conditions

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

open class `TermsAndConditionsActivity$$IntentBuilder`(context: Context?) {
  private var intent: Intent = Intent(context, TermsAndConditionsActivity::class.java)

  private var bundler: Bundler = Bundler.create()

  /**
   * The screen takes no extras, so the intent only names TermsAndConditionsActivity.
   */
  fun build(): Intent {
    intent.putExtras(bundler.get())
    return intent
  }
}
