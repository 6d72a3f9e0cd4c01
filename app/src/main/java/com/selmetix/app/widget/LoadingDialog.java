package com.selmetix.app.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A plain spinner dialog with a title that can be updated while it shows (e.g. an update's
 * progress). It cannot be cancelled by the user; the screen dismisses it.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog show(Context context, String title) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setTitle(title);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
