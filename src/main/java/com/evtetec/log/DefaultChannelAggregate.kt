package com.evtetec.log

import kotlin.collections.asSequence

internal class DefaultChannelAggregate : Channel, ChannelManager {
    /**
     * Facades expose a single interface, so holders cannot cast back to reach clear() or the other
     * role.
     */
    private class ChannelFacade(delegate: Channel) : Channel by delegate

    private class ChannelManagerFacade(delegate: ChannelManager) : ChannelManager by delegate

    /**
     * Lazy defers each provider until the first message and runs it at most once.
     */
    private val channels = mutableListOf<Lazy<Channel>>()
    internal val channel: Channel = ChannelFacade(this)
    internal val channelAggregate: ChannelManager = ChannelManagerFacade(this)

    override fun add(channel: Channel) {
        channels += lazy { channel }
    }

    override fun add(lazy: Lazy<Channel>) {
        channels += lazy
    }

    override fun add(channelProvider: () -> Channel) {
        channels += lazy(channelProvider)
    }

    private fun forEachChannel(transform: (Channel) -> Unit) {
        // Messages reach channels in registration order.
        channels.asSequence().map { it.value }.forEach(transform)
    }

    override fun invoke(message: String) {
        forEachChannel { it(message) }
    }

    override fun invoke(throwable: Throwable) {
        forEachChannel { it(throwable) }
    }

    override fun invoke(throwable: Throwable, message: String) {
        forEachChannel { it(throwable, message) }
    }

    internal fun clear() {
        channels.clear()
    }
}
