package com.evtetec.datg.walkman

import android.view.SurfaceHolder
import android.view.View

import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.BufferedInfo
import com.evtetec.datg.walkman.model.CaptionStyle
import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.Metadata
import com.evtetec.datg.walkman.model.PlaybackStatus
import com.evtetec.datg.walkman.model.PrivFrameInfo
import com.evtetec.datg.walkman.model.StallingEvent
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.datg.walkman.util.BitrateUnit

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

/**
 * Player contract that hides the underlying engine behind Rx streams. Members with a default body
 * throw NotImplementedError. This lets implementations written before a member existed keep
 * compiling. A caller that reaches such a member on an implementation that does not override it
 * fails at runtime, not at build time.
 */
interface Walkman {

    /**
     * Keys and values for the propertyMap of setDataSource. The preset maps combine KEY_* keys
     * with the string values below. DEFAULT_LICENSE_URL can be referenced before its declaration
     * because const values are inlined at compile time, so the map never sees an uninitialized
     * field.
     */
    companion object {
        /**
         * Provide the media type as the value for the "MediaType" map key.
         *
         * For example:
         * UPLYNK_HLS to Walkman.HLS
         *
         * @see UPLYNK_HLS
         * @see UPLYNK_WIDEVINE_DASH
         */
        const val HLS = "hls"
        /**
         * Value for KEY_MEDIA_TYPE, alongside HLS. UPLYNK_WIDEVINE_DASH pairs it with WIDEVINE and
         * a license URL, while UPLYNK_HLS carries no DRM keys at all.
         */
        const val DASH = "dash"

        /**
         * Provide the content provider as the value for the "SourceProvider" map key.
         *
         * For example:
         * UPLYNK_HLS to Walkman.UPLYNK
         *
         * @see WIDEVINE
         * @see UPLYNK
         */
        const val UPLYNK = "uplynk"

        /**
         * Provide the DRM type as the value for the "DrmType" map key.
         *
         * For example:
         * UPLYNK_WIDEVINE_DASH to Walkman.WIDEVINE
         *
         * @see WIDEVINE
         * @see UPLYNK_WIDEVINE_DASH
         */
        const val WIDEVINE = "widevine"

        /**
         * These three codes have the same numeric values as MEDIA_ERROR_IO,
         * MEDIA_ERROR_UNSUPPORTED and MEDIA_ERROR_TIMED_OUT in android.media.MediaPlayer, so code
         * written against that class's error numbers can compare against them directly.
         */
        const val MEDIA_ERROR_IO = -1004
        const val MEDIA_ERROR_UNSUPPORTED = -1010
        const val MEDIA_ERROR_TIMEOUT = -110
        /**
         * This is the same -1 that setStreamQuality accepts to request automatic quality, and the
         * same -1 that WalkmanException uses as its default what and extra.
         */
        const val BITRATE_UNKNOWN = -1

        /**
         * Provide the key to signify the media type.
         *
         * This should be used along with the media type value. For example:
         * UPLYNK_HLS to Walkman.HLS
         */
        const val KEY_MEDIA_TYPE = "MediaType"

        /**
         * Provide the key to signify the source provider.
         *
         * This should be used along with the source provider value. For example:
         * UPLYNK_HLS to Walkman.UPLYNK
         */
        const val KEY_SOURCE_PROVIDER = "SourceProvider"

        /**
         * Provide the key to signify the DRM Type.
         *
         * This should be used along with the DRM Type value. For example:
         * UPLYNK_WIDEVINE_DASH to Walkman.WIDEVINE
         *
         * @see WIDEVINE
         * @see UPLYNK_WIDEVINE_DASH
         */
        const val KEY_DRM_TYPE = "DrmType"

        /**
         * Provide the license url as the value for the "DrmLicenseURL" map key.
         *
         * For example:
         * UPLYNK_WIDEVINE_DASH to Walkman.DEFAULT_LICENSE_URL
         *
         * @see UPLYNK_WIDEVINE_DASH
         * @see DEFAULT_LICENSE_URL
         */
        const val KEY_DRM_LICENSE_URL = "DrmLicenseURL"

        /**
         * Provide this key value pair to consume Uplynk HLS streams.
         *
         * urlString = "https://content.uplynk.com/some-mezzanine-guid.m3u8"
         * playAsset = urlString.toUri()
         * playAssetMap = UPLYNK_HLS
         *
         * @see DEFAULT_LICENSE_URL
         * @see HLS
         * @see UPLYNK
         * @see UPLYNK_WIDEVINE_DASH
         */
        val UPLYNK_HLS = mutableMapOf<Any, Any>(
                KEY_MEDIA_TYPE to HLS,
                KEY_SOURCE_PROVIDER to UPLYNK
        )
        /**
         * Provide this key value pair to consume Uplynk Widevine DASH streams.
         *
         * urlString = "https://content.uplynk.com/some-mezzanine-guid.mpd"
         * playAsset = urlString.toUri()
         * playAssetMap = UPLYNK_WIDEVINE_DASH
         *
         * @see DEFAULT_LICENSE_URL
         * @see DASH
         * @see UPLYNK
         * @see WIDEVINE
         * @see UPLYNK_HLS
         */
        val UPLYNK_WIDEVINE_DASH = mutableMapOf<Any, Any>(
                KEY_MEDIA_TYPE to DASH,
                KEY_SOURCE_PROVIDER to UPLYNK,
                KEY_DRM_TYPE to WIDEVINE,
                KEY_DRM_LICENSE_URL to DEFAULT_LICENSE_URL
        )

        /**
         * The default license URL to be used with any backend.
         *
         * This is a Uplynk specific URL. Adaptive Streaming services can use their
         * own license server for DRM. The license server must support the Widevine
         * platform.
         *
         * @see UPLYNK
         */
        const val DEFAULT_LICENSE_URL = "https://content.uplynk.com/wv"
    }

