/*
 * Shows and hides a loading dialog with the login loader title and message, guarding both calls
 * with isShowing so repeated requests are ignored.
 */
package com.prideza.wynd.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.prideza.wynd.R;

public class NetworkRequestProgressDialog {

    private Context context;
    private ProgressDialog progressDialog;
    private String title;
    private String message;

    public NetworkRequestProgressDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        // This first instance is never shown; it only gives showDialog a non-null dialog to check.
        progressDialog = new ProgressDialog(context);
        title = context.getResources().getString(R.string.activity_login_email_loader_title);
        message = context.getResources().getString(R.string.activity_login_email_loader_message);
    }

    public void showDialog() {
        if (!progressDialog.isShowing()) {
            // show creates a new dialog, and the field now points to it so dismissDialog closes
            // the one on screen.
            progressDialog = ProgressDialog.show(context, title, message);
        }
        Log.d("progress dialog", "show received");
    }

    public void dismissDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.d("progress dialog", "dismiss received");
    }
}
