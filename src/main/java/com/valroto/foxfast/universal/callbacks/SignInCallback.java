/*
 * Passes a SignInModel with an int result count to one method.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.SignInModel;

public interface SignInCallback {
    void onSignInDataReceived(SignInModel model, int resultCount);
}
