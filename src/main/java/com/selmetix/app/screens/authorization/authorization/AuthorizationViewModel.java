/*
 * Drives sign-in: onLoginClicked validates the input, lowercases the email, calls the
 * authorization repository and turns the outcome into view actions posted to the activity. Success
 * marks the user authorized and picks a tutorial. Failure clears session data, posts the trouble
 * dialog, and then posts a case-specific message or screen chosen by the error message text. The
 * login-after-registration flag read from the Intent both requests the email client and is passed
 * along to loginUser.
 */
package com.selmetix.app.screens.authorization.authorization;

import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selmetix.app.R;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.model.account.AccountData;
import com.selmetix.app.screens.authorization.base.BaseAuthorizationViewModel;
import com.selmetix.app.utils.entity.LoginResponse;

public class AuthorizationViewModel extends BaseAuthorizationViewModel<AuthorizationViewModel.OnAuthorizationViewAction> {
    private boolean isLoginAfterRegistration;

    public AuthorizationViewModel(Intent intent) {
        super(intent);
        parseIntent(intent);

    }

    private void parseIntent(Intent intent) {
        isLoginAfterRegistration = intent.getBooleanExtra(AuthorizationActivity.SHOULD_OPEN_EMAIL_CLIENT_EXTRA, false);
        if (isLoginAfterRegistration) {
            postAction(OnAuthorizationViewAction::openEmailClient);
        }
    }

    /**
     * Example: on a first login wasTutorialShown is false, so the flag is stored and the
     * onboarding tutorial opens; each later login then gets the hello screen.
     */
    private void onAuthorizationCompleted() {
        Preferences.setUserAuthorized(true);
        if (Preferences.wasTutorialShown()) {
            postAction(OnAuthorizationViewAction::showHelloTutorial);
        } else {
            Preferences.setWasTutorialShown(true);
            postAction(OnAuthorizationViewAction::showOnboardingTutorial);
        }
    }

    public void onLoginClicked() {
        // Invalid input returns without showing loading or calling the repository.
        if (checkEmailAndPassword()) {
            showLoading();
            // A null email becomes an empty string; the password is passed unchanged.
            String emailValueLowerCase = emailText.getValue() != null ? emailText.getValue().toLowerCase() : "";
            authorizationRepository.loginUser(emailValueLowerCase, passwordText.getValue(), isLoginAfterRegistration, new BaseApiRepository.CompleteListener<LoginResponse>() {
                @Override
                public void onCompleted(LoginResponse result) {
                    AuthorizationViewModel.this.isWrongPassword.postValue(false);
                    // Only the lowercased email and the auth type are saved; the other two fields
                    // stay null.
                    Preferences.saveAccountData(new AccountData(null, null, emailValueLowerCase, "AUTH_EMAIL_TYPE"));

                    hideLoading();
                    onAuthorizationCompleted();
                }

                @Override
                public void onError(Throwable throwable) {
                    hideLoading();
                    // The trouble dialog is posted for every error, before any specific action,
                    // and session data is cleared whatever the cause.
                    postAction(OnAuthorizationViewAction::showTroubleLoginDialog);
                    Preferences.clearClientSessionData();

                    // Example: a throwable with message ERROR_USER_NOT_FOUND yields the trouble
                    // dialog and then the registration screen. Unmatched messages are recorded in
                    // Crashlytics and shown raw, while a null throwable or null message gets the
                    // generic unknown_error text and is not recorded.
                    if (throwable != null && throwable.getMessage() != null) {
                        switch (throwable.getMessage()) {
                            case "ERROR_PASSPORT_INCORRECT":
                                postAction(action -> action.showMessage(R.string.authorization_screen_password_incorrect));
                                // Flags the password field and sets its error text, in addition to
                                // the showMessage action above.
                                AuthorizationViewModel.this.isWrongPassword.postValue(true);
                                AuthorizationViewModel.this.passwordErrorMessage.postValue(getString(R.string.oops_the_password_you_entered_is_incorrect));
                                break;
                            case "ERROR_USER_NOT_FOUND":
                                postAction(OnAuthorizationViewAction::showSignInScreenAfterUserNotFound);
                                break;
                            case "ERROR_USER_NOT_CONFIRMED":
                                postAction(action -> action.showConfirmEmailScreen(emailValueLowerCase));
                                break;
                            case "ERROR_NO_INTERNET":
                                postAction(action -> action.showMessage(R.string.authorization_screen_check_internet));
                                break;
                            default:
                                FirebaseCrashlytics.getInstance().recordException(throwable);
                                postAction(action -> action.showMessage(throwable.getMessage()));
                                break;
                        }
                    } else {
                        postAction(action -> action.showMessage(R.string.unknown_error));
                    }

                }
            });
        }
    }

    public void onForgotPasswordClicked() {
        postAction(OnAuthorizationViewAction::openRecoverPasswordScreen);
    }

    /**
     * Leads to the same screen as onForgotPasswordClicked; this path is reached from the trouble
     * dialog's recover button.
     */
    public void onRecoverPasswordClicked() {
        postAction(OnAuthorizationViewAction::openRecoverPasswordScreen);
    }

    @Override
    protected void showForgotPasswordIfNeeded() {
        postAction(OnAuthorizationViewAction::showForgotPasswordIfNeeded);
    }

    public interface OnAuthorizationViewAction extends BaseAuthorizationViewAction {

        void openRecoverPasswordScreen();

        void openEmailClient();

        void showHelloTutorial();

        void showOnboardingTutorial();

        void showForgotPasswordIfNeeded();

        void showConfirmEmailScreen(String email);

        void showSignInScreenAfterUserNotFound();

        void showTroubleLoginDialog();
    }
}
