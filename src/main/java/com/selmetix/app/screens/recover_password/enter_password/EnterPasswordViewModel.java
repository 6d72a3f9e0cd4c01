/*
 * Links the new password step to the shared recovery view model. It declares the single action its
 * fragment must support, showing a validation error.
 */
package com.selmetix.app.screens.recover_password.enter_password;

import android.os.Bundle;

import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.screens.recover_password.BaseSharedViewModel;
import com.selmetix.app.screens.recover_password.RecoverPasswordViewModel;

public class EnterPasswordViewModel extends BaseSharedViewModel<EnterPasswordViewModel.IEnterPasswordViewAction> {
    public EnterPasswordViewModel(Bundle arguments, RecoverPasswordViewModel sharedViewModel) {
        sharedVm = sharedViewModel;
    }

    public interface IEnterPasswordViewAction extends IBaseViewAction {
        /**
         * Implemented by the fragment, which shows the given text in its error view.
         */
        void displayErrorMessage(String validationError);
    }
}
