/*
 * A no-argument close signal with a single method, so a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface EnvironmentFragmentCallback {
    void onCloseButtonClicked();
}
