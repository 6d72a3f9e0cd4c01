package com.selmetix.app.repository;

import com.selmetix.app.application.App;
import com.selmetix.app.base.repository.BaseApiRepository;
import com.selmetix.app.utils.CognitoAuthHelper;
import com.selmetix.app.utils.entity.UserDetailsResponse;

/**
 * A repository which provides  details related to User
 */
public class UserDetailsRepository extends BaseApiRepository{

    private CognitoAuthHelper authHelper ;


    /**
     * App.getContext() is read at construction, so the application context must already be set
     * before this repository is created.
     */
    public UserDetailsRepository(){
        this.authHelper =  new CognitoAuthHelper(App.getContext());
    }

    /***
     * fetch user details from cognito and provide them to the call back
     * @param completeListener
     */
    public void getUserDetails(CompleteListener<UserDetailsResponse> completeListener) {

        // Both fields and the error are handed to the listener unchanged. The error string becomes
        // the message of a plain Throwable, so callers only get text, not a typed cause.
        authHelper.getUserDetails(new CognitoAuthHelper.onGetUserDetailsCallback() {
            @Override
            public void onSuccess(String firstName, String lastName, String email) {
                completeListener.onCompleted(new UserDetailsResponse(firstName, lastName, email));
            }

            @Override
            public void onError(String error) {
                completeListener.onError(new Throwable(error));
            }
        });
    }

    /***
     * fetch user name from cognito and provide it to the call back
     * @param completeListener
     */
    public void getUserName(CompleteListener<String> completeListener) {

        authHelper.getUserName(new CognitoAuthHelper.onGetUserNameDetailsCallback() {
            @Override
            public void onSuccess(String firstName) {
                completeListener.onCompleted(firstName);
            }

            @Override
            public void onError(String error) {
                completeListener.onError(new Throwable(error));
            }
        });
    }

    /***
     * update User details for the provided values; on success completeListener receives null
     * @param newFirstName
     * @param newLastName
     * @param completeListener
     */
    public void updateUserDetails( String newFirstName,
                                   String newLastName,
                                   CompleteListener completeListener) {

        // The listener is a raw CompleteListener because success carries no value.
        authHelper.updateUserDetails(newFirstName, newLastName, new CognitoAuthHelper.onUpdateUserDetailsCallback() {
            @Override
            public void onSuccess() {
                completeListener.onCompleted(null);
            }

            @Override
            public void onError(String errorMessage) {
                completeListener.onError(new Throwable(errorMessage));
            }
        });
    }


    /***
     * delete the currently logged in user and send the result to the callback
     * @param completeListener
     */
    public void deleteUser(CognitoAuthHelper.OnUserDeleteCallback completeListener){
        // The caller's callback is wrapped rather than passed on directly. The error string is
        // forwarded as is, without being turned into a Throwable as the other methods do.
        authHelper.deleteUser(new CognitoAuthHelper.OnUserDeleteCallback() {
            @Override
            public void onSuccess() {
                completeListener.onSuccess();
            }

            @Override
            public void onError(String error) {
                completeListener.onError(error);
            }
        });
    }


    /**
     * The helper holds no state this repository has to release, so there is nothing to clean up.
     */
    @Override
    public void clear() {
        //nothing todo here
    }
}
