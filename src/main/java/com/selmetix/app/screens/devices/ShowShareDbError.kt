/*
 * Shows a long toast with a generic error message, using the application context.
 */
package com.selmetix.app.screens.devices

import android.widget.Toast
import com.selmetix.app.R
import com.selmetix.app.application.App

internal fun showShareDbError() {
    Toast.makeText(App.context, R.string.oops_error, Toast.LENGTH_LONG).show()
}
