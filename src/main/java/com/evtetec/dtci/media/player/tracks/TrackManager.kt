package com.evtetec.dtci.media.player.tracks

import com.evtetec.dtci.media.player.model.BaseTrack
import io.reactivex.Single

/**
 * Chooses and saves audio and text tracks. Saved choices take priority over the content and region
 * languages. Positions are indexes into the lists from retrieveAudioTracks and retrieveTextTracks,
 * and the current-track methods give an empty track for a player position outside them. A null
 * position from retrieveDefaultAudioAndTextPosition means no matching track was found. In
 * DefaultTrackManager, captionsEnabled cannot be set from outside and follows the player's text
 * track changes.
 */
interface TrackManager {

    /**
     * Returns if the captions are enabled (CC on) or disabled (CC off)
     */
    val captionsEnabled: Boolean

    /**
     * The default selected audio track stored
     */
    var selectedAudio: String?

    /**
     * The default selected audio track name stored
     */
    var selectedAudioName: String?

    /**
     * The default selected text track stored
     */
    var selectedSubtitle: String?

    /**
     * The default selected text mime type stored
     */
    var selectedMimeType: String?

    /**
     * Starts observing when tracks are added or removed
     * to select the corresponding preferred text and audio
     */
    fun initialize()

    /**
     * Clears all the subscriptions
     */
    fun release()

    /**
     * Select the given text track as the default one
     *
     * @param index The track index
     *
     * @return A single with the position selected
     */
    fun selectTextTrack(index: Int): Single<Int>

    /**
     * Select the given audio track as the default one
     *
     * @param index The track index
     *
     * @return A single with the position selected
     */
    fun selectAudioTrack(index: Int): Single<Int>

    /**
     * Returns the available text tracks taking the region primary language in consideration
     *
     * @return a List of available Text Tracks
     */
    fun retrieveTextTracks(): List<BaseTrack.TextTrack>

    /**
     * Returns the available audio tracks taking the region primary language in consideration
     *
     * @return a List of available Audio Tracks
     */
    fun retrieveAudioTracks(): List<BaseTrack.AudioTrack>

    /**
     * Returns the preferred audio and text track position
     * according to preferences, content original language or region language
     *
     * @param audioTracks List of available audio tracks
     * @param textTracks List of available text tracks
     * @param contentOriginalLanguage Original content language
     *
     * @return A Pair of the preferred audio and text track position
     */
    fun retrieveDefaultAudioAndTextPosition(
        audioTracks: List<BaseTrack.AudioTrack>,
        textTracks: List<BaseTrack.TextTrack>,
        contentOriginalLanguage: String?
    ): Pair<Int?, Int?>

    /**
     * Returns the current text track (CC)
     */
    fun retrieveCurrentTextTrackInfo(): Pair<BaseTrack.TextTrack, Int>

    /**
     * Returns the current audio track
     */
    fun retrieveCurrentAudioTrackInfo(): Pair<BaseTrack.AudioTrack, Int>
}
