package com.selmetix.app.model.integrations.alexa

import com.selmetix.app.base.activity.WyndBaseActivity

/**
 * Opened once the Amazon token and endpoint are saved: hosts the web sign-in that yields the
 * account's authorization code, with which the Alexa skill is enabled.
 */
class AlexaWebViewForCodeActivity : WyndBaseActivity() {

    override fun createFragment(): AlexaWebViewForCodeFragment =
        AlexaWebViewForCodeFragmentBuilder().build()
}
