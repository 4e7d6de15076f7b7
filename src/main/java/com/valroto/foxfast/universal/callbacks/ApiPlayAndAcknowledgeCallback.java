/*
 * Reports a Play item to a listener, paired with either a status code or a request code.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Play;

public interface ApiPlayAndAcknowledgeCallback {
    void onApiPlayAndAcknowledgeActivated(int statusCode, Play item);
    void onPlayApiSuccess(int requestCode, Play item);
}
