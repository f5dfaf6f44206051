/*
 * Implementers receive the sign-in service's result through the one call handleSignInResponse.
 */
package clientapi;

import signindata.SignInResponse;

/**
 * Handles the sign-in service's answer.
 */
public interface SignInClientCallbacks {
    void handleSignInResponse(SignInResponse response);
}
