package com.selmetix.app.utils.entity;

/**
 * The outcome of a successful sign-in: the Cognito user name and its token.
 */
public class LoginResponse {
    private String username;
    private String token;

    public LoginResponse(String username, String token) {
        this.username = username;
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
