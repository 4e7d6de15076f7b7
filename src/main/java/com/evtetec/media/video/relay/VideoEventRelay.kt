/*
 * Relay for VideoEvent that forwards all members to its own new DefaultEventRelay.
 */
package com.evtetec.media.video.relay

import com.evtetec.mvi.relay.DefaultEventRelay
import com.evtetec.mvi.relay.EventRelay

class VideoEventRelay: EventRelay<VideoEvent> by DefaultEventRelay()
