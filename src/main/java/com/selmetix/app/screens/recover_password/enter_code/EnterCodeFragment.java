/*
 * Shows the code entry step of the password recovery flow. The code held in the shared view
 * model's LiveData is mirrored into the code field, and the next button is enabled only when that
 * code has six characters. The observer is registered in onCreate, and onStart reapplies the
 * current value, so the field and button match the stored code when the screen returns. The header
 * shows the shared email, formatted into a string resource when the view is created.
 */
package com.selmetix.app.screens.recover_password.enter_code;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.FragmentEnterCodeBinding;
import com.selmetix.app.screens.recover_password.BaseSharedViewModelFragment;

public class EnterCodeFragment
        extends BaseSharedViewModelFragment<EnterCodeViewModel.IEnterCodeViewAction, EnterCodeViewModel, FragmentEnterCodeBinding>
        implements EnterCodeViewModel.IEnterCodeViewAction {
    public static EnterCodeFragment build() {
        return new EnterCodeFragment();
    }

    @Override
    protected EnterCodeViewModel createViewModel() {
        return new ViewModelProvider(this,
                new GenericViewModelFactory<EnterCodeViewModel>() {
                    @Override
                    protected EnterCodeViewModel createInstance() {
                        // getArguments() is read only when the factory runs, that is, on first
                        // creation of the view model for this fragment.
                        return new EnterCodeViewModel(getArguments(), retrieveSharedViewModel());
                    }
                }).get(EnterCodeViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupObservers();

    }

    private void setupObservers() {
        // Registering in onCreate with the fragment as owner gives one registration that lasts
        // across view recreation; LiveData delivers changes only while the fragment is at least
        // started.
        getViewModel().getSharedVm().getCode().observe(this, this::onCodeChanged);
    }

    private void setupView() {
        String code = getViewModel().getSharedVm().getCode().getValue();
        // The null check is needed because onCodeChanged calls code.length() and cannot take a
        // null value, which is what the LiveData holds before any code is set.
        if (code != null) {
            onCodeChanged(code);
        }
    }

    // The next button is only enabled once a full six-character code is entered
    private void onCodeChanged(String code) {
        getBinding().codeEt.setCode(code);
        // For example, "12345" leaves the button disabled with the disabled background, "123456"
        // enables it, and a seventh character disables it again.
        if (code.length() == 6) {
            getBinding().nextBtn.setEnabled(true);
            getBinding().nextBtn.setBackgroundResource(R.drawable.bg_main_btn);
        } else {
            getBinding().nextBtn.setEnabled(false);
            getBinding().nextBtn.setBackgroundResource(R.drawable.bg_main_btn_disabled);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        setupView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupEmailText();

    }

    private void setupEmailText() {
        String email = getViewModel().getSharedVm().getEmailText().getValue();
        // The email is read once per view creation, so a later change to the shared email does not
        // update this header.
        String headerText = String.format(getString(R.string.check_inbox_for_email_format), email);
        getBinding().headerText.setText(headerText);
    }

    @Override
    protected EnterCodeViewModel.IEnterCodeViewAction createViewActionHandler() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_enter_code;
    }
}
