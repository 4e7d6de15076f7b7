/*
 * Ad load modes, each tied to an attribute key; toString gives the numeric code.
 */
package com.evtetec.mparticle.kits.media

enum class AdLoadType constructor(val key: String, val value: Int){
    LINEAR(AD_MODEL, 1),
    DYNAMIC(AD_LOAD_TYPE, 2);

    override fun toString(): String {
        return value.toString()
    }
}
