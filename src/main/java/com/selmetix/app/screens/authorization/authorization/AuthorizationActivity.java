/*
 * Hosts the sign-in screen. It builds an AuthorizationViewModel from the launching Intent and
 * registers itself as that view model's action handler, so each navigation or message the view
 * model posts lands in one of the overridden methods here. Callers enter through launch or
 * launchAndOpenEmailClient; the latter sets an extra that the view model reads at construction to
 * ask for the email client. Loading indication is subscribed alongside the base observers. Screen
 * changes lead to recover-password, email confirmation, registration, the tutorials, device
 * selection or terms.
 */
package com.selmetix.app.screens.authorization.authorization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityAuthorizationBinding;
import com.selmetix.app.screens.authorization.email_confirmation.EmailConfirmationActivity;
import com.selmetix.app.screens.authorization.registration.RegistrationActivity;
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloActivity;
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialActivity;
import com.selmetix.app.screens.recover_password.RecoverPasswordActivity;
import com.selmetix.app.screens.select_device.SelectDeviceActivity;
import com.selmetix.app.screens.terms_and_conditions.TermsAndConditionsActivity;
import com.selmetix.app.utils.IntentUtils;
import com.selmetix.app.widget.dialog.OnClickTroubleDialogListener;
import com.selmetix.app.widget.dialog.TroubleDialog;

public class AuthorizationActivity
        extends BaseViewModelActivity<AuthorizationViewModel.OnAuthorizationViewAction, AuthorizationViewModel, ActivityAuthorizationBinding>
        implements AuthorizationViewModel.OnAuthorizationViewAction {
    /**
     * Boolean extra key, read by AuthorizationViewModel.parseIntent, which treats a missing extra
     * as false.
     */
    public static final String SHOULD_OPEN_EMAIL_CLIENT_EXTRA = "SHOULD_OPEN_EMAIL_CLIENT_EXTRA";

    public static void launch(Context context) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Used after registration: the true extra makes the new view model post openEmailClient as
     * soon as it is built.
     */
    public static void launchAndOpenEmailClient(Activity context) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra(SHOULD_OPEN_EMAIL_CLIENT_EXTRA, true);
        context.startActivity(intent);
    }

    @Override
    protected AuthorizationViewModel createViewModel() {
        // ViewModelProvider keeps the view model across configuration changes, so this factory,
        // and the intent parsing it triggers, runs only when no stored instance exists.
        return new ViewModelProvider(this, new GenericViewModelFactory<AuthorizationViewModel>() {
            @Override
            protected AuthorizationViewModel createInstance() {
                return new AuthorizationViewModel(getIntent());
            }
        }).get(AuthorizationViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists, and sets a 400 ms fade as the window's
        // exit transition.
        showTransitionAnimation();
    }

    @Override
    protected void setupObserverListener() {
        super.setupObserverListener();
        subscribeForLoading();
    }

    private void showTransitionAnimation() {
        Fade fade = new Fade();
        fade.setDuration(400L);
        getWindow().setExitTransition(fade);
    }

    @Override
    public void showTroubleLoginDialog() {
        TroubleDialog dialog = new TroubleDialog();
        dialog.show(getSupportFragmentManager(), null);
        // The listener is attached after show(). The recover button goes back through the view
        // model, which posts openRecoverPasswordScreen, while onOkClicked has an empty body.
        dialog.setOnClickListener(new OnClickTroubleDialogListener() {
            @Override
            public void onRecoverPasswordClicked() {
                getViewModel().onRecoverPasswordClicked();
            }
            @Override
            public void onOkClicked() {}
        });
    }

    @Override
    public void openRecoverPasswordScreen() {
        RecoverPasswordActivity.launch(this);
    }

    @Override
    public void openEmailClient() {
        showMessage(R.string.authorization_screen_please_verify_email);
        IntentUtils.startOpenEmailClientIntent(this);
    }

    @Override
    public void showHelloTutorial() {
        OnboardingHelloActivity.Companion.launch(this);
    }

    @Override
    public void showOnboardingTutorial() {
        OnboardingTutorialActivity.launch(this);
    }

    @Override
    public void showForgotPasswordIfNeeded() {
        ScrollView scrollView = getBinding().activityAuthScrollView;
        // The scroll view anchors the snackbar; if the binding yields none, nothing is shown.
        if (scrollView != null) {
            Snackbar snackbar = Snackbar.make(scrollView, R.string.reset_password_if_previous_password_did_not_meet_requirements, 5000);
            View snackBarView = snackbar.getView();
            try {
                // Allows the message up to five lines. The lookup relies on the Material snackbar
                // text id, and any failure is only logged, so the snackbar still appears with its
                // default line limit.
                TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                textView.setMaxLines(5);
            } catch (Exception e) {
                Log.d("Tag", "Max Lines not set for password snackbar");
            }
            snackbar.setAction(R.string.reset_password, view -> RecoverPasswordActivity.launch(this));
            snackbar.show();
        }
    }

    @Override
    public void showConfirmEmailScreen(String email) {
        EmailConfirmationActivity.launchForEmail(this, email);
    }

    @Override
    public void showSignInScreenAfterUserNotFound() {
        // Finishing after starting registration takes this screen off the back stack.
        showMessage(R.string.user_not_found_error);
        RegistrationActivity.launch(this);
        finishScreen();
    }

    @Override
    public void showDeviceScreen() {
        SelectDeviceActivity.launch(this, false, true);
    }

    @Override
    public void showTermsAndConditionsScreen() {
        TermsAndConditionsActivity.launch(this);
    }

    @Override
    protected AuthorizationViewModel.OnAuthorizationViewAction createViewActionHandler() {
        // The activity itself receives every posted action.
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_authorization;
    }
}
