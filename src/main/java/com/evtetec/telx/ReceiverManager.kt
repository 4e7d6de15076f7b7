/*
 * Holds at most one receiver per runtime class, which Telx looks up by exact class. add rejects a
 * second instance of the same class with IllegalArgumentException.
 */
package com.evtetec.telx

class ReceiverManager {
    private val receivers = mutableMapOf<Class<out TelxReceiver>, TelxReceiver>()

    internal operator fun get(clazz: Class<out TelxReceiver>): TelxReceiver? {
        return receivers[clazz]
    }

    fun add(receivers: Collection<TelxReceiver>) {
        receivers.forEach { add(it) }
    }

    fun add(vararg receiver: TelxReceiver) {
        receiver.forEach { add(it) }
    }

    fun add(receiver: TelxReceiver) {
        // Keyed by runtime class, so a subclass instance is stored separately from its parent.
        val classType = receiver::class.java
        require(!receivers.containsKey(classType)) { "Receiver type $classType has already been added." }
        receivers[classType] = receiver
    }

    internal fun receivers(): Collection<TelxReceiver> {
        return receivers.values
    }

    internal fun clear() {
        receivers.clear()
    }
}
