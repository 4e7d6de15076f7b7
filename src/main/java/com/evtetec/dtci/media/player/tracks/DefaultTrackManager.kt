/*
 * Picks and remembers the audio and caption tracks for a Walkman player. initialize watches the
 * player's lists of available tracks, and each time either list changes it runs
 * retrieveDefaultAudioAndTextPosition, which ranks saved choices, the content's original language
 * and the region language, then selects the winning positions. A second subscription copies the
 * captions state of the current text track into SharedPreferences. selectTextTrack and
 * selectAudioTrack save the confirmed tracks so that later content can match them. release ends
 * both subscriptions.
 */
package com.evtetec.dtci.media.player.tracks

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.dtci.media.player.model.BaseTrack
import com.evtetec.dtci.media.player.model.offTextTrack
import com.evtetec.dtci.media.player.tracks.model.toPlayerAudioTrack
import com.evtetec.dtci.media.player.tracks.model.toPlayerTextTrack
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class DefaultTrackManager(
    private val context: Context,
    private val walkman: Walkman,
    private val contentOriginalLanguage: String?,
    private val regionPrimaryLanguage: String? = null,
    private val regionForeignLanguagePreference: RegionalLanguagePreference = RegionalLanguagePreference.DEFAULT,
) : TrackManager {
    /**
     * Holds both subscriptions made by initialize. clear() disposes them but keeps the container
     * usable, so initialize may run again after release.
     */
    private val disposables = CompositeDisposable()

    /**
     * Opened on first access only. The captions flag and all saved track choices share this one
     * private file.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Read fresh on every access and false until first written. The setter is private, so only the
     * text-track subscription in initialize changes it.
     */
    override var captionsEnabled: Boolean
        get() = preferences.getBoolean(KEY_CAPTIONS_ENABLED, false)
        private set(value) {
            preferences.edit().putBoolean(KEY_CAPTIONS_ENABLED, value).apply()
        }

    /**
     * Each call adds two more subscriptions, so pair every call with release.
     */
    override fun initialize() {
        // combineLatest emits only after both lists have emitted at least once. After that, a
        // change to either list re-pairs it with the latest value of the other.
        disposables.add(
            Observable.combineLatest(
                walkman.availableAudioTracksChangedObservable(),
                walkman.availableTextTracksChangedObservable(),
                BiFunction<List<AudioTrack>, List<TextTrack>, Pair<List<AudioTrack>, List<TextTrack>>> { availableAudioTracks, availableTextTracks ->
                    Pair(availableAudioTracks, availableTextTracks)
                }
            ).subscribe({ pair ->
                val audioTracks = pair.first.map { it.toPlayerAudioTrack() }
                val textTracks = pair.second.map { it.toPlayerTextTrack() }
                val retrieveDefaultAudioAndTextPos = retrieveDefaultAudioAndTextPosition(
                    audioTracks = audioTracks,
                    textTracks = textTracks,
                    contentOriginalLanguage = contentOriginalLanguage
                )
                // A null position means no track matched, so the player's current selection is
                // left as it is. Mapping keeps the player's order, so these indexes are valid
                // player positions.
                retrieveDefaultAudioAndTextPos.first?.let { walkman.selectAudioTrack(it) }
                retrieveDefaultAudioAndTextPos.second?.let { walkman.selectTextTrack(it) }
            }, { throwable ->
                Log.d(TAG, "Error observing to audio and text availability", throwable)
            })
        )
        // getOrNull skips positions outside the list, such as -1, so captionsEnabled keeps its
        // saved value in that case.
        disposables.add(walkman.textTrackChangedObservable().subscribe { position ->
            walkman.getTextTracks().getOrNull(position)?.let {
                captionsEnabled = it.toPlayerTextTrack().isCaptionsEnabled
            }
        })
    }

    /**
     * Keeps the player's order, so list indexes equal the positions used by selectTextTrack and
     * the current-track methods.
     */
    override fun retrieveTextTracks(): List<BaseTrack.TextTrack> {
        return walkman.getTextTracks().map { it.toPlayerTextTrack(regionPrimaryLanguage) }
    }

    override fun retrieveAudioTracks(): List<BaseTrack.AudioTrack> {
        return walkman.getAudioTracks().map { it.toPlayerAudioTrack(regionPrimaryLanguage) }
    }

    override fun retrieveCurrentTextTrackInfo(): Pair<BaseTrack.TextTrack, Int> {
        // A position outside the list (the player reports -1 when it matches no track) gives an
        // empty track with that position.
        val pos = walkman.getCurrentTextTrackPosition()
        val track = retrieveTextTracks().getOrElse(pos) { BaseTrack.TextTrack() }
        return Pair(track, pos)
    }

    override fun retrieveCurrentAudioTrackInfo(): Pair<BaseTrack.AudioTrack, Int> {
        // As for text: -1, as when no audio track is selected, gives an empty track.
        val pos = walkman.getCurrentAudioTrackPosition()
        val track = retrieveAudioTracks().getOrElse(pos) { BaseTrack.AudioTrack() }
        return Pair(track, pos)
    }

    override fun release() {
        disposables.clear()
    }

    /**
     * Saves only after the player confirms the selection. It stores the new text position together
     * with the player's current audio position. An error saves nothing.
     */
    override fun selectTextTrack(index: Int): Single<Int> {
        return walkman.selectTextTrackSingle(index).doOnSuccess {
            saveAudioAndTextTracks(it, walkman.getCurrentAudioTrackPosition())
        }
    }

    override fun selectAudioTrack(index: Int): Single<Int> {
        return walkman.selectAudioTrackSingle(index).doOnSuccess {
            saveAudioAndTextTracks(walkman.getCurrentTextTrackPosition(), it)
        }
    }

    /**
     * A null value is passed to putString, which removes the key, so the getter returns null
     * again.
     */
    override var selectedAudio: String?
        get() = preferences.getString(DEFAULT_AUDIO, null)
        set(value) = saveString(DEFAULT_AUDIO, value)

    override var selectedAudioName: String?
        get() = preferences.getString(DEFAULT_AUDIO_NAME, null)
        set(value) = saveString(DEFAULT_AUDIO_NAME, value)

    override var selectedSubtitle: String?
        get() = preferences.getString(DEFAULT_SUBTITLE, null)
        set(value) = saveString(DEFAULT_SUBTITLE, value)

    override var selectedMimeType: String?
        get() = preferences.getString(DEFAULT_MIMETYPE, null)
        set(value) = saveString(DEFAULT_MIMETYPE, value)

    /**
     * The parameter contentOriginalLanguage shadows the constructor field of the same name, and
     * initialize passes that field here.
     */
    override fun retrieveDefaultAudioAndTextPosition(
        audioTracks: List<BaseTrack.AudioTrack>,
        textTracks: List<BaseTrack.TextTrack>,
        contentOriginalLanguage: String?
    ): Pair<Int?, Int?> {
        // Only the first two characters are compared, so "es-MX" matches tracks whose language is
        // "es".
        val regionLanguageBase = regionPrimaryLanguage?.take(2)
        // A saved audio choice is matched by language and then by name. A saved text choice is
        // matched by language and then by mime type.
        val defaultAudioTrackPosition = retrieveTrackPosition(
            audioTracks,
            selectedAudio,
            trackName = selectedAudioName
        )
        val defaultTextTrackPosition = retrieveTrackPosition(
            textTracks,
            selectedSubtitle,
            selectedMimeType
        )
        val contentOriginalAudioPosition =
            retrieveTrackPosition(audioTracks, contentOriginalLanguage)
        val regionPrimaryTextPosition = retrieveTrackPosition(textTracks, regionLanguageBase)
        val regionPrimaryAudioPosition = retrieveTrackPosition(audioTracks, regionLanguageBase)
        val offTextPosition = retrieveTrackPosition(textTracks, offTextTrack.language)

        var selectedAudioTrackPosition = defaultAudioTrackPosition
        if (selectedAudioTrackPosition == null) {
            // && binds tighter than ||. Example: with a region track at 1 and an original track at
            // 0, DEFAULT gives 1 and ORIGINAL gives 0. If no original track exists, the region
            // position is used even when it is null.
            selectedAudioTrackPosition =
                if (regionForeignLanguagePreference == RegionalLanguagePreference.DEFAULT && regionPrimaryAudioPosition != null || contentOriginalAudioPosition == null) {
                    // If preference are in the region or there no original content position
                    // try get the regionPrimaryAudio position
                    regionPrimaryAudioPosition
                } else {
                    contentOriginalAudioPosition
                }
        }

        // With captions on, a saved subtitle wins. Otherwise region-language text is chosen when
        // the audio is not the region track. Example: audio 0 (original "en") and region audio 1
        // ("es") select the "es" text track. When the audio is the region track, captions go off.
        // A null offTextPosition leaves the player's text selection unchanged.
        val selectedTextTrackPosition: Int? = if (captionsEnabled) {
            defaultTextTrackPosition ?: run {
                if ((selectedAudioTrackPosition == null || selectedAudioTrackPosition != regionPrimaryAudioPosition) && regionPrimaryTextPosition != null) {
                    regionPrimaryTextPosition
                } else {
                    offTextPosition
                }
            }
        } else {
            // when captions are disabled,
            // always keep them off
            offTextPosition
        }
        return Pair(selectedAudioTrackPosition, selectedTextTrackPosition)
    }

    /**
     * Three full scans, in order of priority: name and language, then mime type and language, then
     * language only. The first match wins, so duplicates resolve to the lowest index. Matching
     * ignores case, and a null value matches only a null track field. A null trackName therefore
     * matches language-matching tracks that have no name.
     */
    private fun retrieveTrackPosition(
        tracks: List<BaseTrack>,
        trackLanguage: String?,
        mimeType: String? = null,
        trackName: String? = null
    ): Int? {
        val trackPositionWithNameAndLanguage = tracks.indexOfFirst {
            trackLanguage.equals(it.language, true) && trackName.equals(it.name, true)
        }
        val trackPositionWithMimeTypeAndLanguage = tracks.indexOfFirst {
            trackLanguage.equals(it.language, true) && mimeType.equals(it.mimeType, true)
        }
        val trackWithSameLanguage =
            tracks.indexOfFirst { trackLanguage.equals(it.language, true) }
        return when {
            trackPositionWithNameAndLanguage >= 0 -> trackPositionWithNameAndLanguage
            trackPositionWithMimeTypeAndLanguage >= 0 -> trackPositionWithMimeTypeAndLanguage
            trackWithSameLanguage >= 0 -> trackWithSameLanguage
            else -> null
        }
    }

    /**
     * A negative position stores null for that kind, which clears its saved choice.
     */
    private fun saveAudioAndTextTracks(textTrackSelected: Int, audioTrackSelected: Int) {
        val subtitleSelected =
            if (textTrackSelected >= 0) walkman.getTextTracks()[textTrackSelected].toPlayerTextTrack() else null
        val audioSelected =
            if (audioTrackSelected >= 0) walkman.getAudioTracks()[audioTrackSelected].toPlayerAudioTrack() else null
        selectedAudio = audioSelected?.language
        selectedAudioName = audioSelected?.name
        selectedSubtitle = subtitleSelected?.language
        selectedMimeType = subtitleSelected?.mimeType
    }

    /**
     * apply() makes the new value visible to the getters at once and writes to disk in the
     * background.
     */
    private fun saveString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Renaming FILE_NAME or any key hides values that were saved under the old name.
     */
    companion object {
        private const val FILE_NAME = "AutoLanguageSharePreferences"
        private const val TAG = "DefaultLanguageManager"
        private const val KEY_CAPTIONS_ENABLED = "KeyCaptionsEnabled"
        private const val DEFAULT_AUDIO = "DefaultAudio"
        private const val DEFAULT_AUDIO_NAME = "DefaultAudioName"
        private const val DEFAULT_SUBTITLE = "DefaultSubtitle"
        private const val DEFAULT_MIMETYPE = "DefaultMimeType"
    }
}
