/*
 * Rating schemes whose toString yields the stored text, so VCHIP prints as v-chip.
 */
package com.evtetec.dtci.authentication.manager.authorizer.model

enum class RatingScheme(private val value: String) {
    VCHIP("v-chip"),
    MPAA("mpaa");

    override fun toString(): String = value
}
