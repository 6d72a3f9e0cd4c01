/*
 * Carries a single user identifier string with a placeholder default value.
 */
package com.selmetix.app.model.integrations.alexa.response

data class AccountLinkingUser(var id: String = "userId")
