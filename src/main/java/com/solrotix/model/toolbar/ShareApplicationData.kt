/*
 * Holds an app origin and an app URL for sharing; either may be null.
 */
package com.solrotix.model.toolbar

data class ShareApplicationData(val appOrigin: String?, val appUrl: String?)