    /**
     * Create a Walkman.DataSource using the DataSourceInfo. This method will create the appropriate extractor
     * without having to parse the url for media type and source provider.
     *
     * @param dataSourceInfo data class containing all information needed to define a DataSource including path, mediaType, sourceProvider, drmType, licenseUrl, headers and token.
     */
    fun createDataSource(dataSourceInfo: DataSourceInfo) {
        // The default body keeps implementers that lack this method compiling. Calling it on such
        // an implementation throws instead of creating anything, so any implementation that
        // supports DataSourceInfo must override it.
        throw NotImplementedError("Method added to Walkman in v2.8.1 not implemented.")
    }

    /**
     * Set the data source as a content URI.
     *
     * To play from a remote server, use the url's scheme to determine what type
     * it is, and use the corresponding key value pairs.
     *
     * Important: The most recent scheme will be used if data is set more than once.
     *
     * @param path the Content URI of the data you want to play.
     * @param propertyMap values that may be needed to define the data source, such as the Drm info.
     *
     * Provide the following Key:Value pair(s) when using Uplynk as a partner.
     *
     * === HTTP Streaming ===
     *
     * @see UPLYNK_HLS
     * @see UPLYNK_WIDEVINE_DASH
     *
     * Some examples include:
     *
     * UPLYNK_HLS
     * setDataSource("https://content.uplynk.com/uplynkid.m3u8", UPLYNK_HLS)
     *
     * UPLYNK_WIDEVINE_DASH
     * setDataSource("https://content.uplynk.com/uplynkid.mpd", UPLYNK_WIDEVINE_DASH)
     *
     */
    fun setDataSource(path: String, propertyMap: Map<Any, Any>? = null)

    /**
     * Prepare for playback.
     *
     * Prepares the player for playback, asynchronously. After setting the datasource
     * and an optional display surface, you will eventually need to call prepare()
     *
     * This version of the method should be used to initialize playback while you call seekTo at a later time
     * with the shouldSeekToExactPosition set to true, it will seek to the exact position provided regardless of
     * the total number of decode only frames. Using prepare(...).subscribe { context.start() } would start
     * the exoplayer on an iframe based on the location in the segment, whether or not it is a key frame.
     * This must only be used when you know that the next seek will be accurate to the frame.
     *
     * @see seekTo
     *
     * @param preferredAudioLanguage a two character or three character ISO 639-2 language code,
     *                               empty to disable or null to ignore
     * @param preferredTextLanguage a two character or three character ISO 639-2 language code,
     *                              empty to disable or null to ignore
     * @param preferredTextMimeType a string represention a MIME type used to select a certain text track,
     *                              empty to disable or null to ignore
     * @return Single
     *         that returns the Walkman (this) instance when the prepare operation is complete.
     *
     * @throws IllegalStateException if it is called in an invalid state
     * @throws IllegalArgumentException if we fail to retrieve track information
     */
    fun prepare(preferredAudioLanguage: String? = null, preferredTextLanguage: String? = null, preferredTextMimeType: String? = null): Single<Walkman>

