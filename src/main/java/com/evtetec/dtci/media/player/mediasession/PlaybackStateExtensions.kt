/*
 * Treats a playback state as prepared only when it is buffering, playing or paused; a null state
 * or any other value gives false.
 */
package com.evtetec.dtci.media.player.mediasession

import android.support.v4.media.session.PlaybackStateCompat

val PlaybackStateCompat?.isPrepared: Boolean
    get() = this?.state != null && (this.state == PlaybackStateCompat.STATE_BUFFERING ||
            this.state == PlaybackStateCompat.STATE_PLAYING ||
            this.state == PlaybackStateCompat.STATE_PAUSED)
