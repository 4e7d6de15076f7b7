/*
 * A no-argument signal for an environment item click, with one method.
 */
package com.valroto.foxfast.universal.callbacks;

public interface EnvironmentItemCallback {
    void onEnvironmentItemClicked();
}
