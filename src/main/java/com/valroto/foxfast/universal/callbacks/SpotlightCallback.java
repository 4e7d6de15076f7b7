/*
 * Passes one Spotlight object with an int size to a single method.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Spotlight;

public interface SpotlightCallback {
    void onSpotlightReceived(Spotlight spotlight, int spotlightSize);
}
