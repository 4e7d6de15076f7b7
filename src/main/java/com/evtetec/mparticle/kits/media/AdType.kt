/*
 * Ad insertion kinds with labels; parseAdType matches name or label case-insensitively, else
 * returns null.
 */
package com.evtetec.mparticle.kits.media

enum class AdType(val value: String) {
    CSAI("client side ads"),
    SSAI("server side ads");

    companion object {
        fun parseAdType(value: String): AdType? = values().firstOrNull { it.name.equals(value, true) || it.value.equals(value, true) }
    }
}
