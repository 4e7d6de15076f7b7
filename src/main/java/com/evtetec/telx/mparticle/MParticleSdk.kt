/*
 * Wraps the mParticle SDK singleton behind MParticleFacade: initialize starts it once, login and
 * logout switch the identified user, and the other methods record events, screens and user
 * attributes. Every call after initialize reads MParticle.getInstance() and does nothing when it
 * is null, so nothing is sent until initialize has started the SDK. The identity requests for
 * initialize, login and logout are all built by identityRequestFrom. A successful login or logout
 * carries the previous user's attributes over to the new user. Event attributes are sent as
 * strings, and commerce events gain a checkout step derived from their name.
 */
package com.evtetec.telx.mparticle

import com.evtetec.breadcrumb.BreadcrumbDelegate
import com.evtetec.extension.rx.safeComplete
import com.evtetec.telx.mparticle.identity.login.MParticleLoginIdentityStrategy
import com.mparticle.BaseEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.dataplan
import com.mparticle.commerce.CommerceEvent
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.identity.BaseIdentityTask
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityApiResult
import com.mparticle.kits.KitIntegration
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

/**
 * Key under which trackCommerceEvent repeats the numeric checkout step as a string custom
 * attribute.
 */
private const val CHECKOUT_STEP = "checkout_step"

/**
 * The injected loginIdentityStrategy is used only by login, to adjust the request from the current
 * user before it is sent.
 */
class MParticleSdk(private val loginIdentityStrategy: MParticleLoginIdentityStrategy) : BreadcrumbDelegate(), MParticleFacade {
    fun initialize(
        initializer: MParticleReceiverInitDataProvider,
        kits: Map<Int, Class<out KitIntegration>> = mapOf(),
        environment: MParticle.Environment
    ): Completable {
        // Completes at once if a singleton already exists; otherwise it completes when the first
        // identify task finishes, and an identify failure also completes rather than signalling an
        // error.
        return Completable.create { emitter: CompletableEmitter ->
            if (MParticle.getInstance() != null) {
                // The SDK is already initialized so don't re-initialize it.
                emitter.safeComplete()
            } else {
                val optionsBuilder = MParticleOptions.builder(initializer.context.applicationContext)
                    .credentials(initializer.apiKey, initializer.apiSecret)
                    .environment(environment)
                    .dataplan(initializer.dataPlanId, initializer.dataPlanVersion)
                    .identify(identityRequestFrom(initializer.identity).build())
                    .identifyTask(
                        BaseIdentityTask()
                            .addSuccessListener { emitter.safeComplete() }
                            .addFailureListener { emitter.safeComplete() }
                    )
                MParticle.start(optionsBuilder.addKits(kits).build())
            }
            // These two calls run on both branches after start, so push registration with
            // fcmSenderId and the disabled exception logging are applied again on every
            // subscription.
            MParticle.getInstance()?.Messaging()?.enablePushNotifications(initializer.fcmSenderId)
            MParticle.getInstance()?.disableUncaughtExceptionLogging()
        }
    }

    override fun login(
        identity: LoggedIn,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        // If the SDK has not been started, neither callback is invoked.
        MParticle.getInstance()?.Identity()?.let { identityApi ->
            val identityRequestBuilder = identityRequestFrom(identity)

            // The strategy gets the builder before build(), so anything it adds on top of
            // customerId and email goes into the login request.
            loginIdentityStrategy.apply(identityRequestBuilder, identityApi.currentUser, identity)

            identityApi
                .login(identityRequestBuilder.build())
                .addSuccessListener { identityApiResult: IdentityApiResult ->
                    copyUserAttributesToTheNewUser(identityApiResult)
                    onSuccess?.invoke()
                }
                .addFailureListener {
                    onFailure?.invoke()
                }
        }
    }

    override fun logout(
        identity: Anonymous,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        MParticle.getInstance()?.Identity()?.let { identityApi ->
            identityApi
                .logout(identityRequestFrom(identity).build())
                .addSuccessListener { identityApiResult: IdentityApiResult ->
                    copyUserAttributesToTheNewUser(identityApiResult)
                    onSuccess?.invoke()
                }
                .addFailureListener {
                    onFailure?.invoke()
                }
        }
    }

