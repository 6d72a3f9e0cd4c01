/*
 * Links the code entry step to the shared recovery view model. That view model holds the code and
 * email the fragment observes and displays; this class keeps no state of its own.
 */
package com.selmetix.app.screens.recover_password.enter_code;

import android.os.Bundle;

import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.screens.recover_password.BaseSharedViewModel;
import com.selmetix.app.screens.recover_password.RecoverPasswordViewModel;

public class EnterCodeViewModel extends BaseSharedViewModel<EnterCodeViewModel.IEnterCodeViewAction> {

    public EnterCodeViewModel(Bundle params, RecoverPasswordViewModel parentVM) {
        // Sets the inherited sharedVm field, which getSharedVm returns to the fragment.
        sharedVm = parentVM;
    }


    public void onNextClicked() {
    }

    public void onSendAnotherClicked() {
    }

    public void onCancelClicked() {
    }


    public interface IEnterCodeViewAction extends IBaseViewAction {
    }
}
