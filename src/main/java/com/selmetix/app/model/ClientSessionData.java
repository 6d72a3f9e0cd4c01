/*
 * Holds the session values for a signed-in client: how they authenticated, a client id, an auth id
 * and an identity id. The constructor sets all four together, and each can be replaced later
 * through its setter. Nothing here checks any of them for null.
 */
package com.selmetix.app.model;

/**
 * A POJO to store the user session data.
 */
public class ClientSessionData {

    private AuthType authType;
    private String clientId;
    private String authID;
    private String identityId;

    public ClientSessionData(AuthType authType, String clientId, String authID, String identityId){
        this.authType = authType;
        this.clientId = clientId;
        this.authID = authID;
        this.identityId = identityId;
    }

    public AuthType getAuthType() {
        return authType;
    }

    public void setAuthType(AuthType authType) {
        this.authType = authType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAuthID() {
        return authID;
    }

    public void setAuthID(String authID) {
        this.authID = authID;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    /**
     * Two sign-in kinds are distinguished, so any code that switches on this enum sees only
     * FACEBOOK and EMAIL.
     */
    public enum AuthType{
        FACEBOOK, EMAIL
    }
}
