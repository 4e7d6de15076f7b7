/*
 * Stand-in for the device's audio output: Robolectric's own AudioTrack shadow, except that the track plays
 * as a device does. Its playback head moves with the clock at the track's sample rate while it plays (not
 * to the last byte written at once), stops on pause and stop, and a write takes only what fits in the
 * track's buffer. So a player's position, pause and end follow time as on a phone.
 */
package stub.devices

import android.media.AudioFormat
import android.media.AudioTrack
import android.os.SystemClock
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var written = 0L // frames
    private var played = 0L // frames played before the current run
    private var since = -1L // clock time the current run began, -1 while not playing

    private fun frameSize() = track.channelCount * when (track.audioFormat) {
        AudioFormat.ENCODING_PCM_8BIT -> 1
        AudioFormat.ENCODING_PCM_24BIT_PACKED -> 3
        AudioFormat.ENCODING_PCM_FLOAT, AudioFormat.ENCODING_PCM_32BIT -> 4
        else -> 2
    }

    private fun head(): Long =
        minOf(written, played + if (since < 0) 0 else (SystemClock.uptimeMillis() - since) * track.sampleRate / 1000)

    /** The bytes of [size] that fit in the buffer now. */
    private fun room(size: Int): Int = minOf(size.toLong(), (track.bufferSizeInFrames - (written - head())).coerceAtLeast(0) * frameSize()).toInt()

    private fun wrote(bytes: Int): Int = bytes.also { if (it > 0) written += it / frameSize() }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = head().toInt()

    @Implementation
    override fun play() {
        super.play()
        if (since < 0) since = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        played = head()
        since = -1
    }

    @Implementation
    protected fun native_stop() = native_pause()

    @Implementation
    override fun flush() {
        super.flush()
        written = 0
        played = 0
        if (since >= 0) since = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun native_write_byte(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean): Int =
        wrote(super.native_write_byte(audioData, offsetInBytes, room(sizeInBytes), format, isBlocking))

    @Implementation
    override fun native_write_native_bytes(audioData: ByteBuffer, positionInBytes: Int, sizeInBytes: Int, format: Int, blocking: Boolean): Int =
        wrote(super.native_write_native_bytes(audioData, positionInBytes, room(sizeInBytes), format, blocking))
}
