/*
 * Shows the confirmation step of the password recovery flow and routes its two buttons. The action
 * button is labelled "got it" and its press is forwarded to the shared recovery view model through
 * getSharedVm. The back button hands off to the hosting activity's back handling. The fragment's
 * own view model is built through a provider scoped to this fragment and is given that shared view
 * model when it is created.
 */
package com.selmetix.app.screens.recover_password.email_sent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.EmailSentLayoutBinding;
import com.selmetix.app.screens.recover_password.BaseSharedViewModelFragment;

public class EmailSentFragment
        extends BaseSharedViewModelFragment<EmailSentViewModel.IEmailSentViewAction,
                EmailSentViewModel, EmailSentLayoutBinding> implements EmailSentViewModel.IEmailSentViewAction {
    public static EmailSentFragment build() {
        return new EmailSentFragment();
    }

    @Override
    protected EmailSentViewModel createViewModel() {
        // The anonymous factory runs only when no EmailSentViewModel is stored for this fragment
        // yet, so a recreated fragment keeps the instance and shared view model captured the first
        // time.
        return new ViewModelProvider(this,
                new GenericViewModelFactory<EmailSentViewModel>() {
                    @Override
                    protected EmailSentViewModel createInstance() {
                        return new EmailSentViewModel(getArguments(), retrieveSharedViewModel());
                    }
                }).get(EmailSentViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The label is set before the listeners are attached, and both run after
        // super.onViewCreated so they act on the binding for the new view.
        setupView();
        setupListeners();
    }


    private void setupView() {
        getBinding().actionBtn.setText(R.string.got_it);
    }

    private void setupListeners() {
        getBinding().actionBtn.setOnClickListener(v -> getViewModel().getSharedVm().onGotItClicked());
        getBinding().backBtn.setOnClickListener(v -> getActivity().onBackPressed());
    }


    /**
     * The fragment serves as its own view action handler; the interface adds no methods beyond the
     * base one.
     */
    @Override protected EmailSentViewModel.IEmailSentViewAction createViewActionHandler() { return this; }

    @Override
    protected int getLayoutResId() {
        return R.layout.email_sent_layout;
    }
}
