/*
 * Hands one Play item to a single method, and passes no status with it.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Play;

public interface PlayCallback {
    void onPlayCallback(Play item);
}
