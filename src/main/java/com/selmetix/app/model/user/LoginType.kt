/*
 * Maps stored login-type strings to constants by exact oldSupportType match, and falls back to
 * UNKNOWN when nothing matches.
 */
package com.selmetix.app.model.user

enum class LoginType(val oldSupportType: String) {
    EMAIL("AUTH_EMAIL_TYPE"),
    FACEBOOK("AUTH_FACEBOOK_TYPE"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun getLoginType(loginTypeString: String): LoginType = LoginType.values().firstOrNull { return@firstOrNull loginTypeString == it.oldSupportType } ?: UNKNOWN
    }
}
