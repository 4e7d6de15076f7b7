/*
 * Two no-argument outcomes, intent processing finished or a stream title error, and implementers
 * must handle both.
 */
package com.valroto.foxfast.universal.callbacks;

public interface HSSPlayerIntentCallback {
    void onProcessIntentFinishedCallback();
    void onErrorProcessingStreamTitle();
}
