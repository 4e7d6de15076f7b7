/*
 * Contract for objects that can produce a Share.
 */
package com.evtetec.model

import com.evtetec.share.Share

interface Sharable {
    fun share(): Share
}