    /**
     * Start the playback.
     */
    fun start()

    /**
     *
     * Stops playback after playback has been stopped or paused.
     *
     * @throws IllegalStateException if the internal player engine has not been
     * initialized.
     */
    fun stop()

    /**
     * Pauses playback.
     *
     * Call start() to resume.
     *
     * @throws IllegalStateException if the internal player engine has not been
     * initialized. Or the player isn't in the started state.
     */
    fun pause()

    /**
     *
     * Resets the MediaPlayer to its uninitialized state. After calling
     * this method, you will have to initialize it again by setting the
     * data source and calling prepare().
     */
    fun reset()

    /**
     * Releases resources associated with this MediaPlayer object.
     * It is considered good practice to call this method when you're
     * done using the MediaPlayer. In particular, whenever an Activity
     * of an application is paused (its onPause() method is called),
     * or stopped (its onStop() method is called), this method should be
     * invoked to release the MediaPlayer object, unless the application
     * has a special need to keep the object around. In addition to
     * unnecessary resources (such as memory and instances of codecs)
     * being held, failure to call this method immediately if a
     * Exoplayer object is no longer needed may also lead to
     * persistent player instances which could also obstruct the playback
     * experience for other applications.
     *
     * Once the Exoplayer.release() method is called on a specific
     * Exoplayer instance, no other methods of the instance should ever
     * be called. Any subsequently created player instance for the same
     * purpose will be in a new state and not retain any state configured
     * from the previously released player instance.
     */
    fun release()

    /**
     * Seeks to specified time position.
     *
     * @param millis the offset in milliseconds from the start to seek to
     * @param shouldSeekToExactPosition with a value of true, it will seek to the exact position
     *                                  provided regardless of the total number of decode only
     *                                  frames, with a value of false, it will defer to exo player.
     *                                  Be sure to look at the documentation for seekTo on
     *                                  SimpleExoPlayer to understand the full details.
     *
     * @throws IllegalStateException if the internal player engine has not been
     * initialized
     */
    fun seekTo(millis: Int, shouldSeekToExactPosition: Boolean = false)

    /**
     * Seeks to specified time position.
     * @param position the offset in milliseconds from the start to seek to
     * @return Single that emits the updated state of Walkman
     */
    fun seekToSingle(position: Int): Single<Walkman>

    /**
     * Sets the renderer to user.
     */
    fun toggleDisplayUsage(toggled: Boolean) {}

    /**
     * Sets the @SufaceHolder to use for displaying the video
     * portion of the media.
     *
     * Either a surface holder or surface must be set if a display or video sink
     * is needed.  Not calling this method when playing back a video will result
     * in only the audio track being played.
     * A null surface holder or surface will result in only the audio track being
     * played.
     *
     * @param surfaceHolder the SurfaceHolder to use for video display
     * @throws IllegalArgumentException when passed surface holder is null
     * @throws IllegalStateException if the method is called in an invalid state
     */
    fun setDisplay(surfaceHolder: SurfaceHolder?)

    /**
     * Sets the mode by which views from the Android stack interact with ExoPlayer's video rendering surface. The
     * default mode is VIDEO_SCALING_MODE_SCALE_TO_FIT which indicates that the video should fill the view that is
     * anchoring the surface. Use VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING to fill the view that the surface is
     * anchored to while cropping ExoPlayer's output to maintain the aspect ratio.
     *
     * @param mode VIDEO_SCALING_MODE_DEFAULT,
     *             VIDEO_SCALING_MODE_SCALE_TO_FIT, or
     *             VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING.
     */
    fun setVideoScalingMode(mode: Int)

    /**
     * Gets the width and the height of the current video.
     */
    fun getVideoWidth(): Int
    /**
     * Paired with getVideoWidth, documented above. videoSizeChangedObservable reports the same two
     * values as a Pair, with width first and height second.
     */
    fun getVideoHeight(): Int

    /**
     * Checks whether the MediaPlayer is playing.
     *
     * @return true if currently playing, false otherwise
     * @throws IllegalStateException if the internal player engine has not been
     * initialized or has been released.
     */
    fun isPlaying(): Boolean

