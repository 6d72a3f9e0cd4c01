/*
 * Drives the account screen: it shows stored account details, signs the user out and deletes the
 * account over MQTT. onStart reads the stored AccountData and posts either the picture and names
 * or the email to the view. Logout and deletion each send an MQTT request carrying the identity id
 * from AWSMobileClient. Success, or one of the listed error codes, ends in finishLogout, which
 * signs out of AWS, clears Preferences and posts showSplashScreen. Other deletion errors call
 * proceedToDeleteAccount again, bounded by the version counter.
 */
package com.selmetix.app.screens.settings.profile;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.selmetix.app.R;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.model.account.AccountData;
import com.selmetix.app.model.aws_mqtt_models.WantsNotifications;
import com.selmetix.app.model.aws_mqtt_models.user.MqttLoginResponse;
import com.selmetix.app.model.aws_mqtt_models.user.UserData;
import com.selmetix.app.repository.UserDetailsRepository;
import com.selmetix.app.utils.aws.mqtt_request.MQTTCommander;
import com.selmetix.app.utils.aws.mqtt_request.MQTTReqestHelper;
import com.selmetix.app.utils.aws.mqtt_request.MQTTRequestError;

import javax.inject.Inject;

/**
 * {@link BaseViewModel} related to {@link AccountActivity}
 */
public class AccountViewModel extends BaseViewModel<AccountViewModel.AccountViewAction> {
    private UserDetailsRepository repository = new UserDetailsRepository();
    /**
     * Counts delete attempts for the log line and the retry limit. It starts at 1, rises before
     * each retry and is never reset.
     */
    int version = 1;
    /**
     * Because version starts at 1, deletion runs at most three times over the view model's life.
     * Attempts 1 and 2 may retry; attempt 3 only shows the toast.
     */
    private static final int MAX_DELETE_ATTEMPTS = 3;

    @Inject
    AccountViewModel() {
    }

    public AccountViewModel(Intent intent) {

    }

    public void onDeleteAccountClicked() {
        // Only shows the dialog. Deletion itself starts from proceedToDeleteAccount after both
        // confirmations.
        postAction(AccountViewAction::showDeleteAccountConfirmation);
    }

