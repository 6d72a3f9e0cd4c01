/*
 * Normalizes an email by lowercasing it and removing a plus tag from the local part. Null returns
 * an empty string.
 */
package com.selmetix.app.utils;

public class FormatterUtils {

    public static String formatEmail(String mEmail) {
        if (mEmail == null) {
            return "";
        }

        mEmail = mEmail.toLowerCase();

        // Drop the "+tag" part of the local part
        if(mEmail.contains("+") && mEmail.indexOf("+") < mEmail.indexOf("@")) {
            String localPart= mEmail.substring(0, mEmail.indexOf("+"));
            mEmail = localPart +  mEmail.substring(mEmail.indexOf("@"));
        }

        return mEmail;
    }
}
