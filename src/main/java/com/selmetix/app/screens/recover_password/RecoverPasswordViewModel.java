/*
 * Drives the password-recovery flow by holding the email, code and new password as LiveData,
 * checking that input, and calling Cognito through CognitoAuthHelper. After each step it posts an
 * action that makes the host screen switch. Sending the reset email stores a
 * ForgotPasswordContinuation. Confirming the password fills that continuation with the new
 * password and the code and continues it, and the reset listener then reports success or a code
 * mismatch. So onSendRecoveryEmailClicked has to succeed before onConfirmPasswordClicked runs,
 * because the continuation stays null until it does.
 */
package com.selmetix.app.screens.recover_password;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.repository.AuthorizationRepository;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.InvalidPasswordType;
import com.selmetix.app.utils.ValidationUtils;

import javax.inject.Inject;

public class RecoverPasswordViewModel extends BaseViewModel<RecoverPasswordViewModel.OnRecoverPasswordViewAction> {

    /**
     * Screens write the user's input into these; each value stays null until its screen sets it.
     */
    private MutableLiveData<String> emailText = new MutableLiveData<>();
    private MutableLiveData<String> newPassword = new MutableLiveData<>();
    private MutableLiveData<String> code = new MutableLiveData<>();

    private AuthorizationRepository authorizationRepository = new AuthorizationRepository();
    private ForgotPasswordContinuation continuation;
    /**
     * Created only by the Intent constructor, and used by onSendAnotherClicked.
     */
    private CognitoAuthHelper authHelper;

    @Inject
    RecoverPasswordViewModel() { }

    public RecoverPasswordViewModel(Intent intent) {
        authHelper = new CognitoAuthHelper(getContext());
    }

    public void onSendRecoveryEmailClicked() {
        if (isValidEmail(emailText.getValue())) {
            showLoading();
            CognitoAuthHelper authHelper = new CognitoAuthHelper(getContext());
            authHelper.resetPassword(emailText.getValue().toLowerCase(), new CognitoAuthHelper.ResetPasswordListener() {
                @Override
                public void onCodeSent(ForgotPasswordContinuation continuation) {
                    // Stored here for the password step, which fills it in and continues it.
                    RecoverPasswordViewModel.this.continuation = continuation;
                    postAction(action -> action.showEmailSentScreen());
                    hideLoading();
                }

                @Override
                public void onCodeMismatch() {
                    // A mismatch stops the spinner and tells the user the code was wrong.
                    showMessage("Invalid verification code");
                    hideLoading();
                }


                @Override
                public void onSuccess() {
                    // Called once the continued task accepts the code and password; the spinner is
                    // not hidden here because onPasswordConfirmed keeps it running.
                    onPasswordConfirmed();
                }

                @Override
                public void onError(Exception e) {
                    postAction(action ->  action.showMessage(R.string.unknown_error));
                    hideLoading();
                }
            });
        } else {
            postAction(action ->  action.showMessage(R.string.oops_the_email_you_entered_is_incorrect));
        }

    }

    /**
     * Re-shows the spinner with the authorization text instead of hiding it, because the next
     * action leaves for another screen.
     */
    private void onPasswordConfirmed() {
        showMessage(getString(R.string.password_confirmed));
        setLoadingText(getString(R.string.authorization_in_progress));
        showLoading();

        postAction(action -> action.showAnotherScreen());
    }

    public void onGotItClicked() {
        postAction(action -> action.showEnterCodeScreen());
    }

    public MutableLiveData<String> getEmailText() {
        return emailText;
    }

    public MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public MutableLiveData<String> getCode() {
        return code;
    }

    /**
     * Moves on without checking the code; the code is verified only when the continuation runs.
     */
    public void onNextClicked() {
        postAction(action -> action.showEnterPasswordScreen());
    }

    public void onSendAnotherClicked() {
        showLoading();
        // Reuses the email that was validated in the first step without checking it again.
        authHelper.resendConfirmationCode(emailText.getValue().toLowerCase(), new VerificationHandler() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails verificationCodeDeliveryMedium) {
                showMessage("Code was resent");
                hideLoading();
            }

            @Override
            public void onFailure(Exception exception) {
                showUnknownError();
                hideLoading();
            }
        });
    }


    public void onConfirmPasswordClicked() {
        // A null result means the password passed every rule; otherwise the result carries the
        // reason shown to the user.
        InvalidPasswordType errorType = ValidationUtils.Companion.processPasswordValidation(newPassword.getValue());
        if (errorType == null) {
            showLoading();
            // The outcome arrives through the reset listener's onSuccess or onCodeMismatch
            // callbacks, which decide whether the spinner stays or stops.
            continuation.setPassword(newPassword.getValue());
            continuation.setVerificationCode(code.getValue());
            continuation.continueTask();
        } else {
            // Posts both a general message and the inline error; the activity shows the inline
            // error only while the password fragment is visible.
            postAction(action -> action.showMessage(errorType.getDescription()));
            postAction(action -> action.displayErrorMessage(errorType.getDescription()));
        }
    }

    public void onCancelPasswordResetClicked() {
        finishScreen();
    }

    private boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Implemented by the host activity; each method switches the visible step or reports an error
     * on it.
     */
    public interface OnRecoverPasswordViewAction extends IBaseViewAction {
        void showEmailSentScreen();

        void showEnterCodeScreen();

        void showEnterPasswordScreen();

        void showAnotherScreen();

        void displayErrorMessage(String errorMessage);
    }
}
