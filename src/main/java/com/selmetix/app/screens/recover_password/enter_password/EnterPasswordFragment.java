/*
 * Shows the new password step of the recovery flow. The header shows the shared view model's
 * email, formatted into a string resource. Validation errors arriving through the view action
 * interface are written into the error text view. The fragment is its own action handler and
 * builds its view model with the shared recovery view model.
 */
package com.selmetix.app.screens.recover_password.enter_password;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.FragmentEnterPasswordBinding;
import com.selmetix.app.screens.recover_password.BaseSharedViewModelFragment;

public class EnterPasswordFragment
        extends BaseSharedViewModelFragment<EnterPasswordViewModel.IEnterPasswordViewAction, EnterPasswordViewModel, FragmentEnterPasswordBinding>
        implements EnterPasswordViewModel.IEnterPasswordViewAction {
    public static EnterPasswordFragment build() {
        return new EnterPasswordFragment();
    }

    @Override
    protected EnterPasswordViewModel createViewModel() {
        // The anonymous factory runs only when no EnterPasswordViewModel is stored for this
        // fragment, so arguments and shared view model are captured at first creation.
        return new ViewModelProvider(this,
                new GenericViewModelFactory<EnterPasswordViewModel>() {
                    @Override
                    protected EnterPasswordViewModel createInstance() {
                        return new EnterPasswordViewModel(getArguments(), retrieveSharedViewModel());
                    }
                }).get(EnterPasswordViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupHeaderText();
    }

    private void setupHeaderText() {
        // The email is read once when the view is created, so later changes to it do not update
        // the header.
        String headerText = String.format(getString(R.string.enter_password_format), getViewModel().getSharedVm().getEmailText().getValue());
        getBinding().headerTv.setText(headerText);
    }

    @Override
    public void displayErrorMessage(String validationError) {
        // Each call replaces the previous error text rather than adding to it.
        getBinding().errorText.setText(validationError);
    }

    @Override
    protected EnterPasswordViewModel.IEnterPasswordViewAction createViewActionHandler() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_enter_password;
    }
}
