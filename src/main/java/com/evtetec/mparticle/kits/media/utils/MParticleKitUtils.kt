/*
 * Helpers for the media kit: null cleanup and key renaming of attribute maps, live and focus
 * checks, and logging each media event in two forms.
 */
package com.evtetec.mparticle.kits.media.utils

import com.evtetec.mparticle.kits.media.NOT_APPLICABLE
import com.evtetec.mparticle.kits.media.UPDATE_FOCUS
import com.mparticle.MParticle
import com.mparticle.media.events.MediaEvent

/**
 * Drops null-valued entries, so {a=1, b=null} becomes {a=1}.
 */
internal fun <K, V> Map<K, V?>.filterNotNullValues() = this.mapNotNull { entry -> entry.value?.let { entry.key to it } }.toMap()

internal fun String?.valueOrNotApplicable() = this ?: NOT_APPLICABLE

/**
 * False when the content has no stream type.
 */
internal fun MediaEvent.isLive() = this.mediaContent.streamType?.equals("LIVE", true) ?: false

/**
 * Session start, end and focus updates pass even when the session is out of focus.
 */
internal fun MediaEvent.shouldBeLogged(sessionInFocus: Boolean): Boolean {
    return sessionInFocus ||
            eventName == UPDATE_FOCUS ||
            eventName == "Media Session Start" ||
            eventName == "Media Session End"
}

/**
 * Mutates the given map in place, moving values to new keys and keeping keys it does not
 * translate: {a=1, c=2} with {a→b} becomes {c=2, b=1}; a null map gives an empty map.
 */
internal fun translateKeys(attributes: MutableMap<String, String>?, keyTranslationMap: Map<String, String>) = attributes.also {
    keyTranslationMap.forEach { entry ->
        it?.remove(entry.key)?.let { value ->
            it[entry.value] = value
        }
    }
} ?: emptyMap()

/**
 * Builds a new map of translated keys only: {a=1, c=2} with {a→b} gives {b=1}.
 */
internal fun filterAndTranslateKeys(attributes: Map<String, String>?, keyTranslationMap: Map<String, String>) = attributes?.let { attrs ->
    mutableMapOf<String, String>().also { map ->
        keyTranslationMap.forEach { entry ->
            attrs[entry.key]?.let {
                map[entry.value] = it
            }
        }
    }
} ?: emptyMap()

/**
 * Logs the raw media event first, then its MPEvent form; a null instance logs nothing.
 */
internal fun MParticle?.logMediaEvent(mediaEvent: MediaEvent) {
    //Log the original media event
    this?.logEvent(mediaEvent)
    //Log the MPEvent
    this?.logEvent(mediaEvent.toMPEvent())
}
