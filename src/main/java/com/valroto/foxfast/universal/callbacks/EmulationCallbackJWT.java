/*
 * Returns a token String with an int status code, and passes no model object.
 */
package com.valroto.foxfast.universal.callbacks;

public interface EmulationCallbackJWT {
    void onEmulationCallbackJWT(String token, int statusCode);
}
