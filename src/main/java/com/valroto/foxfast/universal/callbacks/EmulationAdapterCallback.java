/*
 * Passes an int adapter position for an emulation click, and a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface EmulationAdapterCallback {
    void onEmulationAdapterClicked(int position);
}