    /**
     * Gets the current playback position.
     *
     * @param unit to convert the current playback position to
     * @return the current position in milliseconds if unit is null, or in the desired time unit if unit is not null
     */
    fun getCurrentPosition(unit: TimeUnit = TimeUnit.MILLISECONDS): Int

    /**
     * Gets the duration of the content.
     *
     * @return the duration in milliseconds, if no duration is available (for
     * example, if streaming live content), -1 is returned.
     */
    fun getDuration(): Int

    /**
     * Sets the volume for this player.
     * @param leftVolume left volume scalar
     * @param rightVolume right volume scalar
     */
    fun setVolume(leftVolume: Float, rightVolume: Float)

    /**
     * Sets captions enabled/disabled value
     */
    fun setCaptionsEnabled(enabled: Boolean)

    /**
     * Returns caption presence
     */
    fun hasCaptions(): Boolean

    /**
     * Sets StreamQuality if possible. Use -1 as maxKbps to get Auto stream.
     * @param maxKbps resolution to display in Kbps.
     */
    fun setStreamQuality(maxKbps: Int)

    /**
     * Gets the current Track Quality in Kbps.
     * @returns the current resolution in Kbps.
     */
    fun getStreamQuality(): Int

    /**
     * Sets whether the media content should play in loops.
     *
     * @param looping whether to play the media in loops
     */
    fun setLooping(looping: Boolean)

    /**
     * Gets if the media content is looping.
     * @return true if the media content is looping, false otherwise
     */
    fun isLooping(): Boolean

    /**
     * Sets the screen to remain on while playing
     * @param screenOn whether or not to keep the screen on while playing provided media content
     */
    fun setScreenOnWhilePlaying(screenOn: Boolean)

    /**
     * Set a custom layout to interface with captions.
     * @param layout custom layout with a CaptionView of id captions_layout
     */
    fun setCaptionLayout(layout: View?)

    /**
     * Set a custom CaptionStyle on the caption view.
     * @param captionStyle the style object to render on the caption view
     * @see com.google.android.exoplayer2.text.CaptionStyleCompat
     */
    fun setCaptionStyle(captionStyle: CaptionStyle)

    /**
     * Set caption output data to display on a particular row and column
     *
     * @param row row number to display text
     * @param column column number to display text
     * @param text the text data to render
     */
    fun setCaptionPreviewText(row: Int, column: Int, text: String?)

    /**
     * These streams have no default body, so every implementation must supply them.
     * errorObservable emits WalkmanException, whose what and extra carry numeric codes alongside
     * the message.
     */
    fun completionObservable(): Observable<Walkman>
    fun errorObservable(): Observable<WalkmanException>
    fun seekObservable(): Observable<Walkman>

    /**
     * Will emit when video size changes during playback. It will emit again after setDataSource has been called
     * for the first time as well as video content has loaded.
     *
     * @return Observable<Pair<Int, Int>> where first value is width and second value is height
     */
    fun videoSizeChangedObservable(): Observable<Pair<Int, Int>>
    fun infoObservable(): Observable<Pair<String, String>>
    fun privFrameInfoObservable(): Observable<PrivFrameInfo>
    fun metadataObservable(): Observable<Metadata>
    fun stallingObservable(): Observable<StallingEvent>
    //bufferingStatus is actually the buffer length in millis, not a percent value
    fun bufferingUpdateObservable(): Observable<Int>
    // stream bitrate subscribe in BPS
    fun streamQualityObservable(unit: BitrateUnit): Observable<Long> {
        // Like every defaulted member here, this throws at the moment it is called, before any
        // Observable exists. An Rx error operator cannot catch that, so guard the call itself with
        // try/catch when the implementation may not override it.
        throw NotImplementedError("Method added to Walkman in v2.8.2 not implemented.")
    }
    /**
     * Gets buffered information about how many milliseconds of forward and total duration.
     * Example: returns BufferedInfo(5000L, 120000L)
     * Basically means you have 5 seconds or more of forward buffer and 2 minutes of total buffered duration
     * @return BufferedInfo (milliseconds)
     */
    fun getBufferedInfo(): BufferedInfo {
        // Throws rather than returning a zero-filled BufferedInfo, so callers cannot mistake an
        // implementation without support for an empty buffer.
        throw NotImplementedError("Method added to Walkman in v2.10.0 not implemented.")
    }

