/*
 * Wraps an AWS Cognito user pool for email sign-up, login, session tokens, password reset and
 * change, profile attributes and account deletion, plus identity-pool credentials and Facebook
 * federation through the mobile client. Each instance owns one CognitoUserPool built in its
 * constructor, and the SDK's background calls report to anonymous handlers that turn results and
 * exceptions into the small listener interfaces declared here. Email login is a chain: a pool
 * session first, then mobile client initialization through AWSWyndManager, then a second sign-in
 * through CognitoAuthHelperNew, and only then success. Static helpers map sign-up exceptions to
 * numeric codes, trim service messages for display and fetch the identity id.
 */
package com.selmetix.app.utils;

import android.content.Context;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.IdentityProvider;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.facebook.AccessToken;
import com.selmetix.app.application.App;
import com.selmetix.app.application.Preferences;
import com.selmetix.app.aws.AWSWyndManager;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.utils.log.TestLog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Instance methods depend on the pool built in the constructor, while the static members (error
 * mapping, message trimming, the credentials provider and the identity id lookup) work without an
 * instance.
 */
public class CognitoAuthHelper {

    private static final String TAG = "CognitoAuthHelper";

    public static final String ERROR_USER_NOT_CONFIRMED = "ERROR_USER_NOT_CONFIRMED";
    public static final String ERROR_USER_NOT_FOUND = "ERROR_USER_NOT_FOUND";
    public static final String ERROR_PASSPORT_INCORRECT = "ERROR_PASSPORT_INCORRECT";
    public static final String ERROR_NO_INTERNET = "ERROR_NO_INTERNET";

    /**
     * Codes returned by getSignUpErrorCode, one per failure kind it can tell apart, with 663 as
     * the fallback.
     */
    public static final int CODE_USER_ALREADY_EXISTS = 660;
    public static final int CODE_INVALID_PASSWORD = 661;
    public static final int CODE_NETWORK_ERROR = 662;
    public static final int CODE_UNKNOWN_ERROR = 663;


    /**
     * The two specific checks must come before the client-error test, because
     * UsernameExistsException and InvalidPasswordException are service exceptions, and
     * AmazonServiceException itself extends AmazonClientException. Example: a duplicate email
     * gives 660, a rejected password gives 661, a request that never reached the service gives
     * 662, and a null argument or any other service error gives 663.
     */
    public static int getSignUpErrorCode(Throwable error) {
        if(error instanceof UsernameExistsException) {
            return CODE_USER_ALREADY_EXISTS;
        }
        if(error instanceof InvalidPasswordException) {
            return CODE_INVALID_PASSWORD;
        }
        // A client exception that is not a service exception means the request failed on the
        // device side, such as having no connection, so it is reported as a network error.
        if(error instanceof AmazonClientException && !(error instanceof AmazonServiceException)) {
            return CODE_NETWORK_ERROR;
        }
        return CODE_UNKNOWN_ERROR;
    }

    private static String CLIENT_ID = "YOUR_COGNITO_CLIENT_ID";
    private static String USER_POOL_ID = "YOUR_COGNITO_USER_POOL_ID";
    private static String IDENTITY_POOL_ID = "YOUR_COGNITO_IDENTITY_POOL_ID";
    private static String CLIENT_SECRET;
    /**
     * Public and mutable, but the pool captures it in the constructor, so changing it later only
     * affects pools and credentials providers created afterwards.
     */
    public static Regions REGION = Regions.US_WEST_2;

    /**
     * Attribute keys in the user pool, where the "custom:" prefix marks pool-defined attributes;
     * getUserDetails and updateUserDetails read and write these names.
     */
    private static String ATTRIBUTE_FIRST_NAME = "custom:firstName";
    private static String ATTRIBUTE_LAST_NAME = "custom:lastName";
    private static String ATTRIBUTE_EMAIL = "email";
    private static String ATTRIBUTE_STREET = "custom:street";

    public interface OnPasswordChangeCallback{
        void onSuccess();
        void onError(String text);
    }

