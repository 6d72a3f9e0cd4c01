/*
 * Opens an email chooser with a pre-addressed message whose body starts with blank lines for the
 * user's own text, followed by a diagnostic block built from package info, Build fields and stored
 * firmware values.
 */
package com.prideza.wynd.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.prideza.wynd.storage.preferences.PreferenceValues;

public class ContactUs {

    private final static String TAG = "CONTACT US";

    public static void sendEmail(Context context) {
        try {
            // NEW_TASK lets the activity start even when the context passed in is not an Activity,
            // such as an application context.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n" + getDiagnosticInformation(context));
            intent.setType("message/rfc822");
            // An ActivityNotFoundException from starting the chooser is only logged, so the method
            // returns without showing anything.
            context.startActivity(Intent.createChooser(intent, "Send email using..."));

        } catch (ActivityNotFoundException ex) {
            Log.e(TAG, "No email clients found");
            ex.printStackTrace();
        }
    }

    private static String getDiagnosticInformation(Context context) {

        StringBuilder builder = new StringBuilder();
        builder.append("======= Diagnostic Information =======");

        try {
            builder.append("\nApp Version: ");
            // If this lookup fails, the "App Version: " label stays with no value and the rest of
            // the block is still built.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.append(pInfo.versionName + "(" + pInfo.versionCode + ")\n");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        builder.append("Android Model: " + Build.MANUFACTURER + " " + Build.MODEL);
        builder.append("\n Android Version: " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")\n");

        // Firmware lines appear only when the stored values are non-null, so either or both can be
        // absent from the report.
        if (PreferenceValues.VAL_PURIFIER_FW_AVAILABLE != null) {
            builder.append("Purifier FW version: " + PreferenceValues.VAL_PURIFIER_FW_AVAILABLE);
        }

        if (PreferenceValues.VAL_SENSOR_FW_NUMBER != null) {
            builder.append("\nTracker FW version: " + PreferenceValues.VAL_SENSOR_FW_NUMBER);
        }
        return builder.toString();
    }
}
