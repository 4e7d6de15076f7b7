package com.evtetec.telx.mparticle

import com.mparticle.MParticle
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes

/**
 * Defines function that any consuming library can use to integrate with mParticle
 */
interface MParticleFacade {
    /**
     * Logs in the user whose identity is reflected in [identity]. [onSuccess] and [onFailure] are optional callbacks.
     */
    fun login(identity: LoggedIn, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null)

    /**
     * Logs out the user whose identity is reflected in [identity]. [onSuccess] and [onFailure] are optional callbacks.
     */
    fun logout(identity: Anonymous, onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null)

    /**
     * Sets a user attribute. If there exists an attribute, this call will overwrite that attribute.
     *
     * @param key The key name
     * @param value The value to associate with the key
     */
    fun setUserAttribute(key: String, value: Any)

    /**
     * Sets a user attribute using a compare-and-set concept. This function allows to set a user attribute
     * in situations where another concurrent process has possibly concurrently written the same attribute.
     *
     * @param key The key name
     * @param expectedValue The value that is expected to exist already
     * @param newValue The new value to associate with the key
     */
    fun setUserAttribute(key: String, expectedValue: Any?, newValue: Any)

    /**
     * Track a screen view
     *
     * @param screenName Unique name used to identify this screen event
     * @param attributes An Attributes Map to associate with this event (may be used to segment events and build audiences)
     */
    fun trackScreen(screenName: String, attributes: Map<String, String>?)

    /**
     * Track a generic event
     *
     * @param eventName Unique name used to identify this event
     * @param eventType The [EventType] for this event
     * @param attributes An Attributes Map to associate with this event (may be used to segment events and build audiences)
     */
    fun trackEvent(eventName: String, eventType: EventType, attributes: Map<String, String>?)

    /**
     * Track a generic commerce event
     *
     * @param eventName Unique name used to identify this event
     * @param attributes An Attributes Map to associate with this event (may be used to segment events and build audiences)
     */
    fun trackCommerceEvent(eventName: String, product: Product, currency: String?, transactionAttributes: TransactionAttributes?, attributes: Map<String, String>?)

    /**
     * Event types used with [MParticleFacade.trackEvent]
     * */
    enum class EventType(internal val mParticleEquivalent: MParticle.EventType){
        // Each constant wraps the SDK event type it maps to. mParticleEquivalent is internal, so
        // callers outside this module choose from these constants and never pass an SDK event type
        // themselves. Adding a constant means choosing its SDK equivalent here.
        NAVIGATION(MParticle.EventType.Navigation),
        OTHER(MParticle.EventType.Other)
    }
}

/**
 * The default key to track an attribute for country.
 */
@Suppress("PropertyName", "PrivatePropertyName")
const val USER_ATTRIBUTE_KEY_COUNTRY = "\$Country"
