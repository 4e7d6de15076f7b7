package com.valroto.foxfast.universal.callbacks

import com.valroto.foxfast.universal.model.User

/**
 * Only onFF3 has a default body, so implementers that ignore FF3 values need not override it.
 */
interface WebAppInterfaceCallback {

    /**
     * Called to update the key chain with the given user
     */
    fun onUpdateKeyChain(user: User)

    /**
     * Called with the session token
     */
    fun onSessionToken(value: String)

    /**
     * Called with the FF3 value; ignored by default
     */
    fun onFF3(value: String) {}

    /**
     * Called with a value that should be opened in a web browser
     */
    fun onOpenInBrowser(value: String)
}
