/*
 * Implements MParticleFacade by turning each call into a lambda on the inherited actionQueue, and
 * each lambda delegates to one shared MParticleSdk. The queue is built with a Completable that
 * first resolves the initializer Single and initializes the SDK with its data, kits and
 * environment. It then runs every doOnInitialized hook against the SDK. Errors that the queue
 * reports go to queueExceptionHandler.
 */
package com.evtetec.telx.mparticle

import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.breadcrumb.BreadcrumbReceiver
import com.evtetec.telx.mparticle.identity.login.MParticleLoginIdentityStrategy
import com.mparticle.MParticle
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.kits.KitIntegration
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Private so that the one MParticleSdk passed in is shared by the superclass, the initialization
 * Completable and every delegating method.
 */
class MParticleReceiver  private constructor(
    private val sdkDelegate: MParticleSdk,
    initializer: Single<MParticleReceiverInitDataProvider>,
    doOnInitialized: List<(MParticleFacade) -> Completable>,
    kits: Map<Int, Class<out KitIntegration>> = mapOf(),
    environment: MParticle.Environment,
    queueExceptionHandler: (Throwable) -> Unit
) : BreadcrumbReceiver(sdkDelegate, ReceiverActionQueue(
    createInitialization(sdkDelegate, initializer, doOnInitialized, kits, environment),
    queueExceptionHandler)), MParticleFacade {

    /**
     * Builds the MParticleSdk from loginIdentityStrategy, which is Default unless given.
     */
    constructor(
        initializer: Single<MParticleReceiverInitDataProvider>,
        doOnInitialized: List<(MParticleFacade) -> Completable>,
        loginIdentityStrategy: MParticleLoginIdentityStrategy = MParticleLoginIdentityStrategy.Default,
        kits: Map<Int, Class<out KitIntegration>> = mapOf(),
        environment: MParticle.Environment,
        queueExceptionHandler: (Throwable) -> Unit
    ) : this(
        MParticleSdk(loginIdentityStrategy),
        initializer,
        doOnInitialized,
        kits,
        environment,
        queueExceptionHandler)

    override fun login(identity: LoggedIn, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        // onSuccess and onFailure go to the SDK unchanged; the queue decides when the lambda runs.
        actionQueue.add { sdkDelegate.login(identity, onSuccess, onFailure) }
    }

    override fun logout(identity: Anonymous, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        actionQueue.add { sdkDelegate.logout(identity, onSuccess, onFailure) }
    }

    override fun setUserAttribute(key: String, value: Any) {
        actionQueue.add { sdkDelegate.setUserAttribute(key, value) }
    }

    override fun setUserAttribute(key: String, expectedValue: Any?, newValue: Any) {
        actionQueue.add { sdkDelegate.setUserAttribute(key, expectedValue, newValue) }
    }

    override fun trackScreen(screenName: String, attributes: Map<String, String>?) {
        actionQueue.add { sdkDelegate.trackScreen(screenName, attributes) }
    }

    override fun trackEvent(eventName: String, eventType: MParticleFacade.EventType, attributes: Map<String, String>?) {
        actionQueue.add { sdkDelegate.trackEvent(eventName, eventType, attributes) }
    }

    override fun trackCommerceEvent(eventName: String, product: Product, currency: String?, transactionAttributes: TransactionAttributes?, attributes: Map<String, String>?) {
        actionQueue.add { sdkDelegate.trackCommerceEvent(eventName, product, currency, transactionAttributes, attributes)}
    }

    companion object {
        /**
         * Initializes the SDK, then runs every [doOnInitialized] action, ignoring their errors.
         */
        private fun createInitialization(
            sdk: MParticleSdk,
            initializer: Single<MParticleReceiverInitDataProvider>,
            doOnInitialized: List<(MParticleFacade) -> Completable>,
            kits: Map<Int, Class<out KitIntegration>>,
            environment: MParticle.Environment
        ): Completable {
            // Each hook function is called while this chain is assembled, at construction; only
            // the Completables it returns wait for initialization. onErrorComplete keeps one
            // failing hook from failing the merge or the others, and an empty list completes at
            // once.
            return initializer
                .flatMapCompletable {
                    // If the initializer or initialize fails, the error ends the chain and andThen
                    // never starts the hooks.
                    sdk.initialize(it, kits, environment)
                }
                .andThen(
                    Completable.merge(doOnInitialized.map { it(sdk).onErrorComplete() })
                )
        }
    }

}
