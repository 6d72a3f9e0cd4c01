/*
 * Shows a dialog whose content comes entirely from its layout, with no texts passed in, offering
 * OK and password recovery buttons. onCreateDialog inflates the layout into a titleless AppCompat
 * alert dialog with a transparent window background and wires both buttons. The callbacks go to an
 * OnClickTroubleDialogListener set with setOnClickListener.
 */
package com.selmetix.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selmetix.app.R;

import java.util.Objects;

public class TroubleDialog extends DialogFragment {

    private View view;

    private OnClickTroubleDialogListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_trouble_logging, null);

        final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(Objects.requireNonNull(getActivity()))
                .setView(view)
                .create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(alertDialog.getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);

        // The view field must be set before this call, since setupListener looks up both buttons
        // in it.
        setupListener();

        return alertDialog;
    }

    public void setOnClickListener(OnClickTroubleDialogListener listener) {
        this.listener = listener;
    }

    private void setupListener() {
        // Each button is inert without a listener. With one, the dialog is dismissed before the
        // callback runs.
        view.findViewById(R.id.btnOk).setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.onOkClicked();
            }
        });
        view.findViewById(R.id.btnRecover)
                .setOnClickListener(view -> {
                    if (listener != null) {
                        dismiss();
                        listener.onRecoverPasswordClicked();
                    }
                });
    }

}
