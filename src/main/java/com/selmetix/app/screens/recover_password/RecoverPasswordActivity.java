/*
 * Hosts the password-recovery flow: it creates the RecoverPasswordViewModel and also acts as that
 * view model's action handler. Each action the view model posts swaps in the next step fragment:
 * email entry, then email-sent, then code entry, then the new password. The later steps slide in
 * from right to left, and completing the flow leaves for the splash screen. Error text goes only
 * to the password-entry fragment, and only while that fragment is visible.
 */
package com.selmetix.app.screens.recover_password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseActivityKt;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityRecoverPasswordBinding;
import com.selmetix.app.screens.onboarding.splash.SplashActivity;
import com.selmetix.app.screens.recover_password.email_sent.EmailSentFragment;
import com.selmetix.app.screens.recover_password.enter_code.EnterCodeFragment;
import com.selmetix.app.screens.recover_password.enter_password.EnterPasswordFragment;
import com.selmetix.app.screens.recover_password.recover_email.RecoverEmailFragment;

public class RecoverPasswordActivity extends BaseViewModelActivity<RecoverPasswordViewModel.OnRecoverPasswordViewAction, RecoverPasswordViewModel, ActivityRecoverPasswordBinding> implements RecoverPasswordViewModel.OnRecoverPasswordViewAction {

    /**
     * Kept only so that errors can reach the password step; it is assigned when that step is shown
     * and is null before then.
     */
    EnterPasswordFragment enterPasswordFragment;

    public static void launch(Context context) {
        Intent intent = new Intent(context, RecoverPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected RecoverPasswordViewModel createViewModel() {
        // ViewModelProvider calls this factory only when the activity has no instance yet, so a
        // recreated activity keeps the existing view model and its stored continuation.
        return new ViewModelProvider(this, new GenericViewModelFactory<RecoverPasswordViewModel>() {
            @Override
            protected RecoverPasswordViewModel createInstance() {
                return new RecoverPasswordViewModel(getIntent());
            }
        }).get(RecoverPasswordViewModel.class);
    }

    @Override
    protected RecoverPasswordViewModel.OnRecoverPasswordViewAction createViewActionHandler() {
        // The activity itself receives the actions the view model posts.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeForLoading();
        // Runs only on first creation; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            showFragment(RecoverEmailFragment.build(), false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recover_password;
    }

    @Override
    public void showEmailSentScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, EmailSentFragment.build(), true);
    }

    @Override
    public void showEnterCodeScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, EnterCodeFragment.build(), true);
    }

    @Override
    public void showEnterPasswordScreen() {
        BaseActivityKt.showFragmentWithRightToLeftAnimation(this, enterPasswordFragment = EnterPasswordFragment.build(), true);
    }

    @Override
    public void showAnotherScreen() {
        SplashActivity.launchClearly(this);
    }

    @Override
    public void displayErrorMessage(String errorMessage) {
        // Errors that arrive while the password step is off screen are dropped, and so are errors
        // that arrive after recreation, when the field is null again.
        if (enterPasswordFragment != null && enterPasswordFragment.isVisible()) {
            enterPasswordFragment.displayErrorMessage(errorMessage);
        }
    }
}
