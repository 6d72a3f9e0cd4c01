/*
 * Supplies the Honeywell auth link to load and the URL prefix to wait for. When processHtmlString
 * receives a body, it parses it as HoneyWellResponse JSON, saves both tokens to Preferences and
 * returns the parsed response under RESPONSE_HONEYWELL.
 */
package com.selmetix.app.screens.integrations.honeywell

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.integrations.honeywell.HoneyWellResponse
import com.selmetix.app.screens.integrations.IntegrationOption
import com.selmetix.app.utils.WebViewListenerFragment

import org.parceler.Parcels

class HoneywellFragment : WebViewListenerFragment() {

    companion object {
        const val HONEYWELL_CODE_REACHED = "https://api.vendor.example/v1/thermo/honeywell?code="
    }

    override fun processHtmlString(htmlString: String) {
        try {
            // The body holds the tokens, so only its arrival is logged
            Log.d("TAG", "HTML RECEIVED")
            val giftResponse = App.context.gson.fromJson(
                htmlString?.trim() ?: "", HoneyWellResponse::class.java
            )
            Preferences.saveHoneywellToken(giftResponse.accessToken)
            Preferences.saveHoneywellRefreshToken(giftResponse.refreshToken)

            val output = Intent()
            // The key matches HoneywellLinkFragment.RESPONSE_HONEYWELL, which reads this extra
            // back.
            output.putExtra("RESPONSE_HONEYWELL", Parcels.wrap(giftResponse))
            activity?.setResult(Activity.RESULT_OK, output)
            activity?.finish()
        } catch (e: Exception) {
            val output = Intent()
            activity?.setResult(Activity.RESULT_OK, output)
            activity?.finish()
        }
    }

    override val initialUrlToLoad: String get() = IntegrationOption.HONEYWELL.authLink
    override val destinationUrl get() = HONEYWELL_CODE_REACHED
}
