/*
 * Passes an int adapter position for an environment click to one method.
 */
package com.valroto.foxfast.universal.callbacks;

public interface EnvironmentAdapterCallback {
    void onEnvironmentAdapterClicked(int position);
}
