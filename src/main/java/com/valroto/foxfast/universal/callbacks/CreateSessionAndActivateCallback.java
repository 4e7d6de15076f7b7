/*
 * Carries a single int status code, with no session data passed back.
 */
package com.valroto.foxfast.universal.callbacks;

public interface CreateSessionAndActivateCallback {
    void onSessionCreatedAndActivated(int statusCode);
}