    public void proceedToDeleteAccount(){
        showLoading(App.getContext().getString(R.string.deleting_account));

        try {
            // Read on the calling thread. If AWSMobileClient throws a RuntimeException here, the
            // catch below shows the toast and hides loading, and no request is sent.
            String id = AWSMobileClient.getInstance().getIdentityId();
            log("Trying to delete account: " + version);
            AWSMobileClient.getInstance().getUsername();
            // The user name arrives asynchronously from the repository. The MQTT delete is sent
            // only after it arrives, using the identity id captured above.
            repository.getUserName(new BaseApiRepository.CompleteListener<String>() {
                @Override
                public void onCompleted(String userName) {
                    new MQTTReqestHelper().deleteAccount(id, userName, new MQTTReqestHelper.Callback<MqttLoginResponse>() {
                        @Override
                        public void onSuccess(MqttLoginResponse result, MQTTCommander requester) {
                            hideLoading();
                            // Posting to the main looper runs finishLogout on the UI thread,
                            // whichever thread delivered this callback.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(AccountViewModel.this::finishLogout);
                        }

                        @Override
                        public void onError(MQTTRequestError result, MQTTCommander requester) {
                            // already removed (404), IoT access denied (401, 403) or unknown cause (-1) -> logout, otherwise retry
                            // up to MAX_DELETE_ATTEMPTS attempts in all, then the error toast stays the answer
                            if (result.getErrorCode() == 404L || result.getErrorCode() == 401L || result.getErrorCode() == 403L || result.getErrorCode() == -1L) {
                                hideLoading();
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(AccountViewModel.this::finishLogout);
                            } else {
                                logError(result.getMessage());
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getContext(), App.getContext().getString(R.string.oops_error), Toast.LENGTH_LONG).show());
                                hideLoading();
                                // Example: a 500 error on attempt 1 raises version to 2 and
                                // retries, and a second failure raises it to 3 and retries. A
                                // third failure stops with only the toast. Each retry calls
                                // showLoading again.
                                if (version < MAX_DELETE_ATTEMPTS) {
                                    version++;
                                    proceedToDeleteAccount();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable error) {
                    // A failed name lookup ends the attempt with a toast. It does not retry and
                    // leaves version unchanged.
                    Log.d("TAG", "TAG");
                    logError(error.getMessage());
                    hideLoading();
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getContext(), App.getContext().getString(R.string.oops_error), Toast.LENGTH_LONG).show());
                }
            });

        } catch (RuntimeException e) {
            // Only a RuntimeException is caught. This path shows its toast directly on the calling
            // thread, not through the main looper.
            logError(e.getMessage());
            Toast.makeText(App.getContext(), App.getContext().getString(R.string.oops_error), Toast.LENGTH_LONG).show();
            hideLoading();
        }
    }

    public void onLogOutClicked() {
        showLoading(App.getContext().getString(R.string.logging_out));
        // Preferences.getUser() is used without a null check; only missing user data falls back to
        // a new WantsNotifications.
        UserData user = Preferences.getUser().getUserData();
        WantsNotifications wants;
        if(user == null){
            wants = new WantsNotifications();
        } else {
            wants = user.getCurrentMobileDeviceWantsNotification();
        }

        // All three notification flags are cleared, so the login request below reports this device
        // as wanting none of them.
        wants.setAirQuality(false);
        wants.setFilterLife(false);
        wants.setPromotion(false);
        try {
            String id = AWSMobileClient.getInstance().getIdentityId();
            // Logout is sent as a login request carrying the cleared flags and an empty string as
            // the fourth argument. Success, or a 404, 401 or 403 error, finishes logout locally.
            new MQTTReqestHelper().login(id, Preferences.getClientId(), wants, "", new MQTTReqestHelper.Callback<MqttLoginResponse>() {
                @Override
                public void onSuccess(MqttLoginResponse result, MQTTCommander requester) {
                    hideLoading();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(AccountViewModel.this::finishLogout);
                }

                @Override
                public void onError(MQTTRequestError result, MQTTCommander requester) {
                    // Unlike deletion, a -1 code here does not log the user out and nothing is
                    // retried. The user stays signed in and sees a toast.
                    hideLoading();

                    // already removed (404) or IoT access denied (401, 403) -> logout
                    if (result.getErrorCode() == 404L || result.getErrorCode() == 401L || result.getErrorCode() == 403L) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(AccountViewModel.this::finishLogout);
                    } else {
                        logError(result.getMessage());
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getContext(), App.getContext().getString(R.string.oops_error), Toast.LENGTH_LONG).show());
                    }
                }
            });

        } catch (RuntimeException e) {
            logError(e.getMessage());
            Toast.makeText(App.getContext(), App.getContext().getString(R.string.oops_error), Toast.LENGTH_LONG).show();
            hideLoading();
        }
    }

    /**
     * AWS sign-out is attempted, and any exception is only printed. The finally block still clears
     * Preferences and sends the view to the splash screen, so local logout happens even when AWS
     * sign-out fails.
     */
    private void finishLogout(){
        try {
            AWSMobileClient.getInstance().signOut();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Preferences.logOut();
            postAction(AccountViewModel.AccountViewAction::showSplashScreen);

        }
    }

    private void getUserDetails(){
        AccountData accountData = Preferences.getAccountData();
        // A null auth type, or any value other than "AUTH_EMAIL_TYPE", shows the picture and
        // names. Email accounts show only a non-empty email. With no stored data, nothing is
        // posted.
        if(accountData!=null && (accountData.getAuthType()==null || !accountData.getAuthType().equals("AUTH_EMAIL_TYPE"))){
            postAction(action -> {
                action.showProfileImage(accountData.getProfilePictureUrl());
                action.showNames(accountData.getFirstName(), accountData.getLastName());
            });
        } else if(accountData!=null) {
            String email = accountData.getEmail();
            if(email != null && !email.isEmpty()){
                postAction(action -> {
                    action.showEmail(email);
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Preferences.getAccountData();
        getUserDetails();
    }

    /**
     * Implemented by AccountActivity. The view model reaches these methods through postAction
     * rather than calling the activity directly.
     */
    public interface AccountViewAction extends IBaseViewAction {
        void showProfileImage(@Nullable String imageUrl);
        void showDeleteAccountConfirmation();
        void showSplashScreen();

        void onAccountEditClicked();
        void showNames(String firstName, String lastName);
        void showEmail(String email);
    }
}
