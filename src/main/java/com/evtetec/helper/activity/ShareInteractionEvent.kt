/*
 * Telemetry event for a share attempt or success, with optional content id and method.
 */
package com.evtetec.helper.activity

import com.evtetec.telx.TelxEvent

data class ShareInteractionEvent(
        val detail: ShareDetail,
        val contentType: String,
        val title: String,
        val contentId: String? = null,
        val method: String? = null): TelxEvent
