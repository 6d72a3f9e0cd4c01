/*
 * Holds the edit form's first name, last name and email as LiveData. onStart seeds all three from
 * stored account data. onDoneBtnClicked sends the first and last names to UserDetailsRepository;
 * on success it writes the form values back to Preferences and navigates back. A failure is handed
 * to the view as an API error, and loading is hidden on either outcome.
 */
package com.selmetix.app.screens.settings.profile;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.model.account.AccountData;
import com.selmetix.app.repository.UserDetailsRepository;

import javax.inject.Inject;

/**
 * {@link BaseViewModel} related to {@link AccountEditActivity}
 */
public class AccountEditViewModel extends BaseViewModel<AccountEditViewModel.AccountEditViewAction> {
    /**
     * Each view model creates and owns its own repository instance.
     */
    private UserDetailsRepository repository = new UserDetailsRepository();
    /**
     * Exposed as MutableLiveData through the getters below. The values they hold when done is
     * pressed are what gets sent and saved.
     */
    private MutableLiveData<String> firstNameText = new MutableLiveData<>();
    private MutableLiveData<String> lastNameText = new MutableLiveData<>();
    private MutableLiveData<String> emailText = new MutableLiveData<>();

    @Inject
    AccountEditViewModel() {
    }

    public AccountEditViewModel(Intent intent) {
    }

    public void onDoneBtnClicked() {
        updateUserDetails();
    }

    private void updateUserDetails(){
        showLoading();
        // Values are captured before the request, so edits made while it runs are neither sent nor
        // saved.
        String firstName = firstNameText.getValue();
        String lastName = lastNameText.getValue();
        String email = emailText.getValue();
        // Only the names go to the repository. The email is kept in the locally saved AccountData
        // but is not part of the update call.
        repository.updateUserDetails(firstName,lastName, new BaseApiRepository.CompleteListener() {
            @Override
            public void onCompleted(Object object) {
                hideLoading();
                // Replaces the stored names and email. The auth type and picture stay, and without
                // stored data the account counts as an email one.
                AccountData stored = Preferences.getAccountData();
                Preferences.saveAccountData(new AccountData(firstName,lastName,email,
                        stored != null ? stored.getAuthType() : "AUTH_EMAIL_TYPE",
                        stored != null ? stored.getProfilePictureUrl() : null));
                // Navigates back only after the save, so the account screen reads the updated
                // names from Preferences when it starts again.
                onBackBtnClicked();
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
                // The error is posted to the view, and the form keeps its values for another
                // attempt.
                postAction(action -> action.showAPIError(error));
            }
        });

    }

    public void onSignInFacebookBtnClicked() {

    }

    public void onAccountImageClicked() {

    }

    public MutableLiveData<String> getFirstNameText() {
        return firstNameText;
    }

    public MutableLiveData<String> getLastNameText() {
        return lastNameText;
    }

    public MutableLiveData<String> getEmailText() {
        return emailText;
    }

    @Override
    public void onStart() {
        super.onStart();
        AccountData accountData = Preferences.getAccountData();
        String firstName = "";
        String lastName = "";
        String email = "";
        // Without stored data all three fields are empty strings. Each stored value is copied
        // when non-null, and a null value becomes an empty string.
        if(accountData!=null){
            firstName = accountData.getFirstName()!=null?accountData.getFirstName():"";
            email = accountData.getEmail()!=null? accountData.getEmail():"";
            lastName = accountData.getLastName()!=null?accountData.getLastName():"";
        }

        // These values are set on every start, so unsaved edits are replaced by the stored data
        // each time the screen starts again.
        firstNameText.setValue(firstName);
        lastNameText.setValue(lastName);
        emailText.setValue(email);
    }

    public interface AccountEditViewAction extends IBaseViewAction {
    }
}
