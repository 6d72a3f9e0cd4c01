/*
 * View model for the recover-email step; it defines no actions of its own and only links itself to
 * the shared password-recovery view model.
 */
package com.selmetix.app.screens.recover_password.recover_email;

import android.os.Bundle;

import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.screens.recover_password.BaseSharedViewModel;
import com.selmetix.app.screens.recover_password.RecoverPasswordViewModel;

public class RecoverEmailViewModel extends BaseSharedViewModel<RecoverEmailViewModel.IRecoverEmailViewAction> {

    public RecoverEmailViewModel(Bundle arguments, RecoverPasswordViewModel recoverPasswordViewModel) {
        // Kept in the inherited sharedVm field so the base class can reach the shared flow state.
        sharedVm = recoverPasswordViewModel;
    }

    public interface IRecoverEmailViewAction extends IBaseViewAction {

    }
}