    /**
     * Any of the three values passed to onSuccess can be null when that attribute is not set on
     * the user.
     */
    public interface onGetUserDetailsCallback {
        void onSuccess(String firstName, String lastName, String email);
        void onError(String text);
    }

    /**
     * Receives the result of getIdentityIdAsync, which can arrive either right away on the calling
     * thread or later from the initialization callback.
     */
    public interface IClientIdReceiver {
        void onClientIdReceived(String clientId);

        void onError(Exception e);
    }

    /**
     * Reads the current user's attributes, adds one fixed custom attribute, and writes the whole
     * set back. The outcome is only logged and nothing is reported to a caller. It needs a current
     * user in the pool.
     */
    public void updateProfile(){
        userPool.getCurrentUser().getDetailsInBackground(new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                cognitoUserDetails.getAttributes().addAttribute("custom:andorid_test", "sdfsdf");
                userPool.getCurrentUser().updateAttributesInBackground(cognitoUserDetails.getAttributes(), new UpdateAttributesHandler() {
                    @Override
                    public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
                        Log.d(TAG, "success");
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        Log.d(TAG, "failed");
                    }
                });
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    public interface onUpdateUserDetailsCallback {
        void onSuccess();
        void onError(String text);
    }

    public interface onGetUserNameDetailsCallback {
        void onSuccess(String userName);
        void onError(String text);
    }

    /**
     * onCodeSent hands over the SDK continuation; the caller sets the new password and code on it
     * and continues it, which later leads to onSuccess, onCodeMismatch or onError.
     */
    public interface ResetPasswordListener {
        void onCodeMismatch();
        void onCodeSent(ForgotPasswordContinuation forgotPasswordContinuation);
        void onError(Exception exception);
        void onSuccess();
    }

    public interface ConfirmPasswordListener {
        void onError(Exception exception);
        void onPasswordConfirmed();
    }

    /**
     * onError can receive null, both when an MFA code or a challenge is requested and when
     * formatException finds no message.
     */
    public interface LoginInterface {
        void onSuccess(String userId, String userName, String idToken);
        void onUserNotConfirmed();
        void onUserNotFound();
        void onPassportIncorrect();
        void onInternetError();
        void onError(String error);
    }

    public interface OnSessionInterface {
        void onSuccess(String idToken);
        void onError(String error);
        /**
         * Called when there is no usable cached session, so the user has to log in again.
         */
        void onAuthorizationNeeded();
    }

    public interface RegisterInterface {
        void onSuccess(String userId);
        void onError(Exception exception);
    }

    public interface OnUserDeleteCallback {
        void onSuccess();
        void onError(String text);
    }

    /**
     * Created once per instance. Every instance method reaches users through it, either by email
     * through getUser or as the locally cached signed-in user through getCurrentUser.
     */
    private CognitoUserPool userPool;

    public CognitoAuthHelper(Context context) {
        // CLIENT_SECRET is never assigned here, so the pool is built with a null secret.
        userPool = new CognitoUserPool(context, USER_POOL_ID, CLIENT_ID, CLIENT_SECRET, REGION);
    }

    /**
     * Starts the forgot-password flow for the given username. The SDK first calls getResetCode,
     * and this method does not finish the flow itself. The listener must continue the
     * continuation, and only then does onSuccess or onFailure fire.
     */
    public void resetPassword(String email, ResetPasswordListener listener) {
        userPool.getUser(email).forgotPasswordInBackground(new ForgotPasswordHandler() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation) {
                listener.onCodeSent(forgotPasswordContinuation);
            }

            @Override
            public void onFailure(Exception exception) {
                // A wrong code only shows up after the continuation is continued, so it is split
                // out for its own callback; every other failure goes to onError unchanged.
                if(exception instanceof CodeMismatchException) {
                    listener.onCodeMismatch();
                } else {
                    listener.onError(exception);
                }
            }
        });
    }

    /**
     * An alternative to continuing the reset continuation: it submits the emailed code and new
     * password directly. getResetCode is not expected on this path, so it is left empty.
     */
    public void confirmPassword(String email, String newPassword, String confirmationCode, ConfirmPasswordListener listener) {
        userPool.getUser(email).confirmPasswordInBackground(newPassword, confirmationCode, new ForgotPasswordHandler() {
            @Override
            public void onSuccess() {
                listener.onPasswordConfirmed();
            }

            @Override
            public void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation) {

            }

            @Override
            public void onFailure(Exception exception) {
                listener.onError(exception);
            }
        });
    }

    /**
     * The email is normalized before use, so the same formatted address is used for the pool user,
     * the stored credentials and the second sign-in. Success needs three steps in order: a pool
     * session, mobile client initialization, and the CognitoAuthHelperNew sign-in. A failure in
     * either later step is reported through onError with the exception's localized message.
     */
    public void login(String mEmail, final String password, final LoginInterface loginInterface) {
        FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_1");
        final String email = FormatterUtils.formatEmail(mEmail);

        userPool.getUser(email).getSessionInBackground(new AuthenticationHandler() {
            @Override
            public void onSuccess(final CognitoUserSession cognitoUserSession, CognitoDevice device) {
                // Login and password are saved as soon as the pool session succeeds, before the
                // later steps run, so they stay stored even when those steps fail.
                Preferences.saveUserLoginAndPassword(email, password);
                // The id token and username are captured here, from the first session, and passed
                // to onSuccess after the second sign-in completes.
                final String idToken = cognitoUserSession.getIdToken().getJWTToken();
                final String userName = cognitoUserSession.getUsername();
                Log.d(TAG, "On Login success. UserName: " + userName);
                FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_2");
                AWSWyndManager.getInstance().initializeMobileClient(new Callback<UserStateDetails>() {
                    @Override
                    public void onResult(UserStateDetails result) {
                        FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_3");
                        CognitoAuthHelperNew.signIn(email, password, new com.amazonaws.mobile.client.Callback<SignInResult>() {
                            @Override
                            public void onResult(SignInResult result) {
                                FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_3_SUCCESS");
                                // The user id is read from a fresh pool user for the same email
                                // instead of from the session.
                                String userId = userPool.getUser(email).getUserId();
                                loginInterface.onSuccess(userId, userName, idToken);
                            }

                            @Override
                            public void onError(Exception e) {
                                FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_3_ERROR", e.getLocalizedMessage());
                                loginInterface.onError(e.getLocalizedMessage());
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_2_ERROR", e.getLocalizedMessage());
                        loginInterface.onError(e.getLocalizedMessage());
                    }
                });
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String s) {
                // The SDK asks for credentials because no cached session exists, so it gets the
                // normalized email and password with no validation data, and continueTask resumes
                // authentication.
                authenticationContinuation.setAuthenticationDetails(new AuthenticationDetails(email, password, null));
                authenticationContinuation.continueTask();
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
                // MFA is not supported in this flow: the continuation is never continued, so the
                // login ends here with a null error text.
                loginInterface.onError(null);
                Log.e(TAG, "Login error: getMFACode " + multiFactorAuthenticationContinuation.getParameters());
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation challengeContinuation) {
                loginInterface.onError(null);
                Log.e(TAG, "Login error: authenticationChallenge " + challengeContinuation.getParameters());
            }

            @Override
            public void onFailure(Exception exception) {
                // The order matters: the three specific Cognito exceptions are service exceptions,
                // so they must be tested before the client-only branch, which would otherwise
                // catch nothing of theirs. Anything left over is trimmed by formatException before
                // it reaches onError.
                if(exception instanceof UserNotFoundException) {
                    FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_USER_NOT_FOUND");
                    loginInterface.onUserNotFound();
                } else
                if(exception instanceof NotAuthorizedException) {
                    FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_PASSWORD_WRONG");
                    loginInterface.onPassportIncorrect();
                } else
                if(exception instanceof UserNotConfirmedException) {
                    FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_USER_NOT_CONFIRMED");
                    loginInterface.onUserNotConfirmed();
                } else
                if(exception instanceof AmazonClientException && !(exception instanceof AmazonServiceException)) {
                    FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_AMAZON_CLIENT_ERROR", exception.toString());
                    loginInterface.onInternetError();
                } else {
                    FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_AMAZON_NOT_DEFINED_ERROR", exception.toString());
                    loginInterface.onError(formatException(exception));
                }
                exception.printStackTrace();
            }
        });
    }

    // Lower-cases the address and strips a "+tag" suffix from the local part
    private String formatEmail(String mEmail) {
        String email = mEmail.toLowerCase();
        if(email.contains("+") && email.indexOf("+") < email.indexOf("@")){
            int index = email.indexOf("+");
            int index2 = email.indexOf("@");

            String firstSubString = email.substring(0, index);
            String secondSubString = email.substring(index2);
            email = firstSubString + secondSubString;
        }
        return email;
    }

    /**
     * Signs up with the normalized email as the username and a fixed "custom:role" of "user". The
     * new user is not confirmed here, and the id reported on success is the username the pool user
     * holds.
     */
    public void register(String mEmail,String password, final RegisterInterface registerInterface) {
        CognitoUserAttributes userAttributes = new CognitoUserAttributes();
        final String email = formatEmail(mEmail);
        userAttributes.addAttribute("custom:role", "user");
        userPool.signUpInBackground(email, password, userAttributes, null, new SignUpHandler() {
            @Override
            public void onSuccess(CognitoUser cognitoUser, SignUpResult signUpResult) {
                String userName = cognitoUser.getUserId();
                Log.d(TAG, "On Registration success. UserId: " + userName);
                registerInterface.onSuccess(cognitoUser.getUserId());
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                registerInterface.onError(exception);
            }
        });
    }
    
    
    /**
     * Same sign-up as register, except that the normalized email is also stored as the standard
     * email attribute instead of setting a role. Success reports the new user's id and does not
     * open a session.
     */
    public void registerAndLogin(String mEmail,String password, final RegisterInterface registerInterface) {
        CognitoUserAttributes userAttributes = new CognitoUserAttributes();
        final String email = formatEmail(mEmail);
        userAttributes.addAttribute(ATTRIBUTE_EMAIL, email);
        FirebaseUtils.sendEvent("EVENT_COGNITO_REGISTER_EMAIL");
        userPool.signUpInBackground(email, password, userAttributes, null, new SignUpHandler() {
            @Override
            public void onSuccess(CognitoUser cognitoUser, SignUpResult signUpResult) {
                String userName = cognitoUser.getUserId();
                Log.d(TAG, "On Registration success. UserId: " + userName);
                FirebaseUtils.sendEvent("EVENT_COGNITO_REGISTER_EMAIL_SUCCEESS");
                registerInterface.onSuccess(cognitoUser.getUserId());
            }

            @Override
            public void onFailure(Exception exception) {
                FirebaseUtils.sendEvent("EVENT_COGNITO_REGISTER_EMAIL_FAILED", exception.getMessage());
                exception.printStackTrace();
                registerInterface.onError(exception);
            }
        });
    }

    // Keeps only the part of the message before the first "("
    public static String formatException(Exception e) {
        // Example: the message "Bad code (Service: X)" gives "Bad code " with its trailing space
        // kept, and a message with no "(" comes back whole. A message starting with "(" gives an
        // empty string, since split keeps a leading empty element, while a null or empty message
        // gives null.
        Log.getStackTraceString(e);
        String formattedString = e.getMessage();
        if(formattedString != null && formattedString.length() > 0) {
            formattedString = formattedString.split("\\(")[0];
        } else {
            formattedString = null;
        }

        return formattedString;
    }

    public static String formatException(String msg) {
        // Wraps the text in an Exception so that both overloads trim the same way, and a null
        // message comes back as null.
        return formatException(new Exception(msg));
    }

    public CognitoUser getUser() {
        return userPool.getCurrentUser();
    }

    public void signOut() {
        // Guards against having no cached user, so calling it when nobody is signed in does
        // nothing.
        if(userPool != null && userPool.getCurrentUser() != null) {
            userPool.getCurrentUser().signOut();
        }
    }

    /**
     * Acts on the cached current user, which needs a valid session; errors reach the callback
     * already trimmed by formatException.
     */
    public void changePassword(String oldPassword, String newPassword, final OnPasswordChangeCallback onPasswordChangeCallback) {
        userPool.getCurrentUser().changePasswordInBackground(oldPassword, newPassword, new GenericHandler() {
            @Override
            public void onSuccess() {
                onPasswordChangeCallback.onSuccess();
            }

            @Override
            public void onFailure(Exception exception) {
                onPasswordChangeCallback.onError(formatException(exception));
            }
        });
    }

    public void deleteUser(final OnUserDeleteCallback callback) {
        userPool.getCurrentUser().deleteUserInBackground(new GenericHandler() {
            @Override
            public void onSuccess() {
                // After the account is deleted, the local user is also signed out, so no cached
                // tokens remain for the removed account.
                userPool.getCurrentUser().signOut();
                callback.onSuccess();
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onError(formatException(exception));
            }
        });
    }


    /**
     * Gets the id token of the cached user, refreshing it through the SDK when needed. If the SDK
     * asks for credentials, the continuation is dropped and onAuthorizationNeeded fires instead,
     * while MFA and challenges report a null error.
     */
    public void getToken(final OnSessionInterface onSessionInterface) {
       userPool.getCurrentUser().getSessionInBackground(new AuthenticationHandler() {

           @Override
           public void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice device) {
               onSessionInterface.onSuccess(cognitoUserSession.getIdToken().getJWTToken());
           }

           @Override
           public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String s) {
               onSessionInterface.onAuthorizationNeeded();
           }

           @Override
           public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
               onSessionInterface.onError(null);
           }

           @Override
           public void authenticationChallenge(ChallengeContinuation challengeContinuation) {
               onSessionInterface.onError(null);
           }

           @Override
           public void onFailure(Exception exception) {
               onSessionInterface.onError(formatException(exception));
           }
       });
    }

    public void confirmSignUp(String email, String code, GenericHandler genericHandler) {
        // The false argument turns off forced alias creation, so confirmation fails if another
        // user already holds the same alias.
        userPool.getUser(email).confirmSignUpInBackground(code, false, genericHandler);
    }

    public void resendConfirmationCode(String email, VerificationHandler verificationHandler) {
        userPool.getUser(email).resendConfirmationCodeInBackground(verificationHandler);
    }



    /**
     * Builds a new caching provider for the identity pool on each call, using the application
     * context from App and the shared REGION.
     */
    public static AWSCredentialsProvider getCredentionalsProvider() {
        return new CognitoCachingCredentialsProvider(
                App.getContext(),
                IDENTITY_POOL_ID,
                REGION);
    }

    public void getUserName(final onGetUserNameDetailsCallback callback) {
                // Uses the synchronous getSession instead of getSessionInBackground, so the
                // network work and the callback run on the calling thread. Any request for
                // credentials, MFA or a challenge reports a null error instead of continuing.
                userPool.getCurrentUser().getSession(new AuthenticationHandler() {
                    @Override
                    public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                        callback.onSuccess(userSession.getUsername());
                    }

                    @Override
                    public void getAuthenticationDetails(AuthenticationContinuation continuation, String UserId) {
                        callback.onError(null);
                    }

                    @Override
                    public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
                        callback.onError(null);
                    }

                    @Override
                    public void authenticationChallenge(ChallengeContinuation continuation) {
                        callback.onError(null);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        callback.onError(formatException(exception));
                    }
                });

    }

    public void getUserDetails(final onGetUserDetailsCallback callback) {
        getUser().getDetailsInBackground(new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                // Missing attributes come back as null from the map and are passed on as they are.
                Map<String, String> attributes = cognitoUserDetails.getAttributes().getAttributes();
                String firstName = attributes.get(ATTRIBUTE_FIRST_NAME);
                String lastName = attributes.get(ATTRIBUTE_LAST_NAME);
                String email = attributes.get(ATTRIBUTE_EMAIL);

                callback.onSuccess(firstName, lastName, email);
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                callback.onError(formatException(exception));
            }
        });
    }

    /**
     * Fetches all current attributes first, so the update sends the full set with only the two
     * name values replaced or added. getUser is called again for the update, which reads the
     * current user a second time.
     */
    public void updateUserDetails(final String newFirstName, final String newLastName, final onUpdateUserDetailsCallback callback) {
        getUser().getDetailsInBackground(new GetDetailsHandler() {
            @Override
            public void onSuccess(CognitoUserDetails cognitoUserDetails) {
                CognitoUserAttributes attributes = cognitoUserDetails.getAttributes();

                attributes.addAttribute(ATTRIBUTE_FIRST_NAME, newFirstName);
                attributes.addAttribute(ATTRIBUTE_LAST_NAME, newLastName);

                getUser().updateAttributesInBackground(attributes, new UpdateAttributesHandler() {
                    @Override
                    public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        exception.printStackTrace();
                        callback.onError(formatException(exception));
                    }
                });
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                callback.onError(formatException(exception));
            }
        });
    }

    /**
     * The work runs on a new thread through RxJava. It needs a current Facebook access token,
     * because its token is handed to federatedSignIn once the mobile client has been initialized,
     * and both steps report failures to completeListener.onError.
     */
    public void federateWithFacebook(Context context, BaseApiRepository.CompleteListener<UserStateDetails> completeListener) {
        log("Start federateWithFacebook");
        // The emitted value is ignored; the Observable only serves to move the body off the
        // calling thread.
        Observable.just(1).subscribeOn(Schedulers.newThread()).subscribe(integer -> {
            log("Facebook provider setupped");
            AWSWyndManager.getInstance().initializeMobileClient(new Callback<UserStateDetails>() {
                @Override
                public void onResult(UserStateDetails result) {
                    AWSMobileClient.getInstance().federatedSignIn(IdentityProvider.FACEBOOK.toString(),
                            AccessToken.getCurrentAccessToken().getToken(),
                            new Callback<UserStateDetails>() {
                                @Override
                                public void onResult(UserStateDetails result) {
                                    log("Facebook federatedSignIn. Success " + result);
                                    FirebaseUtils.sendEvent("EVENT_IDENTITY_MANAGER_SIGNED_IN_FB");
                                    completeListener.onCompleted(result);
                                }

                                @Override
                                public void onError(Exception e) {
                                    log("Facebook federatedSignIn. onError " + e);
                                    completeListener.onError(e);

                                }
                            });
                }

                @Override
                public void onError(Exception e) {
                    log("Facebook initializeMobileClient. onError " + e);
                    completeListener.onError(e);
                }
            });
        });
    }

    /**
     * Writes each message both to the Android log under TAG and to TestLog with an "AUTHORIZATION:
     * " prefix.
     */
    private static void log(String message) {
        Log.d(TAG, message);
        TestLog.write("AUTHORIZATION: " + message);
    }

    /**
     * Tries to read the identity id directly first. When getIdentityId throws a RuntimeException,
     * it initializes the mobile client and retries inside that callback, so the receiver may be
     * called synchronously or later from the initialization result.
     */
    public static void getIdentityIdAsync(IClientIdReceiver receiver) {
        try {
            receiver.onClientIdReceived(AWSMobileClient.getInstance().getIdentityId());
        } catch (RuntimeException e) {
            // Mobile client not ready yet: initialize it, then read the identity id
            AWSWyndManager.getInstance().initializeMobileClient(new Callback<UserStateDetails>() {
                @Override
                public void onResult(UserStateDetails result) {
                    FirebaseUtils.sendEvent("EVENT_COGNITO_LOGIN_EMAIL_3");
                    // The retry after initialization is not wrapped in a try block, so a second
                    // failure here is not sent to receiver.onError.
                    receiver.onClientIdReceived(AWSMobileClient.getInstance().getIdentityId());
                }

                @Override
                public void onError(Exception e) {
                    receiver.onError(e);
                }
            });
        }
    }

}
