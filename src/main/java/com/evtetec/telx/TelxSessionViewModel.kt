package com.evtetec.telx

import androidx.lifecycle.ViewModel
import com.evtetec.courier.CallbackCourier
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier

/**
 * Keeps the telemetry sessions across configuration changes; each event that reaches the root
 * through a session courier is consumed by every session.
 */
class TelxSessionViewModel(private val sessions: Set<TelxSession>) : ViewModel() {

    fun addSessionCouriers(courier: Courier): Courier =
        ConstantContextCourier(CallbackCourier.OnRootReachedCourier(courier) { event, chain ->
            sessions.forEach { it.consume(event, chain) }
        }, Unit)

    fun destroySessions() = sessions.forEach { it.destroy() }

    override fun onCleared() = destroySessions()
}
