/*
 * Links the confirmation step to the shared recovery view model, which holds the state; this class
 * adds no state or behaviour of its own.
 */
package com.selmetix.app.screens.recover_password.email_sent;

import android.os.Bundle;

import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.screens.recover_password.BaseSharedViewModel;
import com.selmetix.app.screens.recover_password.RecoverPasswordViewModel;

public class EmailSentViewModel extends BaseSharedViewModel<EmailSentViewModel.IEmailSentViewAction> {

    public EmailSentViewModel(Bundle params, RecoverPasswordViewModel parentVM) {
        // Sets the inherited sharedVm field, which getSharedVm returns to the fragment.
        sharedVm = parentVM;
    }


    public interface IEmailSentViewAction extends IBaseViewAction {
    }
}
