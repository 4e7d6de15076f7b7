/*
 * Registers adapter callbacks keyed by event class, with at most one adapter per receiver class in
 * each set. Every add overload funnels into the Class-based add, which creates the set on first
 * use or rejects a repeated event/receiver pair. Telx reads each set back through get when
 * transmitting.
 */
package com.evtetec.telx

class AdapterManager {
    private val adapterMap = mutableMapOf<Class<out TelxEvent>, MutableSet<EventAdapter<*, *>>>()

    internal operator fun get(clazz: Class<out TelxEvent>): MutableSet<EventAdapter<*, *>>? {
        return adapterMap[clazz]
    }

    /**
     * Lets callers register a lambda without passing Class objects, since E and R are taken from
     * the type arguments.
     */
    inline fun <reified E : TelxEvent, reified R : TelxReceiver> add(noinline consumer: (E, TelxContextChain, R) -> Unit) {
        add(E::class.java, R::class.java, consumer)
    }

    /**
     * Stops at the first duplicate, leaving the adapters added before it registered.
     */
    fun add(adapters: Collection<TelxAdapter<*, *>>) {
        adapters.forEach { add(it) }
    }

    fun <E : TelxEvent, R : TelxReceiver> add(adapter: TelxAdapter<E, R>): AdapterManager {
        return add(adapter.eventType, adapter.receiverType, adapter.processor)
    }

    fun <E : TelxEvent, R : TelxReceiver> add(eventType: Class<E>, receiverType: Class<R>, adapter: (E, TelxContextChain, R) -> Unit): AdapterManager {
        val existingAdapters = adapterMap[eventType]
        if (existingAdapters == null) {
            adapterMap.put(eventType, mutableSetOf(EventAdapter(eventType, receiverType, adapter)))
        } else {
            existingAdapters
                /**
                 * We can't just call "contains(...)" on the set here.  That would
                 * be comparing equality of instance of the EventAdapter.  Therefore,
                 * iterate to check if an adapter already exists with the
                 * event/receiver type classes combination.
                 */
                .find { it.receiverType == receiverType }
                ?.let {
                    // A second adapter for the same event and receiver class is an error, not a
                    // replacement. The first one stays registered.
                    throw IllegalArgumentException("Adapter already exists.  Event type: $eventType Receiver type: $receiverType")
                }
                ?: existingAdapters.add(EventAdapter(eventType, receiverType, adapter))
        }
        return this
    }

    internal fun clear() {
        adapterMap.clear()
    }
}
