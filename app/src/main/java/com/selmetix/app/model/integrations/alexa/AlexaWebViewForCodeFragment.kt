package com.selmetix.app.model.integrations.alexa

import com.selmetix.app.R
import com.selmetix.app.application.App
import com.selmetix.app.application.Preferences
import com.selmetix.app.model.integrations.alexa.request.EnableSkillRequest
import com.selmetix.app.model.integrations.alexa.response.AlexaCodeResponse
import com.selmetix.app.screens.integrations.IntegrationOption
import com.selmetix.app.utils.WebViewListenerFragment
import com.selmetix.app.utils.extensions.scheduled

/**
 * Signs the user in on the web and reads the authorization code from the page the sign-in ends
 * on. With that code and the saved Amazon token, the Alexa skill is enabled for the account.
 */
class AlexaWebViewForCodeFragment : WebViewListenerFragment() {

    companion object {
        /**
         * The sign-in page, which redirects to ALEXA_CODE_REACHED with the code once signed in.
         */
        const val ALEXA_CODE_AUTHORIZE = "https://api.vendor.example/v1/alexa/authorize"

        /**
         * The page that shows {"code": ...}; also the redirect URI the code was issued for.
         */
        const val ALEXA_CODE_REACHED = "https://api.vendor.example/v1/alexa/code"
    }

    override var titleStringRes: Int = IntegrationOption.ALEXA.titleStringRes

    override val initialUrlToLoad: String = ALEXA_CODE_AUTHORIZE

    override val destinationUrl: String = ALEXA_CODE_REACHED

    override fun processHtmlString(htmlString: String) {
        // A page without a code or a missing endpoint fails here, and the base class reports it
        // and closes the screen.
        val code = App.context.gson.fromJson(htmlString.trim(), AlexaCodeResponse::class.java)?.code
        if (code.isNullOrBlank()) throw IllegalStateException("No authorization code on the page")
        val endpoint = checkNotNull(Preferences.getAlexaPreferredEndpoint()) { "No Alexa endpoint saved" }
        val request = EnableSkillRequest(
            accountLinkRequest = EnableSkillRequest.AccountLinkRequest(redirectUri = ALEXA_CODE_REACHED, authCode = code)
        )
        addDisposableToComposition(
            App.context.buildCorrectService(endpoint)
                .enableSkill(token = "Bearer ${Preferences.getAlexaToken()}", enableSkillRequest = request)
                .scheduled()
                .subscribe({
                    Preferences.saveAlexaIsLinked(true)
                    showToast(R.string.linking_account_successful)
                    activity?.finish()
                }, {
                    showToast(R.string.oops_error)
                    activity?.finish()
                })
        )
    }
}
