/*
 * Shows OAD update progress in a single LoadingDialog per activity. onOADPercentageUpdated is the
 * entry point: a non-null percent shows or retitles the dialog, and null hides and drops it.
 * onDestroy closes any dialog still open.
 */
package com.selmetix.app.screens.devices.fragment.ble_card;

import androidx.databinding.ViewDataBinding;

import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.widget.LoadingDialog;

/**
 * Base activity for devices connected via bluetooth
 *
 */
public abstract class BaseBLECardActivity<ActionT extends IBaseViewAction,
        ViewModelT extends BaseViewModel<ActionT>,
        DataBindingT extends ViewDataBinding
        >
        extends BaseViewModelActivity<ActionT, ViewModelT, DataBindingT>
        implements IBaseViewAction {
    /**
     * Null whenever no dialog is shown, so at most one dialog exists at a time.
     */
    private LoadingDialog oadLoadingDialog;

    /**
     * Creates the dialog on the first call and resets its title on every call; for example, 42
     * gives "OAD Updating 42%...".
     */
    protected void showOADLoadingDialog(int percent) {
        if (oadLoadingDialog == null) {
            oadLoadingDialog = LoadingDialog.show(this, "OAD Updating " + percent + "%...");
        }
        oadLoadingDialog.setTitle("OAD Updating " +percent + "%...");
    }

    /**
     * Hides the dialog and then closes it, so the next percentage creates a new dialog.
     */
    protected void hideOADLoadingDialog() {
        if (oadLoadingDialog != null) {
            oadLoadingDialog.hide();
            closeOADLoadingDialog();
        }
    }

    /**
     * Dismisses the dialog and clears the reference; calling it again does nothing.
     */
    protected void closeOADLoadingDialog() {
        if (oadLoadingDialog != null) {
            oadLoadingDialog.dismiss();
            oadLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog so it is not left attached to the destroyed activity.
        closeOADLoadingDialog();
    }

    /**
     * Null marks the end of progress, so it hides the dialog instead of showing a percentage.
     */
    protected void onOADPercentageUpdated(Integer percent) {
        if (percent != null) {
            showOADLoadingDialog(percent);
        } else {
            hideOADLoadingDialog();
        }
    }
}
