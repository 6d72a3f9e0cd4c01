/*
 * Callbacks for the trouble dialog's OK and password recovery buttons.
 */
package com.selmetix.app.widget.dialog;

public interface OnClickTroubleDialogListener {

    void onOkClicked();

    void onRecoverPasswordClicked();
}
