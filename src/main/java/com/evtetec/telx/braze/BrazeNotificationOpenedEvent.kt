/*
 * Holds the details of an opened push notification; any field may be null.
 */
package com.evtetec.telx.braze

import com.evtetec.telx.TelxEvent

data class BrazeNotificationOpenedEvent(
    val campaignId: String?,
    val notificationId: Int?,
    val notificationTitle: String?,
    val deepLink: String?
) : TelxEvent
