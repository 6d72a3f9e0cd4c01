/*
 * Carries an account link status string that starts as "UNLINKED" by default.
 */
package com.selmetix.app.model.integrations.alexa.response

data class AccountLinkResponse(var status: String = "UNLINKED")