    /**
     * Will emit when a seek occurs or when playback reaches the end of the stream.
     * Useful for detecting when onSeek or onSeekComplete is supposed to be called.
     *
     * @throws NotImplementedError if it has not been implemented
     */
    fun playbackStatusObservable(): Observable<PlaybackStatus> {
        // Throws rather than returning an empty stream. An implementation without support
        // therefore fails loudly, instead of leaving a subscriber waiting for a seek or
        // end-of-stream status that never arrives.
        throw NotImplementedError("Method added to Walkman in v2.8.3 not implemented.")
    }


    //region Audio/Text Track Selection

    /**
     * Returns a list of AudioTrack instances or an empty list if there are not audio
     * tracks available
     *
     * @throws NotImplementedError if it has not been implemented
     */
    fun getAudioTracks(): List<AudioTrack> {
        // Throws rather than returning the empty list that the doc describes for media without
        // audio tracks, so "no tracks" and "not supported" stay distinguishable.
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Returns a list of TextTrack instances or an empty list if there are not text
     * tracks available
     *
     * @throws NotImplementedError if it has not been implemented
     */
    fun getTextTracks(): List<TextTrack> {
        // Same split for text tracks: an empty list means the media has none, while
        // NotImplementedError means the implementation lacks track selection.
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Returns the current audio track index
     *
     * @returns current audio track index
     * @throws NotImplementedError if it has not been implemented
     */
    fun getCurrentAudioTrackPosition(): Int {
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Returns the current text track index
     *
     * @returns current text track index
     * @throws NotImplementedError if it has not been implemented
     */
    fun getCurrentTextTrackPosition(): Int {
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Select an audio track or disable by passing -1
     *
     * @param index the index of the AudioTrack
     * @throws NotImplementedError if it has not been implemented
     */
    fun selectAudioTrack(index: Int) {
        // -1 is a sentinel that disables audio rather than selecting a track, so it must not be
        // treated as an ordinary list index.
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Returns a Single which emits the index of the newly selected AudioTrack
     *
     * @description Select an audio track or disable by passing -1
     * @param index the index of the AudioTrack
     * @throws NotImplementedError if it has not been implemented
     */
    fun selectAudioTrackSingle(index: Int): Single<Int> {
        // Single form of selectAudioTrack. audioTrackChangedObservable is documented to emit the
        // same index once the selection takes effect, so both paths report one value.
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Select a text track at an index or disable by passing -1
     *
     * @param index the index of the TextTrack
     * @throws NotImplementedError if it has not been implemented
     */
    fun selectTextTrack(index: Int) {
        // As with audio, -1 turns text tracks off instead of indexing a track.
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Returns a Single which emits the index of the newly selected TextTrack
     * @param index the index of the TextTrack
     * @throws NotImplementedError if it has not been implemented
     */
    fun selectTextTrackSingle(index: Int): Single<Int> {
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Returns an Observable which emits the index of the newly selected AudioTrack after it has been
     * selected. Call selectAudioTrack or selectAudioTrackSingle to trigger the emission of the index.
     *
     * @throws NotImplementedError if it has not been implemented
     */
    fun audioTrackChangedObservable(): Observable<Int> {
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Returns an Observable which emits the index of the newly selected TextTrack after it has been
     * selected. Call selectTextTrack or selectTextTrackSingle to trigger the emission of the index.
     *
     * @throws NotImplementedError if it has not been implemented
     */
    fun textTrackChangedObservable(): Observable<Int> {
        throw NotImplementedError("Method added to Walkman in v2.6.0 not implemented.")
    }

    /**
     * Emits the full track list rather than an index, so subscribers can rebuild a track picker
     * whenever the available set changes. Throws if not overridden.
     */
    fun availableAudioTracksChangedObservable(): Observable<List<AudioTrack>> {
        throw NotImplementedError("Method added to Walkman in v2.8.0 not implemented.")
    }

    /**
     * Text counterpart of availableAudioTracksChangedObservable, with the same default that throws
     * when not overridden.
     */
    fun availableTextTracksChangedObservable(): Observable<List<TextTrack>> {
        throw NotImplementedError("Method added to Walkman in v2.8.0 not implemented.")
    }

    //endregion
}
