package com.selmetix.app.model.integrations.alexa.request

/**
 * Body of the Alexa skill-enablement request: the skill stage and the account-link grant.
 */
data class EnableSkillRequest(
    val stage: String = "development",
    val accountLinkRequest: AccountLinkRequest = AccountLinkRequest()
) {
    data class AccountLinkRequest(
        val redirectUri: String = "",
        val authCode: String = "",
        val type: String = "AUTH_CODE"
    )
}
