package com.selmetix.app.utils.entity;

/**
 * Reply of the sign-up and password-reset calls, which carry nothing the app reads: success is
 * the call completing.
 */
public class DefaultApiResponse {
}
