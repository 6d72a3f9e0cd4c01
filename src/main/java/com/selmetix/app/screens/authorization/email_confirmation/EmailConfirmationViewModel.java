/*
 * Backs the email confirmation screen. It keeps the address taken from the launching intent and
 * asks CognitoAuthHelper to resend the confirmation code, reporting either outcome to the user as
 * a message. The activity uses the intent constructor. The injectable no-argument constructor
 * leaves email unset.
 */
package com.selmetix.app.screens.authorization.email_confirmation;

import android.content.Intent;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.utils.CognitoAuthHelper;

import javax.inject.Inject;

public class EmailConfirmationViewModel extends BaseViewModel<EmailConfirmationViewModel.IEmailConfirmationViewAction>  {
    private String email;

    @Inject
    EmailConfirmationViewModel() {
        super();
    }

    public EmailConfirmationViewModel(Intent intent) {
        super();

        // Stays null if the intent carries no extra under this key.
        email = intent.getStringExtra(EmailConfirmationActivity.CONFIRM_EMAIL_EXTRA);
    }

    public void onTrySendingClicked() {
        // A new helper is built on each click, using the context from the base view model.
        CognitoAuthHelper authHelper = new CognitoAuthHelper(getContext());
        authHelper.resendConfirmationCode(email, new VerificationHandler() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails verificationCodeDeliveryMedium) {
                showMessage(getString(R.string.email_confirmation_check_email_after_sent));
            }

            @Override
            public void onFailure(Exception e) {
                // A failure with a message is shown through formatException. A failure without a
                // message gets the generic failed-to-send text. Both cases are logged with the
                // exception.
                if (e.getMessage() != null) {
                    String message = CognitoAuthHelper.formatException(e);
                    showMessage(message);
                } else {
                    showMessage(getString(R.string.email_confirmation_failed_to_send));
                }

                Log.e(TAG, "failed to resend verification email: " + e.getMessage(), e);
            }
        });
    }

    public interface IEmailConfirmationViewAction extends IBaseViewAction {

    }
}
