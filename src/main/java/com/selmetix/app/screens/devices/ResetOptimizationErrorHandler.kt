/*
 * An error callback that shows a long toast with the fetch-data error text and hides the loading
 * dialog when the host is a BaseActivity.
 */
package com.selmetix.app.screens.devices

import android.widget.Toast
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.base.activity.BaseActivity

internal class ResetOptimizationErrorHandler(private val fragment: DevicesFragment): (Throwable) -> Unit {

    /**
     * The throwable is neither shown nor logged.
     */
    override fun invoke(throwable: Throwable) {
        Toast.makeText(
            App.context,
            R.string.error_fetching_new_data,
            Toast.LENGTH_LONG
        ).show()

        (fragment.activity as? BaseActivity)?.hideLoadingDialog()
    }
}
