/*
 * Shows the first screen before sign-in, offering email sign-in, registration, Facebook login,
 * terms and a contact section. It implements the view model's action interface and returns itself
 * as the handler, so each action posted by PreAuthorizationViewModel lands in one of these
 * methods, most of which start another activity. Facebook login results come back through
 * onActivityResult, which passes them to the view model's callback manager before the base
 * handling runs.
 */
package com.selmetix.app.screens.authorization.pre_authorization;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.login.LoginManager;
import com.selmetix.app.R;
import com.selmetix.app.base.activity.BaseViewModelActivity;
import com.selmetix.app.base.viewmodel.GenericViewModelFactory;
import com.selmetix.app.databinding.ActivityPreAuthorizationBinding;
import com.selmetix.app.screens.authorization.authorization.AuthorizationActivity;
import com.selmetix.app.screens.authorization.registration.RegistrationActivity;
import com.selmetix.app.screens.onboarding.hello.OnboardingHelloActivity;
import com.selmetix.app.screens.onboarding.learn_more.activity.OnboardingTutorialActivity;
import com.selmetix.app.screens.settings.contact_us.ContactUsActivity;
import com.selmetix.app.screens.terms_and_conditions.TermsAndConditionsActivity;

import java.util.Arrays;

public class PreAuthorizationActivity
        extends BaseViewModelActivity<PreAuthorizationViewModel.PreAuthorizationViewAction, PreAuthorizationViewModel, ActivityPreAuthorizationBinding>
        implements PreAuthorizationViewModel.PreAuthorizationViewAction {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, PreAuthorizationActivity.class));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK finishes every activity in the task and starts this
     * screen as its root, so Back cannot return to earlier screens. NEW_TASK also allows launching
     * from a non-activity context.
     */
    public static void launchClearly(Context context) {
        Intent intent = new Intent(context, PreAuthorizationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void setupObserverListener() {
        super.setupObserverListener();

        subscribeForLoading();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pre_authorization;
    }

    @Override
    protected PreAuthorizationViewModel createViewModel() {
        return new ViewModelProvider(this, new GenericViewModelFactory<PreAuthorizationViewModel>() {
            @Override
            protected PreAuthorizationViewModel createInstance() {
                // The intent constructor is used because it is the one that registers the Facebook
                // login callback.
                return new PreAuthorizationViewModel(getIntent());
            }
        }).get(PreAuthorizationViewModel.class);
    }

    @Override
    protected PreAuthorizationViewModel.PreAuthorizationViewAction createViewActionHandler() {
        return this;
    }

    @Override
    public void showTermsAndConditionsScreen() {
        TermsAndConditionsActivity.launch(this);
    }

    @Override
    public void showEmailSignInScreen() {
        AuthorizationActivity.launch(this);
    }

    @Override
    public void showRegistrationScreen() {
        RegistrationActivity.launch(this);
    }

    @Override
    public void loginFacebook() {
        // Asks for the public profile and email permissions; the view model later reads name,
        // picture and email from the profile request.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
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
    public void showContactUsSection() {
        ContactUsActivity.launch(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view model receives the result first, so its Facebook callback manager can handle
        // the login response.
        getViewModel().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
