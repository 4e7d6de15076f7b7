/*
 * Extends the mParticle Adobe kit so event attribute keys are renamed to Adobe media keys before
 * the parent kit handles the event, then drives the inherited media tracker for two specific media
 * event names. The rename happens first, so the parent kit and any session metadata both see the
 * renamed keys.
 */
package com.evtetec.mparticle.kits.adobe

import com.adobe.marketing.mobile.MediaTracker
import com.mparticle.BaseEvent
import com.mparticle.kits.ReportingMessage
import com.mparticle.media.events.MediaEvent

class AdobeKit : com.mparticle.kits.AdobeKit() {

    override fun logBaseEvent(event: BaseEvent): List<ReportingMessage> {
        event.customAttributes = event.customAttributes?.let {
            it.toAdobeAttributes()
        }

        val result = super.logBaseEvent(event)
        when (event) {
            is MediaEvent -> {
                // Only a MediaEvent with one of these exact, case-sensitive names touches the
                // tracker; every other event just passes through.
                when (event.eventName) {
                    "contentBoundaryChanged" -> contentBoundaryChange(event)
                    "Media Content End" -> contentEnd()
                    else -> {
                    }
                }
            }
        }

        return result
    }

    /**
     * Completes the current item and ends the session before starting a new session from this
     * event's content and resuming play; each step is skipped while mediaTracker is null.
     */
    private fun contentBoundaryChange(event: MediaEvent) {
        contentEnd()
        mediaTracker?.trackSessionEnd()
        val mediaObject = event.mediaContent.toMediaObject()
        val metaData = event.customAttributes
        mediaTracker?.trackSessionStart(mediaObject, metaData)
        mediaTracker?.trackPlay()
    }

    private fun contentEnd() {
        mediaTracker?.trackComplete()
    }
}
