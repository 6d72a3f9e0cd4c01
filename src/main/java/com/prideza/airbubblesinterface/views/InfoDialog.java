/*
 * Shows an alert dialog that lists the AQI bands with their localized labels, one band per line,
 * under the map info title.
 */
package com.prideza.airbubblesinterface.views;

import android.app.AlertDialog;
import android.content.Context;

import com.prideza.airbubblesinterface.R;

/**
 * Explains the colours of the map's bubbles: one AQI band a line.
 */
public class InfoDialog {

    private Context context;

    public InfoDialog(Context context) {
        this.context = context;
    }

    public void show() {
        // The band limits are fixed text here; only the labels come from string resources, so
        // changing a band means editing this string.
        String message = "0-50: " + context.getString(R.string.good) + "\n"
                + "51-100: " + context.getString(R.string.moderate) + "\n"
                + "101-150: " + context.getString(R.string.unhealthy_for_sensitive) + "\n"
                + "151-200: " + context.getString(R.string.unhealthy) + "\n"
                + "201-300: " + context.getString(R.string.very_unhealthy) + "\n"
                + "301+: " + context.getString(R.string.hazardous);
        // The OK button has a null listener, so pressing it just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.map_info_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
