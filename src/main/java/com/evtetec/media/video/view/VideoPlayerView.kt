/*
 * Renders video player view states onto the fragment's binding and turns control events and
 * render-time decisions into intents for the MVI model. Each render maps the state to a controls
 * state. Then, only while the lifecycle is active and a video id is set, it dispatches on player
 * status: Idle requests playback, Prepared and Active bind the media player, and Active also
 * drives metering, settings, snowman, next-episode and track panels. Control events become
 * intents, analytics events and local broadcasts. initialize must run before render, because the
 * controls manager and metadata binding are lateinit.
 */
package com.evtetec.media.video.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.evtetec.ConnectivityService
import com.evtetec.courier.Courier
import com.evtetec.dtci.cuento.telx.media.events.PlayerInteractionEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerInteractionType
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.pauseIfPlaying
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.log.DevLog
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.player.PlayerControlConfiguration
import com.evtetec.media.controls.player.ShareControlState
import com.evtetec.media.player.PlayerErrorType
import com.evtetec.media.player.PlayerStatus
import com.evtetec.media.video.R
import com.evtetec.media.video.config.ClosedCaptionConfig
import com.evtetec.media.video.config.VideoPlayerCurrentState
import com.evtetec.media.video.config.VideoPlayerDeviceConfig
import com.evtetec.media.video.config.VideoPlayerPrismConfig
import com.evtetec.media.video.config.toPlayerDisplayState
import com.evtetec.media.video.databinding.FragmentVideoPlayerBinding
import com.evtetec.media.video.databinding.PlayerControlsContentMetadataBelowBinding
import com.evtetec.media.video.databinding.SettingsControlsBinding
import com.evtetec.media.video.controls.VideoPlayerControlsManager
import com.evtetec.media.video.injection.VideoPlayerViewHelpers
import com.evtetec.media.video.model.VideoPlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.viewmodel.ContentMetadata
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.media.video.viewmodel.toPlayerBookmarkState
import com.evtetec.mvi.view.AndroidBindingMviView
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.Orientation
import org.json.JSONObject

/**
 * Key under which the base view stores its saved state in the registry, built from this class's
 * fully qualified name plus ".savedState".
 */
internal val SAVED_STATE_KEY =
  "${VideoPlayerView::class.qualifiedName}.savedState"

/**
 * Provides a thin layer around all Android-specific player behavior.
 */
