/*
 * Stand-in for the device's software AAC decoder (a phone has one, c2.android.aac.decoder; Robolectric lists no
 * codecs): made with Robolectric's own MediaCodecList and MediaCodec shadows, it decodes each AAC-LC access unit
 * to its 1024 samples a channel of 16-bit PCM, silent (the stub's frames carry silence). `install()` registers
 * it for the current test (Robolectric clears codecs between tests) and drops ExoPlayer's cached codec lists.
 */
package stub.devices

import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import java.nio.ByteBuffer
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

object AacDecoder {
    private const val MIME = MediaFormat.MIMETYPE_AUDIO_AAC
    private const val NAME = "c2.android.aac.decoder"

    fun install() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MIME) }
        val aacLc = CodecProfileLevel().apply { profile = CodecProfileLevel.AACObjectLC }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(NAME).setIsSoftwareOnly(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setProfileLevels(arrayOf(aacLc)).build()).build())
        ShadowMediaCodec.addDecoder(NAME, ShadowMediaCodec.CodecConfig(4096, 1024 * 2 * 8, object : ShadowMediaCodec.CodecConfig.Codec {
            private var channels = 1
            override fun onConfigured(format: MediaFormat, surface: android.view.Surface?, crypto: android.media.MediaCrypto?, flags: Int) {
                channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            }
            override fun process(input: ByteBuffer, output: ByteBuffer) {
                if (input.hasRemaining()) output.put(ByteArray(1024 * 2 * channels)).also { input.position(input.limit()) }
            }
        }))
        MediaCodecUtil.clearDecoderInfoCache()
    }
}
