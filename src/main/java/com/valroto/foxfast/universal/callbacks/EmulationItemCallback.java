/*
 * A no-argument signal for an emulation item click, so a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface EmulationItemCallback {
    void onEmulationItemClicked();
}
