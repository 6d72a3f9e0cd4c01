/*
 * Carries an email, password and operation name for a user account request; the constants give the
 * operation values, and the constructor leaves phone null.
 */
package com.selmetix.app.model.dto;

public class UserRequest {

    public final static String REGISTRY_OPERATION = "registry";
    public final static String CONFIRM_OPERATION = "confirm";
    public final static String RESET_OPERATION = "reset";

    public String  email;
    public String  phone;
    public String  password;

    public String  operation;

    public UserRequest(String email, String password, String operation) {
        this.email = email;
        this.password = password;
        this.operation = operation;
    }
}
