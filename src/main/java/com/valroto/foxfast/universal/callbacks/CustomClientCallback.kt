package com.valroto.foxfast.universal.callbacks

/**
 * Implementers must handle every method, because unlike WebAppInterfaceCallback, nothing here has
 * a default body.
 */
interface CustomClientCallback {
    /**
     * Called when the current page has finished loading
     */
    fun onPageFinished(url: String)

    /**
     * Callback used to hand the given email address to the native email client
     */
    fun onLoadEmailClientCallback(email: String)

    /**
     * Called with a link that should be opened outside the app
     */
    fun onExternalLink(url: String)

    /**
     * Called when the Multi Factor Authentication info page loads
     */
    fun onMFAInfoPageLoad()
}
