/*
 * Handles the Alexa login deep link by taking the "code" query parameter from the launching
 * intent's URI and saving it. It exchanges that code for a token at the Amazon API URL, saves the
 * auth response, and then asks the Alexa URL for locations using the new access token. The first
 * endpoint returned is saved, the Alexa web view activity is opened and this activity finishes. A
 * missing URI or code, or any request failure, shows an error toast and finishes instead. The
 * request chain is disposed when the lifecycle reaches ON_DESTROY.
 */
package com.selmetix.app.screens.integrations.alexa

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.base.activity.WyndBaseActivity
import com.selmetix.app.di.Henson
import com.selmetix.app.model.integrations.alexa.request.AlexaAuthRequest
import com.selmetix.app.utils.extensions.scheduled

class AlexaIntegrationDeepLinkHandlerActivity : WyndBaseActivity() {
    /**
     * No fragment is supplied; all the work happens in onCreate, and each branch there ends with
     * finish().
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override var backArrow: Boolean = false

    override var toolbarBackButtonDrawable: Int? = R.drawable.ic_logo_symbol

    override var titleStringRes: Int = R.string.honeywell_home_integration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent?.data
         showLoadingDialog()

        // This is null when the intent has no URI or the URI has no "code" parameter, and both
        // cases go to the error branch below.
        val subscription = data?.let {
            it.getQueryParameter("code")?.let { lwaCode ->
                Preferences.saveLWACode(lwaCode)
                App.context.buildCorrectService(App.context.getString(R.string.amazon_api_url))
                    .getToken(request = AlexaAuthRequest(code = lwaCode))
                    .flatMap { authResponse ->
                        Preferences.saveAlexaAuthResponse(authResponse)

                        // flatMap runs the location request only after getToken succeeds, passing
                        // that response's accessToken as the Bearer value.
                        App.
                        context.buildCorrectService(App.context.getString(R.string.alexa_url))
                            .getLocation(token = "Bearer ${authResponse.accessToken}")
                    }
                    .scheduled()
                    .subscribe({
                        // Only the first endpoint is kept, so a null response or an empty list
                        // saves null.
                        val endpoint = it?.endpoints?.firstOrNull()
                        Preferences.saveAlexaPreferredEndpoint(endpoint)
                        val intent = Henson.with(this).gotoAlexaWebViewForCodeActivity().build()
                        startActivity(intent)
                        Log.d("TAG", "Success getting endpoints and token")
                        finish()
                    }, {
                        showToast(R.string.oops_error)
                        finish()
                    })
            }
        }
        if (subscription == null) {
            showToast(R.string.oops_error)
            finish()
        } else {
            // Disposing on ON_DESTROY stops the callbacks above from calling startActivity or
            // showToast on an activity that is already destroyed.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) subscription.dispose()
            })
        }
    }
}
