/*
 * Builds the intents the screens use for links, e-mail, app settings and CSV sharing. The start
 * and open methods launch at once and add NEW_TASK, so a context that is not an activity can start
 * them. The get methods only return the intent for the caller to start.
 */
package com.selmetix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents the screens start: links, e-mail, app settings and sharing files.
 */
public class IntentUtils {

    public static Intent getBrowsableIntent(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    public static void startOpenLinkIntent(Context context, String link) {
        context.startActivity(getBrowsableIntent(link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openAppSettings(Context context) {
        // Opens the system details page for this app's own package, where its permissions can be
        // changed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static Intent getShareCSVIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/csv");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI for this share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static void startOpenEmailClientIntent(Context context) {
        // Opens the e-mail app itself rather than a compose window.
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startSendEmailIntent(Context context, String email) {
        startSendEmailIntent(context, email, null);
    }

    public static void startSendEmailIntent(Context context, String email, String body) {
        // ACTION_SENDTO with a mailto URI is answered only by e-mail apps. The chooser shown is
        // titled with the address.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        // With a null body no EXTRA_TEXT is added, so the message starts empty.
        if (body != null) intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, email).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
