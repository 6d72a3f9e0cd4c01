package com.selmetix.app.model.integrations.alexa

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

open class `AlexaWebViewForCodeActivity$$IntentBuilder`(context: Context?) {
  private var intent: Intent = Intent(context, AlexaWebViewForCodeActivity::class.java)

  private var bundler: Bundler = Bundler.create()

  /**
   * Nothing is put into the bundler, so the intent only names AlexaWebViewForCodeActivity.
   */
  fun build(): Intent {
    intent.putExtras(bundler.get())
    return intent
  }
}
