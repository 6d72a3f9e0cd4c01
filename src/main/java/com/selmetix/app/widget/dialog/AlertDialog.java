/*
 * Shows a two-button confirmation as a DialogFragment. The constructor stores the title, message
 * and button texts. onCreateDialog inflates the custom layout into an AppCompat alert dialog with
 * no title bar and a transparent window background, then fills the views and wires the buttons. A
 * caller registers an OnClickDialogListener with setOnClickListener, and each button click closes
 * the dialog and then reports which button was pressed. The view field is set in onCreateDialog
 * and read by setupView and setupListener, so both must run after inflation.
 */
package com.selmetix.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.selmetix.app.R;

import java.util.Objects;

public class AlertDialog extends DialogFragment {

    private View view;

    private OnClickDialogListener listener;

    private final String title;

    private final String message;

    private final String positiveBtnText;

    private final String negativeBtnText;

    /**
     * For the fragment manager, which recreates a showing dialog after a rotation or a restored
     * process. Its texts and listener are not kept, so such an instance closes itself.
     */
    public AlertDialog() {
        this(null, null, null, null);
    }

    public AlertDialog(String title, String message, String positiveBtnText, String negativeBtnText) {
        this.title = title;
        this.message = message;
        this.positiveBtnText = positiveBtnText;
        this.negativeBtnText = negativeBtnText;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A null title marks an instance rebuilt by the fragment manager. It is dismissed, yet a
        // dialog is still built and returned because onCreateDialog is declared non-null.
        if (title == null) {
            dismiss();
        }
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alert, null);

        final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(Objects.requireNonNull(getActivity()))
                .setView(view)
                .create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(alertDialog.getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);

        setupView();
        setupListener();

        return alertDialog;
    }

    private void setupView() {
        final TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        final TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        final AppCompatTextView btnAttention = view.findViewById(R.id.btn_ok);
        btnAttention.setText(positiveBtnText);

        final Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setText(negativeBtnText);
    }

    public void setOnClickListener(OnClickDialogListener listener) {
        this.listener = listener;
    }

    private void setupListener() {
        // With no listener registered, a click does nothing and the dialog stays open. Otherwise
        // dismiss runs before the callback.
        view.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.onCancelClicked();
            }
        });
        view.findViewById(R.id.btn_ok)
                .setOnClickListener(view -> {
                    if (listener != null) {
                        dismiss();
                        listener.onOkClicked();
                    }
                });
    }

    /**
     * Receives which of the two buttons was pressed, after the dialog has already been dismissed.
     */
    public interface OnClickDialogListener {

        void onCancelClicked();

        void onOkClicked();
    }

}
