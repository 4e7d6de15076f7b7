/*
 * Holds one replaceable Courier reference, null until set; TelxAnalyticsTracker reads it on every
 * send, so an update applies immediately.
 */
package com.evtetec.dtci.media.player.telx.analytics

import com.evtetec.courier.Courier

class CourierRepository {

    private var courier: Courier? = null

    fun updateCourier(courier: Courier) {
        this.courier = courier
    }

    fun retrieveCourier(): Courier? = courier
}
