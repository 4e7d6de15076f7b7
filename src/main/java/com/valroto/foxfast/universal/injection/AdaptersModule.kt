/*
 * Supplies the telemetry adapters for mParticle to the dependency graph. One provider yields an
 * attribute builder that maps any TelxContextChain to an empty sequence. That builder is passed
 * only to the adapters for the three flow starts and the create event; the other adapters take no
 * arguments. The adapter set is contributed with ElementsIntoSet, so Dagger merges its elements
 * into a multibound Set<TelxAdapter<*, *>> together with any other contributions of that type.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterBufferCompleteEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterBufferStartEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterCaptionsOffEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterCaptionsOnEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterCompleteEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterCreateEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterDestroyEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterErrorEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterMediaItemFlowEnd
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterMediaItemFlowStart
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterPauseEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterPlaybackAccessFlowEnd
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterPlaybackAccessFlowStart
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterPlaybackSessionFlowEnd
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterPlaybackSessionFlowStart
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterPlayEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterPlayerMuteEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterPlayerUnMuteEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterPositionUpdateEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterSeekCompleteEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterSeekStartEvent
import com.evtetec.dtci.cuento.telx.mparticle.addMPAdapterStartEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
class AdaptersModule {

    /**
     * The lambda ignores its chain argument and yields no pairs, so any adapter that calls it gets
     * no extra key/value attributes. Change only the lambda body to attach pairs to the start and
     * create adapters that receive it.
     */
    @Provides
    fun provideApplicationAttributeBuilder(): (TelxContextChain) -> Sequence<Pair<String, String>> = { _ -> emptySequence() }

    /**
     * setOf keeps elements distinct by equality, so two adapters that compare equal would collapse
     * into one element. The listed order has no meaning in a Set. Start/end pairs cover the media
     * item, playback access and playback session flows. They are followed by player lifecycle,
     * error, seek, buffer, position, caption and mute events.
     */
    @Provides
    @ElementsIntoSet
    fun mParticleAdapters(applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>): Set<TelxAdapter<*, *>> = setOf(
            addMPAdapterMediaItemFlowStart(applicationAttributesBuilder),
            addMPAdapterMediaItemFlowEnd(),
            addMPAdapterPlaybackAccessFlowStart(applicationAttributesBuilder),
            addMPAdapterPlaybackAccessFlowEnd(),
            addMPAdapterPlaybackSessionFlowStart(applicationAttributesBuilder),
            addMPAdapterPlaybackSessionFlowEnd(),
            addMPAdapterCreateEvent(applicationAttributesBuilder),
            addMPAdapterStartEvent(),
            addMPAdapterPauseEvent(),
            addMPAdapterPlayEvent(),
            addMPAdapterCompleteEvent(),
            addMPAdapterDestroyEvent(),
            addMPAdapterErrorEvent(),
            addMPAdapterSeekStartEvent(),
            addMPAdapterSeekCompleteEvent(),
            addMPAdapterBufferStartEvent(),
            addMPAdapterBufferCompleteEvent(),
            addMPAdapterPositionUpdateEvent(),
            addMPAdapterCaptionsOnEvent(),
            addMPAdapterCaptionsOffEvent(),
            addMPAdapterPlayerMuteEvent(),
            addMPAdapterPlayerUnMuteEvent()
    )
}
