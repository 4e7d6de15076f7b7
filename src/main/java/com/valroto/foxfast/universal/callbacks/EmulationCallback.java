/*
 * Returns an Emulation model together with an int status code to a single listener.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Emulation;

public interface EmulationCallback {
    void onEmulationCallback(Emulation emulation, int statusCode);
}
