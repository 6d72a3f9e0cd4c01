/*
 * Wraps an AppCompat alert dialog that shows a text beside a loading spinner, optionally a close
 * button, and later an OK button in place of the spinner. The nested Builder inflates the
 * data-bound layout once and collects text, cancelability and a close listener. buildAlertDialog
 * applies these to the binding, and buildAlertDialogWrapper hands both the dialog and that same
 * binding to the wrapper. The wrapper's methods then change the shared binding's views and show or
 * dismiss the dialog, so text set through the wrapper appears on the already built dialog.
 */
package com.selmetix.app.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.selmetix.app.R;
import com.selmetix.app.databinding.ViewLoadingDialogBinding;

public class LoadingAlertDialog {
    private AlertDialog alertDialog;
    private ViewLoadingDialogBinding binding;
    private View.OnClickListener okListener;

    private LoadingAlertDialog() {
    }

    private LoadingAlertDialog(AlertDialog alertDialog, ViewLoadingDialogBinding binding) {
        this.alertDialog = alertDialog;
        this.binding = binding;
    }

    public void setOkListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    public void showOkButton() {
        binding.loadingSpinner.setVisibility(View.INVISIBLE);
        binding.okButton.setVisibility(View.VISIBLE);
        // The lambda reads okListener at click time, so a listener set after this call is still
        // the one invoked.
        binding.okButton.setOnClickListener(view -> okListener.onClick(view));
    }

    public void showLoading() {
        showLoading(R.string.loading_please_wait);
    }

    public void showLoading(String text) {
        setText(text);
        alertDialog.show();
    }

    public void showLoading(int textId) {
        setText(textId);
        alertDialog.show();
    }

    public void show() {
        alertDialog.show();
    }

    public void hideLoading() {
        alertDialog.dismiss();
    }

    public void setCancelable(boolean isCancelable) {
        alertDialog.setCancelable(isCancelable);
    }

    public void setText(int textId) {
        binding.text.setText(textId);
    }

    public void setText(String text) {
        binding.text.setText(text);
    }

    /**
     * A non-null listener shows the close button, which calls the listener and then dismisses the
     * dialog. A null listener sets the button to GONE, so it takes no space in the layout.
     */
    public void setListener(CloseDialogListener listener) {
        if (listener != null) {
            binding.closeBtn.setVisibility(View.VISIBLE);
            binding.closeBtn.setOnClickListener(view -> {
                listener.onCloseBtnClicked();
                hideLoading();
            });
        } else {
            binding.closeBtn.setVisibility(View.GONE);
        }
    }

    public static class Builder {
        private Context context;

        private AlertDialog.Builder builder;

        private ViewLoadingDialogBinding binding;

        private CloseDialogListener listener;
        private String text;

        /**
         * The binding and the underlying builder are created here, so every setter works on them
         * before any dialog is built.
         */
        public Builder(Context context) {
            this.context = context;
            builder = initDefaultBuilder();
        }

        private AlertDialog.Builder initDefaultBuilder() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_loading_dialog, null, false);
            builder.setView(binding.getRoot())
                    .setCancelable(false);

            return builder;
        }

        public Builder setText(String text) {
            this.text = text;

            return this;
        }

        public Builder setText(int textId) {
            this.text = context.getString(textId);

            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            builder.setCancelable(isCancelable);

            return this;
        }

        public Builder setCloseListener(CloseDialogListener listener) {
            this.listener = listener;

            return this;
        }

        public AlertDialog buildAlertDialog() {
            AlertDialog alertDialog = builder.create();
            // A color value of 0 is fully transparent, so only the inflated layout shows instead
            // of the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            // If setText was never called, the default loading message resource is shown instead.
            if (text != null) {
                binding.text.setText(text);
            } else {
                binding.text.setText(R.string.loading_please_wait);
            }
            if (listener != null) {
                binding.closeBtn.setVisibility(View.VISIBLE);
                binding.closeBtn.setOnClickListener(view -> {
                    listener.onCloseBtnClicked();
                    alertDialog.dismiss();
                });
            } else {
                binding.closeBtn.setVisibility(View.GONE);
            }

            return alertDialog;
        }

        public LoadingAlertDialog buildAlertDialogWrapper() {
            return new LoadingAlertDialog(buildAlertDialog(), binding);
        }
    }

    public interface CloseDialogListener {
        void onCloseBtnClicked();
    }
}
