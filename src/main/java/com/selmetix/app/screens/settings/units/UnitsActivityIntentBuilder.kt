/*
 * Builds an Intent that opens UnitsActivity. Its bundler starts empty, so build adds no extras and
 * returns the same Intent each call.
 */
package com.selmetix.app.screens.settings.units

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

open class `UnitsActivity$$IntentBuilder`(context: Context?) {
  private var intent: Intent = Intent(context, UnitsActivity::class.java)

  private var bundler: Bundler = Bundler.create()

  fun build(): Intent {
    intent.putExtras(bundler.get())
    return intent
  }
}
