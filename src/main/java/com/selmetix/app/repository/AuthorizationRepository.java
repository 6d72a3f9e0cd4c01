/*
 * Signs users in, registers them and requests password resets. Login runs in two steps:
 * CognitoAuthHelper checks the credentials, and only if that succeeds does MqttAuthHelper either
 * register-and-login or just log in with the same email. The listener completes only after both
 * steps succeed, while a failure at either step goes to its onError. Password reset is an RxJava
 * call on AuthorizationService whose subscription is kept in a CompositeDisposable, which clear
 * disposes.
 */
package com.selmetix.app.repository;

import com.selmetix.app.application.App;
import com.selmetix.app.base.interfaces.api.AuthorizationService;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.model.dto.UserRequest;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.MqttAuthHelper;
import com.selmetix.app.utils.entity.DefaultApiResponse;
import com.selmetix.app.utils.entity.LoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * It's a repository for authentication.
 * It contains public methods that are created for authentication
 */
public class AuthorizationRepository extends BaseApiRepository {

    private AuthorizationService authorizationService;
    /**
     * Holds only password-reset subscriptions; login and sign-up use callback helpers and never
     * add to it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private CognitoAuthHelper cognitoAuthHelper;
    private MqttAuthHelper mqttAuthHelper;

    /**
     * All three collaborators are created once per repository, and CognitoAuthHelper receives the
     * context from App.getContext().
     */
    public AuthorizationRepository() {
        this.authorizationService = createApiService(AuthorizationService.class);
        this.cognitoAuthHelper = new CognitoAuthHelper(App.getContext());
        this.mqttAuthHelper = new MqttAuthHelper();
    }

    /**
     * Login user by email and password
     *
     * @param email                       email
     * @param password                    password
     * @param isLoginAfterRegistration    whether the MQTT user has to be registered before login
     * @param completeListener            listener for result
     */
    public void loginUser(
            String email,
            String password,
            boolean isLoginAfterRegistration,
            CompleteListener<LoginResponse> completeListener
    ) {
        // The MQTT step starts inside this success callback, so it runs only after Cognito has
        // accepted the email and password.
        cognitoAuthHelper.login(email, password, new CognitoAuthHelper.LoginInterface() {
            @Override
            public void onSuccess(String uid, String username, String token) {
                // True takes the MQTT register-then-login path used right after sign-up; false
                // only logs in to MQTT.
                if (isLoginAfterRegistration) {
                    mqttAuthHelper.registerAndLogin(email, new MqttAuthHelper.OnActionCompleteListener() {
                        @Override
                        public void onSuccess() {
                            // The response carries the Cognito username and token; the MQTT step
                            // contributes only success or failure.
                            completeListener.onCompleted(new LoginResponse(username, token));
                        }

                        @Override
                        public void onFail(Throwable error) {
                            completeListener.onError(error);
                        }
                    });
                } else {
                    mqttAuthHelper.justLogin(email, new MqttAuthHelper.OnActionCompleteListener() {
                        @Override
                        public void onSuccess() {
                            completeListener.onCompleted(new LoginResponse(username, token));
                        }

                        @Override
                        public void onFail(Throwable error) {
                            completeListener.onError(error);
                        }
                    });
                }
            }

            @Override
            public void onPassportIncorrect() {
                // Each Cognito failure case becomes a Throwable with a fixed message, so callers
                // tell cases apart by getMessage(), for example "ERROR_USER_NOT_FOUND" versus
                // "ERROR_NO_INTERNET".
                completeListener.onError(new Throwable("ERROR_PASSPORT_INCORRECT"));
            }

            @Override
            public void onUserNotFound() {
                completeListener.onError(new Throwable("ERROR_USER_NOT_FOUND"));
            }

            @Override
            public void onError(String error) {
                // Any other error text from the helper is passed on unchanged as the message.
                completeListener.onError(new Throwable(error));
            }

            @Override
            public void onInternetError() {
                completeListener.onError(new Throwable("ERROR_NO_INTERNET"));
            }

            @Override
            public void onUserNotConfirmed() {
                completeListener.onError(new Throwable("ERROR_USER_NOT_CONFIRMED"));
            }


        });
    }

    /**
     * Send user's data for register
     *
     * @param email            email
     * @param password         password
     * @param completeListener listener for result
     */
    public void sendUserSignUpRequest(
            String email,
            String password,
            CompleteListener<String> completeListener
    ) {
            // Unlike loginUser, there is no MQTT step here; the listener receives the user id
            // string reported by CognitoAuthHelper.
            cognitoAuthHelper.registerAndLogin(email, password, new CognitoAuthHelper.RegisterInterface() {
                @Override
                public void onSuccess(String userId) {
                    completeListener.onCompleted(userId);
                }

                @Override
                public void onError(Exception e) {
                    completeListener.onError(e);
                }
            });
    }

    /**
     * Reset user's password
     *
     * @param email            user's email
     * @param completeListener listener for result
     */
    public void sendPasswordResetRequest(
            String email,
            CompleteListener<DefaultApiResponse> completeListener
    ) {
        UserRequest userRequest = new UserRequest(email, null, "reset");
        userRequest.email = email.toLowerCase();
        // Adding the subscription to the composite lets clear cancel a reset still in flight.
        disposable.add(authorizationService.resetPasswordUser(userRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(completeListener::onCompleted, completeListener::onError));
    }

    @Override
    public void clear() {
        // A disposed CompositeDisposable immediately disposes anything added later, so a reset
        // request made after clear never reports back; clear must be the last call on this
        // repository.
        disposable.dispose();
    }

}
