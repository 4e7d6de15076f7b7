package com.evtetec.log

object DevLog {
    private val errorChannelAggregate = DefaultChannelAggregate()

    private val warnChannelAggregate = DefaultChannelAggregate()

    private val infoChannelAggregate = DefaultChannelAggregate()

    private val debugChannelAggregate = DefaultChannelAggregate()

    private val verboseChannelAggregate = DefaultChannelAggregate()

    val error: Channel = errorChannelAggregate.channel

    val warn: Channel = warnChannelAggregate.channel

    val info: Channel = infoChannelAggregate.channel

    val debug: Channel = debugChannelAggregate.channel

    val verbose: Channel = verboseChannelAggregate.channel

    /**
     * Matches only the five level channels; any other channel yields null.
     */
    fun channelManager(channel: Channel): ChannelManager? {
        val aggregate = when (channel) {
            error -> errorChannelAggregate
            warn -> warnChannelAggregate
            info -> infoChannelAggregate
            debug -> debugChannelAggregate
            verbose -> verboseChannelAggregate
            else -> null
        }

        return aggregate?.channelAggregate
    }

    /**
     * Appends one channel per level, so adding the same DevLogChannels twice delivers each message
     * twice.
     */
    fun add(channels: DevLogChannels) {
        errorChannelAggregate.add(channels.errorChannel)
        warnChannelAggregate.add(channels.warnChannel)
        infoChannelAggregate.add(channels.infoChannel)
        debugChannelAggregate.add(channels.debugChannel)
        verboseChannelAggregate.add(channels.verboseChannel)
    }

    /**
     * The level channels stay usable after clearing and reach no channel until add is called
     * again.
     */
    fun clear() {
        errorChannelAggregate.clear()
        warnChannelAggregate.clear()
        infoChannelAggregate.clear()
        debugChannelAggregate.clear()
        verboseChannelAggregate.clear()
    }
}
