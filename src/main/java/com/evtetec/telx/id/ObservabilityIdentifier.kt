/*
 * Keeps a provider-made string identifier, replaced on each refresh event and made unusable once
 * the refresh stream completes or fails.
 */
package com.evtetec.telx.id

import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class ObservabilityIdentifier(private val newIdentifierProvider: () -> String, refreshEvents: Observable<Unit>) {

    /**
     * Seeded at construction, so value() works before any refresh.
     */
    private val value: AtomicReference<String> = AtomicReference(newIdentifierProvider.invoke())
    private val expired: AtomicBoolean = AtomicBoolean(false)

    init {
        // A new identifier on every refresh event; once the stream fails or completes the identifier expires.
        refreshEvents.subscribe({ refresh() }, { invalidate() }, { invalidate() })
    }

    fun value(): String {
        // After expiry this throws IllegalStateException rather than return the last identifier.
        check(!expired.get()) { "Expired identifier should not be used anymore." }
        return value.get()
    }

    private fun refresh() {
        value.set(newIdentifierProvider.invoke())
    }

    private fun invalidate() {
        expired.set(true)
    }
}
