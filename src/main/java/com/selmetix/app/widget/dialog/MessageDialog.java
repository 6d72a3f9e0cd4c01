/*
 * Shows a single-button message as a DialogFragment. The constructor keeps the title, message and
 * button text. onCreateDialog inflates the layout into a titleless AppCompat alert dialog with a
 * transparent background, then fills the texts and wires the button. Once a listener is registered
 * through setOnClickListener, a click dismisses the dialog and then calls onOkClicked.
 */
package com.selmetix.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.selmetix.app.R;

import java.util.Objects;

public class MessageDialog extends DialogFragment {

    private View view;

    private OnClickDialogListener listener;

    private final String title;

    private final String message;

    private final String btnText;

    /**
     * For the fragment manager, which recreates a showing dialog after a rotation or a restored
     * process. Its texts and listener are not kept, so such an instance closes itself.
     */
    public MessageDialog() {
        this(null, null, null);
    }

    public MessageDialog(String title, String message, String btnText) {
        this.title = title;
        this.message = message;
        this.btnText = btnText;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A null title means the fragment manager recreated this instance without its texts. It is
        // dismissed, but a dialog is still returned because the method is declared non-null.
        if (title == null) {
            dismiss();
        }
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null);

        final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(Objects.requireNonNull(getActivity()))
                .setView(view)
                .create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(alertDialog.getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);

        setupView();
        setupListener();

        return alertDialog;
    }

    /**
     * Must run after inflation in onCreateDialog, since it reads the view field.
     */
    private void setupView() {
        final TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        final TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        final AppCompatTextView btnAttention = view.findViewById(R.id.btnOk);
        btnAttention.setText(btnText);
    }

    public void setOnClickListener(OnClickDialogListener listener) {
        this.listener = listener;
    }

    private void setupListener() {
        view.findViewById(R.id.btnOk).setOnClickListener(view -> {
            // Without a listener, the click is ignored and the dialog remains shown.
            if (listener != null) {
                dismiss();
                listener.onOkClicked();
            }
        });
    }

    /**
     * Notified only after the dialog has been dismissed.
     */
    public interface OnClickDialogListener {

        void onOkClicked();
    }

}
