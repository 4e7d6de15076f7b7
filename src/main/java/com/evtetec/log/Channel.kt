/*
 * Logging contracts. A Channel is called directly with a message, a throwable, or both. A
 * ChannelManager accepts channels directly, lazily or through a factory. DevLogChannels groups one
 * channel for each log level.
 */
package com.evtetec.log

interface Channel {
    operator fun invoke(message: String)
    operator fun invoke(throwable: Throwable)
    operator fun invoke(throwable: Throwable, message: String)
}

interface ChannelManager {
    fun add(channel: Channel)
    fun add(lazy: Lazy<Channel>)
    fun add(channelProvider: () -> Channel)
}

data class DevLogChannels(
    val errorChannel: Channel,
    val warnChannel: Channel,
    val infoChannel: Channel,
    val debugChannel: Channel,
    val verboseChannel: Channel
)
