package com.selmetix.app.model.account;

/**
 * The signed-in account as the app keeps it in Preferences (as JSON). authType is
 * "AUTH_EMAIL_TYPE" or "AUTH_FACEBOOK_TYPE"; names and picture come from Facebook only.
 */
public class AccountData {
    private String firstName;
    private String lastName;
    private String email;
    private String authType;
    private String profilePictureUrl;

    public AccountData(String firstName, String lastName, String email, String authType) {
        this(firstName, lastName, email, authType, null);
    }

    public AccountData(String firstName, String lastName, String email, String authType, String profilePictureUrl) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.authType = authType;
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getAuthType() {
        return authType;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }
}
