/*
 * Relays MediaPlayerCommand events, handing all of the EventRelay behaviour to a
 * DefaultEventRelay.
 */
package com.evtetec.media.relay

import com.evtetec.mvi.relay.DefaultEventRelay
import com.evtetec.mvi.relay.EventRelay

class MediaPlayerCommandRelay : EventRelay<MediaPlayerCommand> by DefaultEventRelay()
