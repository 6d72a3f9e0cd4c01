/*
 * Holds the shared email and password state for authorization screens as LiveData. It revalidates
 * each field live as the text changes, and runs a stricter check on submit that sets error flags
 * and messages. The constructor calls setupObservers, which links each text field to its verified
 * flag and resets its wrong flag on every edit, so an error shown after submit clears once the
 * user types again. Subclasses call checkEmail, checkPassword or checkEmailAndPassword on submit.
 * They may override showForgotPasswordIfNeeded to react when the password check fails. The
 * repository is released in onCleared.
 */
package com.selmetix.app.screens.authorization.base;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.R;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.repository.AuthorizationRepository;
import com.selmetix.app.utils.InvalidPasswordType;
import com.selmetix.app.utils.ValidationUtils;

/**
 * The ActionT bound means any subclass's action handler still has showTermsAndConditionsScreen, so
 * onTermsAndConditionsClicked works for every subclass.
 */
public class BaseAuthorizationViewModel<ActionT extends BaseAuthorizationViewModel.BaseAuthorizationViewAction> extends BaseViewModel<ActionT> {
    protected MutableLiveData<String> emailText = new MutableLiveData<>();
    protected MutableLiveData<String> passwordText = new MutableLiveData<>();
    protected MutableLiveData<Boolean> isVerifiedEmail = new MutableLiveData<>();
    protected MutableLiveData<Boolean> isVerifiedPassword = new MutableLiveData<>();
    protected MutableLiveData<Boolean> isWrongEmail = new MutableLiveData<>();
    protected MutableLiveData<Boolean> isWrongPassword = new MutableLiveData<>();
    protected MutableLiveData<String> emailErrorMessage = new MutableLiveData<>();
    protected MutableLiveData<String> passwordErrorMessage = new MutableLiveData<>();
    protected AuthorizationRepository authorizationRepository = new AuthorizationRepository();

    public BaseAuthorizationViewModel(Intent intent) {
        setupObservers();
    }

    protected void setupObservers() {
        // observeForever takes no lifecycle owner, so these observers run for every value set,
        // whether or not a screen is currently observing.
        emailText.observeForever(t -> {
            isVerifiedEmail.postValue(ValidationUtils.Companion.isValidEmail(t));
            isWrongEmail.postValue(false);
        });
        passwordText.observeForever(t -> {
            // processPasswordValidation returns null for an acceptable password, so the verified
            // flag is true only when it reports no error type.
            isVerifiedPassword.postValue(ValidationUtils.Companion.processPasswordValidation(t) == null);
            isWrongPassword.postValue(false);
        });
    }

    public MutableLiveData<String> getEmailText() {
        return emailText;
    }

    public MutableLiveData<String> getPasswordText() {
        return passwordText;
    }

    public MutableLiveData<Boolean> getIsVerifiedEmail() {
        return isVerifiedEmail;
    }

    public MutableLiveData<Boolean> getIsVerifiedPassword() {
        return isVerifiedPassword;
    }

    public MutableLiveData<Boolean> getIsWrongPassword() {
        return isWrongPassword;
    }

    public MutableLiveData<String> getPasswordErrorMessage() {
        return passwordErrorMessage;
    }

    public MutableLiveData<Boolean> getIsWrongEmail() {
        return isWrongEmail;
    }

    public MutableLiveData<String> getEmailErrorMessage() {
        return emailErrorMessage;
    }

    /**
     * Returns true only for a non-null email that passes isValidEmail. A null value (nothing
     * entered) and an invalid value both set isWrongEmail, each with its own message. Flags go
     * through postValue, so observers see them after this method returns, not before.
     */
    protected boolean checkEmail() {
        String email = emailText.getValue();
        if (email != null) {
            if (ValidationUtils.Companion.isValidEmail(email)) {
                isWrongEmail.postValue(false);
                return true;
            } else {
                isWrongEmail.postValue(true);
                emailErrorMessage.postValue(getString(R.string.oops_the_email_you_entered_is_incorrect));
            }
        } else {
            isWrongEmail.postValue(true);
            emailErrorMessage.postValue(getString(R.string.oops_the_email_not_entered));
        }
        return false;
    }

    protected boolean checkPassword() {
        String password = passwordText.getValue();
        // The value can be null if nothing was typed; processPasswordValidation gets it as is and
        // decides the error type.
        InvalidPasswordType passwordError = ValidationUtils.Companion.processPasswordValidation(password);
        boolean error = passwordError != null;
        isWrongPassword.postValue(error);
        if (error) {
            passwordErrorMessage.postValue(passwordError.getDescription());
            // Runs only when the password is rejected; it does nothing here unless a subclass
            // overrides it.
            showForgotPasswordIfNeeded();
        }
        return !error;
    }

    protected boolean checkEmailAndPassword() {
        // Both checks run before the results are combined, instead of being chained with &&, so a
        // bad email does not skip the password check and both fields show their errors together.
        boolean emailFine = checkEmail();
        boolean passwordFine = checkPassword();

        return emailFine && passwordFine;
    }

    @Override
    protected void onCleared() {
        // The repository is cleared before the base class finishes its own cleanup.
        authorizationRepository.clear();
        super.onCleared();
    }

    public void onTermsAndConditionsClicked() {
        postAction(BaseAuthorizationViewAction::showTermsAndConditionsScreen);
    }

    protected void showForgotPasswordIfNeeded() {}

    public interface BaseAuthorizationViewAction extends IBaseViewAction {
        void showTermsAndConditionsScreen();
        void showDeviceScreen();
    }
}
