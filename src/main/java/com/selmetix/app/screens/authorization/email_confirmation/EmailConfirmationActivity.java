/*
 * Shows the screen that follows a sent confirmation email, with a button to resend the
 * confirmation code and a back button. launchForEmail puts the address into the intent under
 * CONFIRM_EMAIL_EXTRA. createViewModel hands that same intent to EmailConfirmationViewModel, which
 * reads the extra. The activity returns itself as its own action handler, and the try-again button
 * forwards to the view model's onTrySendingClicked.
 */
package com.selmetix.app.screens.authorization.email_confirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.EmailSentLayoutBinding;

public class EmailConfirmationActivity
        extends BaseViewModelActivity<EmailConfirmationViewModel.IEmailConfirmationViewAction, EmailConfirmationViewModel, EmailSentLayoutBinding>
        implements EmailConfirmationViewModel.IEmailConfirmationViewAction {
    /**
     * The view model reads the address with this same key, so renaming it must happen on both
     * sides.
     */
    public static final String CONFIRM_EMAIL_EXTRA = "CONFIRM_EMAIL_EXTRA";

    public static void launchForEmail(Context context, String email) {
        Intent intent = new Intent(context, EmailConfirmationActivity.class);
        intent.putExtra(CONFIRM_EMAIL_EXTRA, email);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.email_sent_layout;
    }

    @Override
    protected void setupView() {
        super.setupView();

        // The shared email-sent layout supplies the button, and its label is replaced here with
        // the try-again text.
        getBinding().actionBtn.setText(R.string.email_confirmation_try_again);
    }

    @Override
    protected void setupObserverListener() {
        super.setupObserverListener();

        getBinding().actionBtn.setOnClickListener((view) -> {
            getViewModel().onTrySendingClicked();
        });

        getBinding().backBtn.setOnClickListener((view) -> {
            onBackPressed();
        });
    }

    @Override
    protected EmailConfirmationViewModel createViewModel() {
        // ViewModelProvider reuses an existing view model for this activity, for example after a
        // rotation. The factory, and with it the intent read, runs only when no view model exists
        // yet.
        return new ViewModelProvider(this, new GenericViewModelFactory<EmailConfirmationViewModel>() {
            @Override
            protected EmailConfirmationViewModel createInstance() {
                return new EmailConfirmationViewModel(getIntent());
            }
        }).get(EmailConfirmationViewModel.class);
    }

    @Override
    protected EmailConfirmationViewModel.IEmailConfirmationViewAction createViewActionHandler() {
        return this;
    }
}
