/*
 * Builds the Intent that opens OptimizationSettingsActivity, putting the optimization type in a
 * Bundler under the "optimizationType" key that the extra injector reads.
 */
package com.selmetix.app.screens.optimization

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.selmetix.app.model.optimization.OptimizationType

class `OptimizationSettingsActivity$$IntentBuilder` {

  private val bundler: Bundler = Bundler.create()

  private var intent: Intent

  constructor(context: Context) {
    intent = Intent(context, OptimizationSettingsActivity::class.java)
  }

  /**
   * Returning AllSet makes the type a required step, because build() can only be reached through
   * it.
   */
  fun optimizationType(optimizationType: OptimizationType): AllSet {
    bundler.put("optimizationType", optimizationType)
    return AllSet()
  }

  inner class AllSet {
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
