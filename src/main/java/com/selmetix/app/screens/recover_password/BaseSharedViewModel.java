/*
 * Base view model with a RecoverPasswordViewModel field that subclasses assign; the getter returns
 * null until they do.
 */
package com.selmetix.app.screens.recover_password;

import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;

public class BaseSharedViewModel<ActionT extends IBaseViewAction> extends BaseViewModel<ActionT> {
    protected RecoverPasswordViewModel sharedVm;

    public RecoverPasswordViewModel getSharedVm() {
        return sharedVm;
    }
}