    /**
     * The previous user's whole attribute map is written onto the new user; when there is no
     * previous user, nothing is copied.
     */
    private fun copyUserAttributesToTheNewUser(identityApiResult: IdentityApiResult) {
        identityApiResult.previousUser?.let {
            // Copy over the attributes from the previous user into the next user.
            identityApiResult.user.setUserAttributes(it.userAttributes)
        }
    }

    /**
     * Skips redundant writes: for example, value 5 becomes "5", so a stored "5" means
     * setUserAttribute is not called.
     */
    override fun setUserAttribute(key: String, value: Any) {
        MParticle.getInstance()?.Identity()?.currentUser?.let { user ->
            if (stringedValue(value) != user.userAttributes[key]) {
                user.setUserAttribute(key, value)
            }
        }
    }

    /**
     * Compare-and-set: newValue is written only when the stored value equals expectedValue's
     * string form, and a null expectedValue matches only a key with no stored value.
     */
    override fun setUserAttribute(key: String, expectedValue: Any?, newValue: Any) {
        MParticle.getInstance()?.Identity()?.currentUser?.let { user ->
            if (stringedValue(expectedValue) == user.userAttributes[key]) {
                user.setUserAttribute(key, newValue)
            }
        }
    }

    override fun recordEvent(name: String, attributes: Map<String, Any>) {
        // Each value goes through toString, so 3.0 is sent as "3.0"; no event type is given to the
        // builder.
        val event = MPEvent.Builder(name)
            .customAttributes(attributes.mapValues { it.value.toString() })
            .build()

        MParticle.getInstance()?.logEvent(event)
    }

    override fun trackScreen(
        screenName: String,
        attributes: Map<String, String>?
    ) {
        MParticle.getInstance()?.logScreen(screenName, attributes)
    }

    override fun trackEvent(
        eventName: String,
        eventType: MParticleFacade.EventType,
        attributes: Map<String, String>?
    ) {
        // The facade's EventType is translated through mParticleEquivalent before the event is
        // built.
        val event = MPEvent.Builder(eventName, eventType.mParticleEquivalent)
            .customAttributes(attributes)
            .build()

        logEvent(event)
    }

    override fun trackCommerceEvent(
        eventName: String,
        product: Product,
        currency: String?,
        transactionAttributes: TransactionAttributes?,
        attributes: Map<String, String>?
    ) {
        // For example, "checkout" gives step 2, so the event carries checkoutStep 2 and the custom
        // attribute checkout_step = "2".
        val checkoutStep = checkoutEventToStep(eventName)
        val commerceEventBuilder = CommerceEvent.Builder(eventName, product)
            .checkoutStep(checkoutStep)
            .currency(currency)
            .customAttributes((attributes ?: mapOf()) + (CHECKOUT_STEP to checkoutStep.toString()))
        transactionAttributes?.let {
            commerceEventBuilder.transactionAttributes(it)
        }
        val event = commerceEventBuilder.build()
        logEvent(event)
    }

    private fun checkoutEventToStep(eventName: String): Int {
        // Any other name maps to 0; for example, "add_to_cart" gives step 0.
        return when (eventName) {
            "view_detail" -> 1
            "checkout" -> 2
            "purchase" -> 3
            else -> 0
        }
    }

    /**
     * Shared by trackEvent and trackCommerceEvent; it does nothing before initialization.
     */
    private fun logEvent(event: BaseEvent) {
        MParticle.getInstance()?.logEvent(event)
    }

    private fun identityRequestFrom(identity: Identity): IdentityApiRequest.Builder {
        // Starts from an empty user rather than the current one, so the request carries only the
        // identities set below.
        val builder = IdentityApiRequest.withEmptyUser()
        // Anonymous is sent as IdentityType.Other with its anonymousSwid, and LoggedIn as
        // customerId plus email; any other Identity leaves the builder empty.
        when (identity) {
            is Anonymous -> builder.userIdentity(MParticle.IdentityType.Other, identity.anonymousSwid)
            is LoggedIn -> {
                builder
                    .customerId(identity.swid)
                    .email(identity.email)
            }
        }
        return builder
    }

    // Attribute values are stored as strings, so compare against their string form.
    private fun stringedValue(value: Any?): Any? {
        // A list is compared element by element as strings, so listOf(1, 2) becomes ["1", "2"];
        // null stays null.
        return when (value) {
            is List<*> -> value.map { "$it" }
            else -> value?.let { "$it" }
        }
    }
}
