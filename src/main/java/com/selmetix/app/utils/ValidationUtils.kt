/*
 * Checks e-mail addresses and passwords. processPasswordValidation hands off to a private check
 * that tries the rules in a fixed order. It returns the first broken rule as an
 * InvalidPasswordType, or null if none is broken. Allowed characters are checked on their own by
 * isPasswordContainNotAllowedSymbols, so a caller that wants both results must call both.
 */
package com.selmetix.app.utils

import android.text.TextUtils
import android.util.Patterns
import java.util.regex.Pattern

class ValidationUtils {
    companion object {
        /**
         * Each pattern is used with matches(), which must cover the whole input, so the
         * surrounding .* lets the wanted character sit anywhere.
         */
        const val UPPER_CASE_PATTERN = ".*[A-Z].*"
        const val LOWER_CASE_PATTERN = ".*[a-z].*"
        const val NUMBER_PATTERN     = ".*[0-9].*"
        const val MIN_LENGTH         = 8

        fun isValidEmail(target: CharSequence?): Boolean {
            // Null or empty input is rejected before matching; otherwise the platform's
            // EMAIL_ADDRESS pattern must match the whole text.
            return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }

        fun processPasswordValidation(target: CharSequence?): InvalidPasswordType? {
            return isPasswordContainAllRequirements(target)
        }

        // Returns the first unmet requirement, or null when the password is acceptable
        private fun isPasswordContainAllRequirements(target: CharSequence?): InvalidPasswordType? {
            return when {
                // The order decides which reason is reported. "Ab1" is reported as MIN_LENGTH
                // before anything else is checked, while "abcdefgh" passes the length check and
                // fails on UPPER_CASE. Text made only of spaces counts as EMPTY.
                target.isNullOrBlank()                         -> InvalidPasswordType.EMPTY
                target.length < MIN_LENGTH                     -> InvalidPasswordType.MIN_LENGTH
                !matchesPattern(target, UPPER_CASE_PATTERN)    -> InvalidPasswordType.UPPER_CASE
                !matchesPattern(target, LOWER_CASE_PATTERN)    -> InvalidPasswordType.LOWER_CASE
                !matchesPattern(target, NUMBER_PATTERN)        -> InvalidPasswordType.NUMBER
                else -> null
            }
        }

        /**
         * Compiles the pattern on every call and requires a match of the whole input.
         */
        fun matchesPattern(target: CharSequence, pattern: String): Boolean = Pattern.compile(pattern).matcher(target).matches()

        fun isPasswordContainNotAllowedSymbols(target: CharSequence?): Boolean {
            // Null or empty input is reported as having no bad symbols, because emptiness is left
            // to the other checks.
            if (TextUtils.isEmpty(target)) {
                return false
            }
            val matcher = Pattern.compile(VALID_PASSWORD_REGEXP, Pattern.CASE_INSENSITIVE).matcher(target)
            return !matcher.matches()
        }

        /**
         * The outer class is a union of letters, digits and the listed symbols, repeated to cover
         * the whole string. With CASE_INSENSITIVE, any other character, such as a space, makes the
         * check return true.
         */
        private const val VALID_PASSWORD_REGEXP   = "^[[A-Z][a-z][0-9][#?!@$%^&*-]]*$"
    }
}
