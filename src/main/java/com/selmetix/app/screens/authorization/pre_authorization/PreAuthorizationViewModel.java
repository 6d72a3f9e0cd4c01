/*
 * Drives the pre-sign-in screen. Button handlers post navigation actions, and the Facebook path
 * runs as a chain of asynchronous callbacks. onSignInFacebookClicked asks the activity to start
 * the login, and the result flows in through onActivityResult to the callback manager. A
 * successful login goes to fillFbUserContinueAuth, which fetches and saves the profile.
 * signInWithFacebookToken then federates with Cognito, getFacebookData logs in through
 * MqttAuthHelper, and onAuthorizationCompleted picks the next screen. Only the intent constructor
 * sets up the Facebook manager that onActivityResult relies on.
 */
package com.selmetix.app.screens.authorization.pre_authorization;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amazonaws.mobile.client.UserStateDetails;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.selmetix.app.R;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.base.viewmodel.BaseViewModel;
import com.selmetix.app.base.viewmodel.IBaseViewAction;
import com.selmetix.app.model.account.AccountData;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.FirebaseUtils;
import com.selmetix.app.utils.MqttAuthHelper;
import com.selmetix.app.utils.log.TestLog;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PreAuthorizationViewModel extends BaseViewModel<PreAuthorizationViewModel.PreAuthorizationViewAction> {

    /**
     * Created in setupFacebookManager and used by onActivityResult to hand login results to the
     * registered callback.
     */
    protected CallbackManager facebookCallbackManager;
    /**
     * getFacebookData uses this MQTT helper. The local authHelper in signInWithFacebookToken is a
     * separate CognitoAuthHelper.
     */
    private MqttAuthHelper authHelper = new MqttAuthHelper();

    @Inject
    PreAuthorizationViewModel() {
    }

    public PreAuthorizationViewModel(Intent intent) {
        setupFacebookManager();
    }

    /**
     * The flag is set before posting, so only the first completed sign-in shows the onboarding
     * tutorial. For example, on a fresh install wasTutorialShown is false, so the flag becomes
     * true and the onboarding tutorial opens; every later sign-in opens the hello screen.
     */
    private void onAuthorizationCompleted() {
        Preferences.setUserAuthorized(true);

        if (!Preferences.wasTutorialShown()) {
            Preferences.setWasTutorialShown(true);
            postAction(PreAuthorizationViewAction::showOnboardingTutorial);
        } else {
            postAction(PreAuthorizationViewAction::showHelloTutorial);
        }
    }

    private void setupFacebookManager() {
        facebookCallbackManager = CallbackManager.Factory.create();
        // Clearing saved account data and logging out of any earlier Facebook session before
        // registering the callback means a new login starts with no leftover profile.
        Preferences.clearAccountData();
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(
                facebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        FirebaseUtils.sendEvent("EVENT_FACEBOOK_SIGNED_IN");
                        fillFbUserContinueAuth(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        FirebaseUtils.sendEvent("EVENT_FACEBOOK_SIGN_IN_CANCELED");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        FirebaseUtils.sendEvent("EVENT_FACEBOOK_SIGN_IN_ERROR", exception.toString());
                        // The message shown is the login_error text with the exception's toString
                        // appended directly after it.
                        postAction(action -> action.showMessage(getContext().getString(R.string.login_error)
                                + exception.toString()));
                        exception.printStackTrace();
                    }
                }
        );
    }

    private void fillFbUserContinueAuth(LoginResult loginResult) {
        // The callback runs once executeAsync gets a response; the requested fields are set in the
        // bundle below.
        GraphRequest data_request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> {
                    FacebookRequestError facebookError = response.getError();
                    if (facebookError == null) {
                        String name = null;
                        String surname = null;
                        String avatarUrl = null;
                        String email = null;

                        // If first_name is missing, the exception skips last_name too, so both
                        // stay null and the full-name fallback below applies. If only last_name is
                        // missing, name is kept, surname stays null, and no fallback happens.
                        try {
                            name = object.getString("first_name");
                            surname = object.getString("last_name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            // The picture, data, url path matches the picture.type(large) field
                            // requested below. A missing level leaves avatarUrl null.
                            JSONObject jsonArray = object.getJSONObject("picture");
                            jsonArray = jsonArray.getJSONObject("data");
                            avatarUrl = jsonArray.getString("url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Fall back to the full name when first and last names are missing
                        if (name == null && surname == null) {
                            try {
                                name = object.getString("name");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            email = object.getString("email");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Preferences.saveAccountData(new AccountData(
                                name,
                                surname,
                                email,
                                "AUTH_FACEBOOK_TYPE",
                                avatarUrl));
                    } else {
                        // If the Graph request fails, a placeholder account named Profile with no
                        // surname or email is saved, and sign-in still continues.
                        Preferences.saveAccountData(new AccountData(
                                "Profile", null, null, "AUTH_FACEBOOK_TYPE"));
                    }
                    // Runs after both branches, so federation is attempted whether or not the
                    // profile fetch succeeded.
                    signInWithFacebookToken();
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "picture.type(large), name, first_name, last_name, email");
        data_request.setParameters(parameters);
        data_request.executeAsync();
    }

    public void signInWithFacebookToken() {
        // The loading state is hidden on federation error or in either getFacebookData callback.
        // On success it stays visible until the MQTT login finishes.
        showLoading();
        TestLog.write("AUTHORIZATION: signInWithFacebookToken");
        CognitoAuthHelper authHelper = new CognitoAuthHelper(getContext());
        // Any earlier Cognito session is signed out before federating with the new Facebook token.
        authHelper.signOut();
        authHelper.federateWithFacebook(getContext(), new BaseApiRepository.CompleteListener<UserStateDetails>() {
            @Override
            public void onCompleted(UserStateDetails successModel) {
                getFacebookData();
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                showUnknownError();
            }
        });
    }

    private void getFacebookData() {
        TestLog.write("AUTHORIZATION: getFacebookData");
        // Uses the user id from the access token left by the completed Facebook login.
        authHelper.facebookLogin(AccessToken.getCurrentAccessToken().getUserId(),
                new MqttAuthHelper.OnActionCompleteListener() {
                    @Override
                    public void onSuccess() {
                        TestLog.write("AUTHORIZATION: facebookLogin success");

                        // Ensures a placeholder account exists if none is stored when the login
                        // succeeds.
                        if (Preferences.getAccountData() == null) {
                            Preferences.saveAccountData(new AccountData(
                                    "Profile", null, null, "AUTH_FACEBOOK_TYPE"));
                        }

                        hideLoading();
                        onAuthorizationCompleted();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        hideLoading();
                        TestLog.write("AUTHORIZATION: onFail: " + throwable);
                        // Stored account data is cleared on failure and no action is posted, so
                        // the user stays on this screen.
                        Preferences.clearAccountData();

                        Log.e(TAG, "onFail: ", throwable);
                    }
                });
    }

    public void onSignInFacebookClicked() {
        postAction(PreAuthorizationViewAction::loginFacebook);
    }

    public void onSignInWithEmailClicked() {
        postAction(PreAuthorizationViewAction::showEmailSignInScreen);
    }

    public void onSendLogFileClicked() {
        postAction(PreAuthorizationViewAction::showContactUsSection);
    }

    public void onTermsAndConditionsClicked() {
        postAction(PreAuthorizationViewAction::showTermsAndConditionsScreen);
    }

    public void onRegisterAccountClicked() {
        postAction(PreAuthorizationViewAction::showRegistrationScreen);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands results to the Facebook SDK, which calls the callback registered in
        // setupFacebookManager when the result belongs to a login request.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public interface PreAuthorizationViewAction extends IBaseViewAction {
        void showTermsAndConditionsScreen();
        void showEmailSignInScreen();
        void showRegistrationScreen();
        void loginFacebook();
        void showHelloTutorial();
        void showOnboardingTutorial();
        void showContactUsSection();
    }
}
