/*
 * Passes a RootToken with an int results size to one method.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.RootToken;

public interface TokenCallback {
    void onTokenReceived(RootToken value, int resultsSize);
}