class VideoPlayerView constructor(
    private val viewHelpers: VideoPlayerViewHelpers,
    private val closedCaptionConfig: ClosedCaptionConfig,
    private val videoPlayerDeviceConfig: VideoPlayerDeviceConfig,
    private val videoPlayerPrismConfig: VideoPlayerPrismConfig,
    private val connectivityService: ConnectivityService,
    private val courier: Courier,
    private val enableSharing: Boolean,
    private val enableSettings: Boolean,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<FragmentVideoPlayerBinding, VideoPlayerIntent, VideoPlayerViewState>(savedStateRegistry, SAVED_STATE_KEY, exceptionHandler) {

    /**
     * Single outlet for every intent this view produces, whether from control events, click
     * listeners or render steps such as starting playback; intentSources exposes it to the model.
     */
    private val videoPlayerIntentSubject = PublishSubject.create<VideoPlayerIntent>()
    /**
     * Created in initialize; render, destroy and the control-event subscription all assume it
     * already exists.
     */
    private lateinit var videoPlayerControlsManager: VideoPlayerControlsManager
    private lateinit var playerControlsContentMetadataBelowBinding: PlayerControlsContentMetadataBelowBinding
    /**
     * Holds the most recently bound media player.
     */
    private lateinit var player: MediaPlayer
    /**
     * Both messages are resolved once, when the view is constructed; handlePlayerException picks
     * one by error type.
     */
    private val defaultErrorMessage = viewHelpers.stringHelper.retrieve(R.string.player_default_error_message)
    private val connectionErrorMessage = viewHelpers.stringHelper.retrieve(R.string.player_connection_error_message)

    /**
     * Refreshed on every render and read when a settings toggle from the controls is turned into
     * an intent.
     */
    private var isPresentationMode: Boolean = false
    /**
     * Becomes true the first time an Idle state is rendered and is never reset in this class; it
     * is passed on each bind and stops the playback-ended path from binding a second time.
     */
    private var showControlsInitially: Boolean = false

    override fun createBinding(rootView: View): FragmentVideoPlayerBinding {
        return FragmentVideoPlayerBinding.bind(rootView)
    }

    /**
     * hide() exposes the subject only as an Observable, so consumers cannot push intents into it.
     */
    override fun intentSources(): List<Observable<out VideoPlayerIntent>> {
        return listOf(
            videoPlayerIntentSubject.hide()
        )
    }
    /**
     * Rendering is also a source of model input, because several branches emit intents, such as
     * StartPlayback on Idle and PlayContent on a Prepared state that should play when ready.
     */
    override fun render(viewState: VideoPlayerViewState, savedState: Bundle?) {
        DevLog.debug("Render [viewState=$viewState]")
        // The conversion returns null without a videoId, and the controls state is then left as it
        // is.
        viewState.toVideoPlayerViewState()?.let { videoPlayerControlsManager.videoPlayerCurrentState = it }
        isPresentationMode = viewState.displayState == VideoPlayerDisplayState.PRESENTATION
        // Nothing in this block runs while the lifecycle is inactive or there is no video id; only
        // the below-player metadata visibility is still updated afterwards.
        when {
            viewState.lifecycleActive && !viewState.videoId.isNullOrEmpty() -> {
                setContentMetadata(viewState.contentMetadata.title, viewState.contentMetadata.tags, viewState.metering.message)
                videoPlayerControlsManager.updateBookmark()
                when (viewState.playerStatus) {
                    PlayerStatus.Idle -> {
                        handleIdlePlayerState(viewState.videoId)
                    }
                    is PlayerStatus.Prepared -> {
                        // A Prepared or Active status without a media player fails the render with
                        // an exception instead of binding nothing.
                        val mediaPlayer = viewState.mediaPlayer ?: throw IllegalArgumentException("Media Player is Null In Prepared State")
                        handlePreparedPlayerState(mediaPlayer, viewState.playerStatus.playWhenReady)
                    }
                    is PlayerStatus.Active -> {
                        val mediaPlayer = viewState.mediaPlayer ?: throw IllegalArgumentException("Media Player is Null In Prepared State")
                        handleActivePlayerState(mediaPlayer, viewState)
                    }
                    is PlayerStatus.Error -> {
                        handlePlayerException(viewState.playerStatus, viewState.contentMetadata.thumbnailUrl)

                    }
                    PlayerStatus.PlaybackEnded -> {
                        // The media player may be null here; handlePlaybackEndedState binds only
                        // when one is present.
                        handlePlaybackEndedState(viewState.mediaPlayer)
                    }
                    // Preparing needs no view changes beyond the controls state set at the top of
                    // render.
                    PlayerStatus.Preparing -> {

                    }
                }

            }
        }

        // Runs for every state, including inactive ones, so the below-player metadata is hidden as
        // soon as its conditions stop holding.
        configureBottomMetadataView(viewState)
    }


    /**
     * Order matters: the controls manager must exist before subscribePlayerControlEvents reads its
     * event stream.
     */
    override fun initialize() {
        // Bound to the same root view as the main binding, giving access to the metadata views
        // below the player.
        playerControlsContentMetadataBelowBinding = PlayerControlsContentMetadataBelowBinding.bind(binding.root)
        videoPlayerControlsManager = VideoPlayerControlsManager(
            VideoFragmentPlayerControlsConfigurer(
                binding,
                videoPlayerDeviceConfig,
                videoPlayerPrismConfig,
                viewHelpers.resources
            )
        )
        subscribePlayerControlEvents()
    }

    override fun destroy() {
        // Releases the controls manager; the control-event subscription lives in the base class's
        // composite disposable.
        videoPlayerControlsManager.clear()
    }

    /**
     * The metadata below the player shows only for the fullscreen origin on a portrait device
     * outside presentation mode; a fullscreen player in presentation display, or any landscape
     * device, hides it.
     */
    private fun configureBottomMetadataView(viewState: VideoPlayerViewState) {
        if (viewState.origin == VideoPlayerOrigin.FULLSCREEN && videoPlayerDeviceConfig.orientation == Orientation.PORTRAIT && viewState.displayState == VideoPlayerDisplayState.NON_PRESENTATION) {
            playerControlsContentMetadataBelowBinding.contentMetadataBelowGroup.show()
        } else {
            playerControlsContentMetadataBelowBinding.contentMetadataBelowGroup.gone()
        }
    }

    /**
     * Puts the controls into their initializing look and asks the model to start this video. It
     * then marks that controls should be shown once the player is bound.
     */
    private fun handleIdlePlayerState(videoId: String) {
        videoPlayerControlsManager.initializingPlayer()
        videoPlayerIntentSubject.onNext(VideoPlayerIntent.StartPlayback(videoId))
        showControlsInitially = true
    }

    /**
     * Binding happens on every Prepared render; PlayContent is requested only when the status asks
     * to play as soon as ready.
     */
    private fun handlePreparedPlayerState(mediaPlayer: MediaPlayer, playWhenReady: Boolean) {
        bindPlayer(mediaPlayer, showControlsInitially)
        if (playWhenReady) videoPlayerIntentSubject.onNext(VideoPlayerIntent.PlayContent)
    }
    private fun handleActivePlayerState(mediaPlayer: MediaPlayer, viewState: VideoPlayerViewState) {
        // Every Active render rebinds the player and reattaches the surface and captions before
        // touching overlays, so the steps below always act on the current player.
        bindPlayer(mediaPlayer, showControlsInitially)
        configurePlayerViews(mediaPlayer)
        // Metering and ad state are refreshed on each Active render, while the settings panel is
        // handled only when settings are enabled for this view.
        setUpMeteringView(viewState)
        if (enableSettings) {
            handleSettingsDisplay(mediaPlayer, viewState)
        }
        handleAdPlayback(viewState)
        broadcastTextTracksForCast(mediaPlayer)
        // This runs after the settings handling and also sets the visibility of the top controls,
        // so it wins. With settings displayed and the snowman hidden, the top controls end up
        // shown. Closing the snowman restarts the player it paused.
        handleSnowmanDisplay(mediaPlayer, viewState)
        handleNextEpisodeDisplay(viewState)
        // Episode switching comes last, after all overlays are set, and pauses the bound player
        // before broadcasting.
        handleSwitchEpisode(mediaPlayer, viewState)
    }

    /**
     * Fades the metering card in when it is shown. Both listeners are reassigned on every Active
     * render: tapping the toast's close area dismisses metering, while tapping the card raises the
     * generic paywall.
     */
    private fun setUpMeteringView(viewState: VideoPlayerViewState) {
        if (viewState.metering.show) {
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, Fade())
            binding.meteringCard.show()
        } else {
            binding.meteringCard.gone()
        }

        binding.meteringToastView.meteringCloseArea.setOnClickListener {
            videoPlayerIntentSubject.onNext(VideoPlayerIntent.DismissMetering)
        }

        binding.meteringCard.setOnClickListener {
            videoPlayerIntentSubject.onNext(VideoPlayerIntent.TriggerGenericPaywall)
        }
    }

    /**
     * Settings and top controls are shown one at a time here; track rows are built only when the
     * player has a track manager.
     */
    private fun handleSettingsDisplay(mediaPlayer: MediaPlayer, viewState: VideoPlayerViewState) {
        if (viewState.settings.settingsDisplayed) {
            binding.settingsLayout.root.show()
            binding.topControls.root.gone()

            if (mediaPlayer.trackManager != null) {
                setTrackControls(viewState, mediaPlayer)
            }
        } else {
            binding.topControls.root.show()
            binding.settingsLayout.root.gone()
        }
    }

    /**
     * Showing the snowman pauses playback. On hiding, the visibility check must come before
     * gone(), because that check limits start() to the render in which the snowman was actually
     * visible.
     */
    private fun handleSnowmanDisplay(mediaPlayer: MediaPlayer, viewState: VideoPlayerViewState) {
        if (viewState.snowman.snowmanViewDisplayed) {
            binding.snowmanLayout.root.show()
            binding.topControls.root.gone()
            mediaPlayer.pauseIfPlaying()
        } else {
            binding.topControls.root.show()
            if (binding.snowmanLayout.root.visibility == View.VISIBLE) mediaPlayer.start()
            binding.snowmanLayout.root.gone()
        }
    }

    private fun handleNextEpisodeDisplay(viewState: VideoPlayerViewState) {
        // All three flags must be true; any one of them being false hides the panel.
        if (viewState.nextEpisodeDisplayed && viewState.shouldDisplayNextEpisode && viewState.nextEpisode) {
            binding.nextEpisodeLayout.root.show()
        } else {
            binding.nextEpisodeLayout.root.gone()
        }
    }

    /**
     * Runs on every Active render while switchNextEpisode stays true, and each time pauses the
     * player and sends a local "Next Episode" broadcast.
     */
    private fun handleSwitchEpisode(mediaPlayer: MediaPlayer, viewState: VideoPlayerViewState) {
        if (viewState.switchNextEpisode) {
            mediaPlayer.pauseIfPlaying()
            val intent = Intent("Next Episode")
            LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(intent)
        }
    }

    /**
     * Reads a JSON object of language labels from private shared preferences and lowercases each
     * key with the root locale; for example {"EN":"English"} yields en mapped to English. A parse
     * error is printed, and the entries read up to that point are returned, possibly none.
     */
    private fun getLanguageMappings(): HashMap<String, String> {
        val settingsControlsBinding = binding.settingsLayout.settingsControls

        val languageMappings: HashMap<String, String> = hashMapOf()

        val sharedPrefs: SharedPreferences = settingsControlsBinding.context.getSharedPreferences("FoxFast", Context.MODE_PRIVATE)
            try {
                // A missing preference falls back to an empty JSON object, which produces an empty
                // map.
                val languageMappingString = sharedPrefs.getString("pref_language_mappings", JSONObject().toString())
                if (languageMappingString != null) {
                    val languageMappingsJson = JSONObject(languageMappingString)

                    for (mapping in languageMappingsJson.keys()) {
                        languageMappings[mapping.lowercase(Locale.ROOT)] = languageMappingsJson.getString(mapping)
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        return languageMappings
    }

    /**
     * Called on each Active render while settings are shown, so click listeners are rebuilt every
     * time. Rows are reused by their ids rather than added again, and language mappings are reread
     * from preferences on each call.
     */
    private fun setTrackControls(viewState: VideoPlayerViewState, mediaPlayer: MediaPlayer) {
        val settingsControlsBinding = binding.settingsLayout.settingsControls

        val languageMappings = getLanguageMappings()

        // The audio row exists only when the state names a current audio track, and its button
        // shows that name.
        if (!viewState.settings.audioTrack.isNullOrEmpty()) {
            val audioControlsBinding = retrieveOrCreateSettingsItem(settingsControlsBinding, R.string.audio, R.id.audioControls)
            audioControlsBinding.settingsControlButton.text = viewState.settings.audioTrack
            // Each tap builds a fresh adapter from the player's audio tracks at tap time, and the
            // adapter position is passed straight through as the track index.
            audioControlsBinding.settingsControlButton.setOnClickListener {
                binding.settingsLayout.multilanguageControls.root.show()
                binding.settingsLayout.multilanguageControls.optionsTitle.text = "AUDIO"
                binding.settingsLayout.multilanguageControls.closeButton.setOnClickListener {
                    binding.settingsLayout.multilanguageControls.root.gone()
                }

                binding.settingsLayout.multilanguageControls.optionsList.layoutManager = LinearLayoutManager(settingsControlsBinding.context)
                // Non-null asserted because setTrackControls runs only after a track manager was
                // found; if it is null by tap time this throws.
                val audioTracks = mediaPlayer.trackManager!!.retrieveAudioTracks()

                val audioTrackAdapter = AudioTrackAdapter(audioTracks, languageMappings)
                binding.settingsLayout.multilanguageControls.optionsList.adapter = audioTrackAdapter

                audioTrackAdapter.setOnAudioTrackClickListener(object : AudioTrackAdapter.OnAudioTrackClickListener {
                    override fun onAudioTrackClick(position: Int) {
                        switchAudioTextTrack(mediaPlayer, position, "Audio")
                    }
                })
            }
        }

        if (!viewState.settings.textTrack.isNullOrEmpty()) {
            val textControlsBinding = retrieveOrCreateSettingsItem(settingsControlsBinding, R.string.subtitles, R.id.subtitleControls)
            textControlsBinding.settingsControlButton.text = viewState.settings.textTrack
            textControlsBinding.settingsControlLine.visibility = View.GONE
            textControlsBinding.settingsControlButton.setOnClickListener {
                binding.settingsLayout.multilanguageControls.root.show()
                binding.settingsLayout.multilanguageControls.optionsTitle.text = "SUBTITLES"
                binding.settingsLayout.multilanguageControls.closeButton.setOnClickListener {
                    binding.settingsLayout.multilanguageControls.root.gone()
                }

                binding.settingsLayout.multilanguageControls.optionsList.layoutManager = LinearLayoutManager(settingsControlsBinding.context)
                val textTracks = mediaPlayer.trackManager!!.retrieveTextTracks()
                // Tracks whose name contains "forced" in any letter case are left out of the list;
                // tracks with a null name stay.
                val textTracksNoForced = textTracks.filter { t -> t.name?.lowercase(Locale.ROOT)?.contains("forced") != true }
                    val textTrackAdapter = TextTrackAdapter(textTracksNoForced, languageMappings)
                    binding.settingsLayout.multilanguageControls.optionsList.adapter = textTrackAdapter

                    textTrackAdapter.setOnTextTrackClickListener(object: TextTrackAdapter.OnTextTrackClickListener {
                        override fun onTextTrackClick(position: Int) {
                            // Map the position in the filtered list back to the index among all text tracks
                            val selectedTrackLanguage = textTracksNoForced[position].language
                            // Keeps the last non-forced track with the selected language and falls
                            // back to 0 if none matches. For example, with all tracks [en, en
                            // forced, es] the filtered list is [en, es], and tapping position 1
                            // selects index 2.
                            var trackIndex = 0
                            mediaPlayer.trackManager!!.retrieveTextTracks().forEachIndexed { index, textTrack ->
                                if (textTrack.language == selectedTrackLanguage && textTrack.name?.lowercase(Locale.ROOT)?.contains("forced") != true) {
                                    trackIndex = index
                                }
                            }
                            switchAudioTextTrack(mediaPlayer, trackIndex, "Text")
                        }
                    })
            }
        }
    }

    /**
     * Looks the row up by its resource id inside the settings container. The first call inflates
     * it without attaching, gives it that id and its title, then adds it. Later calls bind the
     * existing view, so repeated renders never add duplicate rows.
     */
    private fun retrieveOrCreateSettingsItem(settingsControls: LinearLayout, @StringRes resourceTitle: Int, @IdRes resourceId: Int): SettingsControlsBinding {
        return if (settingsControls.findViewById<View>(resourceId) == null) {

            val audioControlsBinding = SettingsControlsBinding.inflate(LayoutInflater.from(settingsControls.context), settingsControls, false)
            audioControlsBinding.root.id = resourceId
            audioControlsBinding.settingsControlText.text = viewHelpers.stringHelper.retrieve(resourceTitle)
            settingsControls.addView(audioControlsBinding.root)
            audioControlsBinding
        } else {
            val audioControlsBinding = SettingsControlsBinding.bind(settingsControls.findViewById<View>(resourceId))
            audioControlsBinding
        }
    }

    /**
     * Reports settings as closed, with wasPresentation false; it is used after every
     * track-selection outcome.
     */
    internal fun hideSettingsIntent() {
        produceIntent(VideoPlayerIntent.ToggleSettings(false, false))
    }

    /**
     * Broadcasts the selected audio, the selected subtitle and the captions flag, using empty
     * strings and false when there is no track manager. Names and languages of text tracks not
     * flagged forced go in two parallel lists, index for index; both lists are left out without a
     * track manager.
     */
    internal fun sendActiveTracks(mediaPlayer: MediaPlayer) {
        val intent = Intent("Active Tracks")
        intent.putExtra("activeAudio", mediaPlayer.trackManager?.selectedAudio ?:  "")
        intent.putExtra("activeSubtitle", mediaPlayer.trackManager?.selectedSubtitle ?:  "")
        intent.putExtra("subtitleEnabled", mediaPlayer.trackManager?.captionsEnabled ?: false)

        mediaPlayer.trackManager?.retrieveTextTracks()?.let {

            val textTrackNames = arrayListOf<String>()
            val textTrackLanguages = arrayListOf<String>()
            it.forEach { textTrack ->
                if (!textTrack.forced) {
                    textTrackNames.add(textTrack.name ?: "")
                    textTrackLanguages.add(textTrack.language ?: "")
                }
            }
            intent.putStringArrayListExtra("textTrackNames", textTrackNames)
            intent.putStringArrayListExtra("textTrackLanguages", textTrackLanguages)
        }

        LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(intent)
    }

    /**
     * Sent on every Active render, but only when a track manager exists and reports at least one
     * text track. Tracks flagged forced are skipped from the two parallel lists.
     */
    private fun broadcastTextTracksForCast(mediaPlayer: MediaPlayer) {
        mediaPlayer.trackManager?.let { trackManager ->
            val textTracks = trackManager.retrieveTextTracks()

            if (textTracks.isNotEmpty()) {
                val intent = Intent("Cast Text Tracks")
                val textTrackNames = arrayListOf<String>()
                val textTrackLanguages = arrayListOf<String>()
                textTracks.forEach { textTrack ->
                    if (!textTrack.forced) {
                        textTrackNames.add(textTrack.name ?: "")
                        textTrackLanguages.add(textTrack.language ?: "")
                    }
                }
                intent.putStringArrayListExtra("textTrackNames", textTrackNames)
                intent.putStringArrayListExtra("textTrackLanguages", textTrackLanguages)
                intent.putExtra("activeSubtitle", trackManager.selectedSubtitle ?: "")
                intent.putExtra("subtitleEnabled", trackManager.captionsEnabled)
                LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(intent)
            }
        }
    }

    /**
     * Does nothing without a track manager, and any trackType other than "Audio" takes the text
     * path. newTrack indexes the player's full track list for that type.
     */
    internal fun switchAudioTextTrack(mediaPlayer: MediaPlayer, newTrack: Int, trackType: String) {
        if (mediaPlayer.trackManager != null) {
            when (trackType) {
                "Audio" -> {
                    // Compares languages, not indexes, so picking another track in the same
                    // language counts as no change.
                    if (!mediaPlayer.trackManager!!.retrieveAudioTracks()[newTrack].language.equals(mediaPlayer.trackManager!!.retrieveCurrentAudioTrackInfo().first.language)) {
                        // Both callbacks hide the language panel and settings, show the top
                        // controls and report settings closed, so the UI closes whether or not the
                        // switch worked; only success also broadcasts the active tracks.
                        mediaPlayer.trackManager!!.selectAudioTrack(newTrack).subscribeBy(
                            onError = {
                                binding.settingsLayout.multilanguageControls.root.gone()
                                binding.topControls.root.show()
                                binding.settingsLayout.root.gone()
                                hideSettingsIntent()
                            },
                            onSuccess = {
                                binding.settingsLayout.multilanguageControls.root.gone()
                                binding.topControls.root.show()
                                binding.settingsLayout.root.gone()
                                hideSettingsIntent()

                                sendActiveTracks(mediaPlayer)
                            }
                        )
                    } else {
                        // With the same language, nothing is selected; the panels just close and
                        // the settings closure is reported.
                        binding.settingsLayout.multilanguageControls.root.gone()
                        binding.topControls.root.show()
                        binding.settingsLayout.root.gone()
                        hideSettingsIntent()
                    }
                }
                else -> {
                    // A text switch also proceeds when the current text track is forced, even if
                    // the requested language matches it.
                    if (!mediaPlayer.trackManager!!.retrieveTextTracks()[newTrack].language.equals(mediaPlayer.trackManager!!.retrieveCurrentTextTrackInfo().first.language) ||
                        mediaPlayer.trackManager!!.retrieveCurrentTextTrackInfo().first.forced) {
                        // A target track whose language is "Off" is still selected, but it turns
                        // captions off on success; any other language turns them on.
                        if (!mediaPlayer.trackManager!!.retrieveTextTracks()[newTrack].language.equals("Off")) {
                            mediaPlayer.trackManager!!.selectTextTrack(newTrack).subscribeBy(
                                onError = {
                                    binding.settingsLayout.multilanguageControls.root.gone()
                                    binding.topControls.root.show()
                                    binding.settingsLayout.root.gone()
                                    hideSettingsIntent()
                                },
                                onSuccess = {
                                    mediaPlayer.setCaptionsEnabled(true)
                                    binding.settingsLayout.multilanguageControls.root.gone()
                                    binding.topControls.root.show()
                                    binding.settingsLayout.root.gone()
                                    hideSettingsIntent()

                                    sendActiveTracks(mediaPlayer)
                                }
                            )
                        } else {
                            // Captions are switched off only after the selection succeeds; an
                            // error leaves the caption flag as it was.
                            mediaPlayer.trackManager!!.selectTextTrack(newTrack).subscribeBy(
                                onError = {
                                    binding.settingsLayout.multilanguageControls.root.gone()
                                    binding.topControls.root.show()
                                    binding.settingsLayout.root.gone()
                                    hideSettingsIntent()
                                },
                                onSuccess = {
                                    mediaPlayer.setCaptionsEnabled(false)
                                    binding.settingsLayout.multilanguageControls.root.gone()
                                    binding.topControls.root.show()
                                    binding.settingsLayout.root.gone()
                                    hideSettingsIntent()

                                    sendActiveTracks(mediaPlayer)
                                }
                            )
                        }
                    } else {
                        binding.settingsLayout.multilanguageControls.root.gone()
                        binding.topControls.root.show()
                        binding.settingsLayout.root.gone()
                        hideSettingsIntent()
                    }
                }
            }
        }
    }


    private fun handleAdPlayback(viewState: VideoPlayerViewState) {
        // Passes the ad-playing flag from the state to the controls on every Active render.
        videoPlayerControlsManager.adPlaying(viewState.adPlaying)
    }

    /**
     * The player is bound here only if no Idle state was rendered before, for example when the
     * view first sees an already ended state. The controls are told playback ended either way.
     */
    private fun handlePlaybackEndedState(mediaPlayer: MediaPlayer?) {
        if (!showControlsInitially && mediaPlayer != null) {
            bindPlayer(mediaPlayer, showControlsInitially)
            configurePlayerViews(mediaPlayer)
        }
        videoPlayerControlsManager.playbackEnded()
    }

    /**
     * Attaches the video surface and subtitle view to the player and applies the configured
     * caption style and text size.
     */
    private fun configurePlayerViews(mediaPlayer: MediaPlayer) {
        mediaPlayer.setDisplay(binding.videoPlayerSurface.holder)
        mediaPlayer.setCaptionLayout(binding.subtitleView)
        mediaPlayer.setCaptionStyle(closedCaptionConfig.captionStyle, closedCaptionConfig.textSize)
    }

    /**
     * The parameter shadows the field of the same name; callers in this class pass the field
     * explicitly.
     */
    private fun bindPlayer(mediaPlayer: MediaPlayer, showControlsInitially: Boolean = false) {
        // This is the only assignment of the player; closing position broadcasts read it and are
        // skipped if no bind has happened yet.
        player = mediaPlayer
        videoPlayerControlsManager.bindPlayer(mediaPlayer, showControlsInitially)
    }

    /**
     * Sends title and tags to the controls and to the below-player views, and sets the metering
     * toast text, which may be null.
     */
    private fun setContentMetadata(title: String, tags: String, meteringMessage: CharSequence?) {
        videoPlayerControlsManager.setContentMetadata(title, tags)
        playerControlsContentMetadataBelowBinding.bottomMetadataTitle.updateTextOrGone(title)
        playerControlsContentMetadataBelowBinding.bottomMetadataTags.updateTextOrGone(tags)

        binding.meteringToastView.meteringMessage.text = meteringMessage
    }

    /**
     * Authorization errors go to the controls' authentication handling with the thumbnail URL; all
     * other errors show a message chosen by whether the type is CONNECTION, plus an optional code
     * label.
     */
    private fun handlePlayerException(errorStatus: PlayerStatus.Error, thumbnailUrl: String) {
        if (errorStatus.playerErrorType == PlayerErrorType.AUTHORIZATION) {
            videoPlayerControlsManager.authenticationException(thumbnailUrl)
        } else {
            // For example, code "403" gives the localized error label followed by " 403", while an
            // empty code gives no label.
            val errorCodeLabel: String = if (errorStatus.code.isNotEmpty()) "${viewHelpers.stringHelper.retrieve(R.string.player_error_label)} ${errorStatus.code}" else ""
            val errorMessage = if (errorStatus.playerErrorType == PlayerErrorType.CONNECTION) {
                connectionErrorMessage
            } else {
                defaultErrorMessage
            }
            videoPlayerControlsManager.playerException(errorMessage, errorCodeLabel)
        }
    }

    /**
     * Each control event is first mapped to an intent, a local broadcast or a back press, or is
     * ignored. Then, whatever that branch did, the event is passed to sendAnalyticsEvent. Stream
     * errors are only logged, and under the Rx contract no further events arrive after one.
     */
    private fun subscribePlayerControlEvents() {
        (
            videoPlayerControlsManager.getControlEvents()
            .subscribeBy(
                onError = { error -> DevLog.error(error, "Error From ControlEvents") },
                onNext = { controlEvent ->
                    when (controlEvent) {
                        is ControlEvent.ToggleSettings -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.ToggleSettings(controlEvent.visible, isPresentationMode))
                        is ControlEvent.ToggleSnowman -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.ToggleSnowman(controlEvent.visible))
                        is ControlEvent.ShowNextEpisode -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.ShowNextEpisode(controlEvent.visible))
                        is ControlEvent.CloseNextEpisode -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.CloseNextEpisode(controlEvent.visible))
                        is ControlEvent.SwitchNextEpisode -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.SwitchNextEpisode(controlEvent.switch))
                        is ControlEvent.PlayPositionCast -> sendCastPlayPosition(controlEvent)
                        is ControlEvent.ClosedCaptionChanged -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.ClosedCaptionChanged(controlEvent.activated))
                        is ControlEvent.PlayerException -> videoPlayerIntentSubject.onNext(buildIntentForPlayerException(controlEvent))
                        ControlEvent.PlaybackEnded -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.PlaybackEnded)
                        ControlEvent.Retry -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.Retry)
                        ControlEvent.Replay -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.Replay)
                        is ControlEvent.TogglePresentationMode -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.TogglePresentationMode)
                        // Exit bypasses the model and performs a back press, and its analytics
                        // branch still broadcasts the closing position.
                        ControlEvent.Exit -> viewHelpers.activityHelper.performBackPress()
                        is ControlEvent.Play -> {
                            // A play always asks the model to pause other players and then hide
                            // the snowman; PlayContent is sent ahead of those only for
                            // user-initiated plays.
                            if (controlEvent.fromUser) {
                                videoPlayerIntentSubject.onNext(VideoPlayerIntent.PlayContent)
                            }
                            videoPlayerIntentSubject.onNext(VideoPlayerIntent.PausePlaybackOthers)
                            videoPlayerIntentSubject.onNext(VideoPlayerIntent.ToggleSnowman(false))
                        }
                        is ControlEvent.Bookmark -> videoPlayerIntentSubject.onNext(createBookmarkIntent(controlEvent.bookmarked))
                        ControlEvent.Share -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.Share)
                        is ControlEvent.AdPlayback -> videoPlayerIntentSubject.onNext(VideoPlayerIntent.AdPlayback(controlEvent.adPlaying))
                        is ControlEvent.Pause -> if (controlEvent.fromUser) videoPlayerIntentSubject.onNext(VideoPlayerIntent.PausePlayback)
                        is ControlEvent.PlayPosition,
                        ControlEvent.Buffering,
                        ControlEvent.FastForward,
                        ControlEvent.Rewind,
                        ControlEvent.Seeking,
                        ControlEvent.StartSeeking,
                        ControlEvent.StopSeeking,
                        ControlEvent.ToggleControls,
                        -> Unit
                    }
                    sendAnalyticsEvent(controlEvent)
                }
            )
        ).addToCompositeDisposable()
    }

    /**
     * When the device reports no internet connection, the exception is rebuilt with reason
     * NETWORK_CONNECTION while keeping its component, feature, error code, message and cause;
     * otherwise it is passed on unchanged.
     */
    private fun buildIntentForPlayerException(playerException: ControlEvent.PlayerException): VideoPlayerIntent.PlayerException {
        return if(!connectivityService.internetConnected()) {
            VideoPlayerIntent.PlayerException(MediaException(
                reason = Reason.NETWORK_CONNECTION,
                component = playerException.mediaException.component,
                feature = playerException.mediaException.feature,
                errorCode = playerException.mediaException.errorCode,
                message = playerException.mediaException.message,
                cause = playerException.mediaException.cause
            ))
        } else {
            VideoPlayerIntent.PlayerException(playerException.mediaException)
        }
    }


    /**
     * Toggle: an already bookmarked item yields DeleteBookmark, anything else yields Bookmark.
     */
    private fun createBookmarkIntent(isBookmarked: Boolean): VideoPlayerIntent = if (isBookmarked){ VideoPlayerIntent.DeleteBookmark} else { VideoPlayerIntent.Bookmark}

    /**
     * Returns null when the state has no video id, which leaves the controls state untouched. The
     * player counts as ready for the controls when the status is Active or Prepared.
     */
    private fun VideoPlayerViewState.toVideoPlayerViewState(): VideoPlayerCurrentState? {
        return videoId?.let {
            VideoPlayerCurrentState(
                streamType,
                origin,
                PlayerControlConfiguration(
                    displayState.toPlayerDisplayState(),
                    closedCaptionsActivated,
                    videoPlayerPrismConfig.skipAmountSeconds,
                    contentMetadata.bookmarkState.toPlayerBookmarkState(),
                    toShareControlState(contentMetadata)
                ),
                playerStatus == PlayerStatus.Active || playerStatus is PlayerStatus.Prepared,
                enableSettings,
                it,
                nextEpisode
            )
        }
    }

    /**
     * Share is shown only when sharing is enabled and the content has a non-empty canonical URL.
     */
    private fun toShareControlState(contentMetadata: ContentMetadata): ShareControlState {
        return if (enableSharing && contentMetadata.canonicalUrl.isNullOrEmpty().not())
        { ShareControlState.SHOW } else { ShareControlState.HIDE }
    }

    /**
     * Only some events produce analytics: user plays, fast forward, rewind, seek start, retry,
     * replay, caption toggles and presentation toggles send interaction events. PlayPosition
     * broadcasts the position, and every Pause and Exit broadcasts the closing position; the rest
     * do nothing.
     */
    private fun sendAnalyticsEvent(event: ControlEvent) {
        when (event) {
            is ControlEvent.AdPlayback -> Unit
            is ControlEvent.Bookmark -> Unit
            ControlEvent.Buffering -> Unit
            is ControlEvent.Play -> {
                if (event.fromUser) {
                    sendInteractionEvent(PlayerInteractionType.PLAY)
                }
            }
            is ControlEvent.Pause -> sendPlayPositionPlayerClosed()
            ControlEvent.PlaybackEnded -> Unit
            is ControlEvent.PlayerException -> Unit
            is ControlEvent.PlayPosition -> sendPlayPosition(event)
            is ControlEvent.PlayPositionCast -> Unit
            ControlEvent.FastForward -> sendInteractionEvent(PlayerInteractionType.FAST_FORWARD)
            ControlEvent.Rewind -> sendInteractionEvent(PlayerInteractionType.REWIND)
            ControlEvent.Seeking -> Unit
            ControlEvent.StartSeeking -> sendInteractionEvent(PlayerInteractionType.SEEK)
            ControlEvent.StopSeeking -> Unit
            ControlEvent.Share -> Unit
            is ControlEvent.ClosedCaptionChanged -> sendClosedCaptionInteractionEvent(event)
            ControlEvent.ToggleControls -> Unit
            ControlEvent.Retry -> sendInteractionEvent(PlayerInteractionType.RETRY)
            ControlEvent.Replay -> sendInteractionEvent(PlayerInteractionType.REPLAY)
            is ControlEvent.TogglePresentationMode -> sendTogglePresentationInteractionEvent(event)
            ControlEvent.Exit -> sendPlayPositionPlayerClosed()
            is ControlEvent.ToggleSettings -> Unit
            is ControlEvent.ToggleSnowman -> Unit
            is ControlEvent.ShowNextEpisode -> Unit
            is ControlEvent.CloseNextEpisode -> Unit
            is ControlEvent.SwitchNextEpisode -> Unit
        }
    }

    /**
     * Skipped until a player has been bound. The position is requested directly in seconds while
     * the duration is divided by 1000, and playerClosed is true, unlike the periodic updates from
     * sendPlayPosition.
     */
    private fun sendPlayPositionPlayerClosed() {
        if (!::player.isInitialized) return
        val intent = Intent("Play Position")
        intent.putExtra("playPosition", player.currentPosition(TimeUnit.SECONDS))
        intent.putExtra("duration", player.duration / 1000)
        intent.putExtra("playerClosed", true)
        LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(intent)
    }

    /**
     * Both values are divided by 1000 before broadcasting; for example, a position of 65000 is
     * sent as 65.
     */
    private fun sendPlayPosition(event: ControlEvent.PlayPosition) {
        val intent = Intent("Play Position")
        intent.putExtra("playPosition", event.position / 1000)
        intent.putExtra("duration", event.duration / 1000)
        intent.putExtra("playerClosed", false)
        LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(intent)
    }

    /**
     * Broadcasts the cast position under its own action, divided by 1000 in the same way as the
     * local position.
     */
    private fun sendCastPlayPosition(event: ControlEvent.PlayPositionCast) {
        val intent = Intent("Play Position Cast")
        intent.putExtra("playPositionCast", event.position / 1000)
        LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(intent)
    }

    /**
     * Activated presentation mode is reported as MINIMIZE and deactivated as MAXIMIZE.
     */
    private fun sendTogglePresentationInteractionEvent(event: ControlEvent.TogglePresentationMode) {
        sendInteractionEvent(if (event.activated) PlayerInteractionType.MINIMIZE else PlayerInteractionType.MAXIMIZE)
    }

    private fun sendClosedCaptionInteractionEvent(event: ControlEvent.ClosedCaptionChanged) {
        sendInteractionEvent(if (event.activated) PlayerInteractionType.CLOSED_CAPTION_ON else PlayerInteractionType.CLOSED_CAPTION_OFF)
    }

    /**
     * All interaction analytics go through the courier as a PlayerInteractionEvent.
     */
    private fun sendInteractionEvent(playerInteractionType: PlayerInteractionType) {
        courier.send(PlayerInteractionEvent(playerInteractionType))
    }
}
