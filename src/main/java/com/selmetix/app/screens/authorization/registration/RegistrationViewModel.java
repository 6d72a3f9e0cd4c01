/*
 * Handles registration. A sign-up tap validates email and password with the base check, shows
 * loading and sends the request through the authorization repository. The result arrives
 * asynchronously through a CompleteListener. On success the view is sent to the confirm-by-email
 * screen. On failure CognitoAuthHelper turns the error into a code, and that code decides which
 * field is flagged and what message appears. Field state is published with postValue, so the
 * callbacks may run off the main thread.
 */
package com.selmetix.app.screens.authorization.registration;

import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selmetix.app.R;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.screens.authorization.base.BaseAuthorizationViewModel;
import com.selmetix.app.utils.CognitoAuthHelper;

public class RegistrationViewModel
        extends BaseAuthorizationViewModel<RegistrationViewModel.RegistrationViewAction> {

    public RegistrationViewModel(Intent intent) {
        super(intent);
    }

    /**
     * Listeners
     */
    public void onSignUpClicked() {
        // When the check fails, no request is sent and loading is never shown.
        if (checkEmailAndPassword()) {
            showLoading();
            authorizationRepository.sendUserSignUpRequest(emailText.getValue(), passwordText.getValue(), new BaseApiRepository.CompleteListener<String>() {
                @Override
                public void onCompleted(String response) {
                    hideLoading();
                    postAction((action) -> action.showAuthAfterConfirmationScreen());
                    // Clears a wrong-password flag left by an earlier failed attempt.
                    isWrongPassword.postValue(false);
                }

                @Override
                public void onError(Throwable error) {
                    hideLoading();
                    int errorCode = CognitoAuthHelper.getSignUpErrorCode(error);
                    String errorMessage = CognitoAuthHelper.formatException(error.getMessage());

                    Boolean errorValue = true;

                    // Error codes as returned by CognitoAuthHelper.getSignUpErrorCode
                    switch (errorCode) {
                        // An invalid password flags the password field and also shows the
                        // formatted server message. Any code not handled by this switch only hides
                        // loading.
                        case CognitoAuthHelper.CODE_INVALID_PASSWORD:
                            passwordErrorMessage.postValue(getString(R.string.oops_the_password_you_entered_is_incorrect));
                            isWrongPassword.postValue(errorValue);
                            postAction((action) -> action.showMessage(errorMessage));
                            break;
                        // An already registered email is reported on the email field rather than
                        // the password field.
                        case CognitoAuthHelper.CODE_USER_ALREADY_EXISTS:
                            emailErrorMessage.postValue(getString(R.string.oops_the_email_you_entered_is_incorrect));
                            isWrongEmail.postValue(errorValue);
                            postAction((action) -> action.showMessage(errorMessage));
                            break;
                        // Only unrecognised errors are recorded in Crashlytics.
                        case CognitoAuthHelper.CODE_UNKNOWN_ERROR:
                            FirebaseCrashlytics.getInstance().recordException(error);
                            showMessage(errorMessage);
                            break;
                        // A network failure shows a connectivity hint instead of the server text.
                        case CognitoAuthHelper.CODE_NETWORK_ERROR:
                            showMessage(getString(R.string.registration_check_internet));
                            break;
                    }
                }
            });
        }
    }

    public interface RegistrationViewAction extends BaseAuthorizationViewAction {

        void showAuthAfterConfirmationScreen();
    }
}
