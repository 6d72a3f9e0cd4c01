/*
 * Lists the reasons a password is rejected, and ties each reason to a string resource. Every
 * reason except INVALID_SYMBOL points at the same message.
 */
package com.selmetix.app.utils

import androidx.annotation.StringRes
import com.selmetix.app.R
import com.selmetix.app.application.App

enum class InvalidPasswordType(@StringRes val descriptionRes: Int) {
    EMPTY(R.string.v2_textInput_error_wyndPassword),
    UPPER_CASE(R.string.v2_textInput_error_wyndPassword),
    LOWER_CASE(R.string.v2_textInput_error_wyndPassword),
    NUMBER(R.string.v2_textInput_error_wyndPassword),
    INVALID_SYMBOL(R.string.authorization_password_wrong_symbols),

    MIN_LENGTH(R.string.v2_textInput_error_wyndPassword),
    ;

    /**
     * Resolves the resource through App.context, so callers do not pass a context of their own.
     */
    fun getDescription(): String = App.context.getString(descriptionRes)
}
