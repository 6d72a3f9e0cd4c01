/*
 * A read-only holder: the three values are set once in the constructor and have no setters. Any of
 * them is null if null was passed.
 */
package com.selmetix.app.utils.entity;

/**
 * The user's names and e-mail as Cognito holds them.
 */
public class UserDetailsResponse {
    private String firstName;
    private String lastName;
    private String email;

    public UserDetailsResponse(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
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
}
