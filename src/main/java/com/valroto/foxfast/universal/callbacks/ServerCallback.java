package com.valroto.foxfast.universal.callbacks;

/**
 * The status is passed as a plain int; a lambda can implement this.
 */
public interface ServerCallback {
    void onServerCallback(int status);
}
