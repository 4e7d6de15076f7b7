/*
 * Runs a video player MVI cycle end to end on a Robolectric activity with a proxy MediaPlayer. It
 * checks that Initialize plus LifecycleStart brings the player to Active and playing, that a user
 * pause survives the late arrival of the video's metadata, and that a second tap resumes playback.
 * The proxy's playback status lives in a BehaviorSubject that its start and pause update, so the
 * assertions read the state straight from it. The video Single stays open, so the test decides
 * when the metadata arrives.
 */
package com.evtetec.media.video

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.accessibility.CaptioningManager
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.ConnectivityService
import com.evtetec.courier.Courier
import com.evtetec.courier.RootChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.dtci.media.player.model.PlayerUiConfiguration
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.ColorHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.audio.AudioFocusManager
import com.evtetec.media.player.DefaultMediaPlayerRepository
import com.evtetec.media.player.MediaPlayerFactory
import com.evtetec.media.player.PlayerStatus
import com.evtetec.media.player.service.MediaPlayerService
import com.evtetec.media.relay.MediaPlayerCommand
import com.evtetec.media.relay.MediaPlayerCommandRelay
import com.evtetec.media.video.relay.VideoEventRelay
import com.evtetec.media.video.router.VideoPlayerRouter
import com.evtetec.media.video.config.VideoPlayerDeviceConfig
import com.evtetec.media.video.config.VideoPlayerPrismConfig
import com.evtetec.media.video.config.closedCaptionConfig
import com.evtetec.media.video.injection.VideoPlayerViewHelpers
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.view.VideoPlayerIntent
import com.evtetec.media.video.view.VideoPlayerView
import com.evtetec.media.video.viewmodel.VideoPlayerActionFactory
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory
import com.evtetec.media.video.viewmodel.VideoPlayerSideEffectFactory
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.media.video.viewmodel.VideoPlayerViewStateFactory
import com.evtetec.model.core.DefaultFeatureContext
import com.evtetec.model.core.repository.MeteringRepository
import com.evtetec.model.media.Video
import com.evtetec.model.media.VideoRepository
import com.evtetec.mvi.MviCycle
import com.evtetec.mvi.viewmodel.DefaultBreadCrumber
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallNavigator
import com.solrotix.model.toolbar.ShareApplicationData
import com.evtetec.telx.Telx
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxSessionViewModel
import com.valroto.foxfast.universal.StubApp
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import java.lang.reflect.Proxy
import org.jetbrains.anko.Orientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerMviCycleTest {
    /**
     * Starts as READY. Only the proxy's start and pause change it, so its value is the player's
     * state for every assertion.
     */
    private val status = BehaviorSubject.createDefault(PlaybackStatus.READY)
    /**
     * A dynamic proxy implements MediaPlayer: the listed method names get fixed behaviour, and
     * every other method gets a default chosen by its return type.
     */
    private val player = Proxy.newProxyInstance(MediaPlayer::class.java.classLoader, arrayOf(MediaPlayer::class.java)) { proxy, m, args ->
        when (m.name) {
            "prepare" -> Single.just(proxy)
            "start" -> status.onNext(PlaybackStatus.PLAYING)
            "pause" -> status.onNext(PlaybackStatus.PAUSED)
            "getPlaying", "getCanPause" -> status.value == PlaybackStatus.PLAYING
            "getCurrentPlaybackStatus" -> status.value
            "playbackStatusObservable" -> status.hide()
            "getPlayerUiConfiguration" -> PlayerUiConfiguration()
            "hashCode" -> 0
            "equals" -> proxy === args[0]
            "toString" -> "player"
            else -> when (m.returnType) {
                // A proxy handler that returns null for a primitive return type throws
                // NullPointerException, so int, long and boolean need explicit values.
                Int::class.java -> 0
                Long::class.java -> 0L
                Boolean::class.java -> false
                // Unlisted Observable methods return streams that never emit or complete.
                Observable::class.java -> Observable.never<Any>()
                // Unlisted Completable calls succeed at once.
                Completable::class.java -> Completable.complete()
                else -> null
            }
        }
    } as MediaPlayer
    /**
     * Stays open until the test calls onSuccess, so the video's metadata arrives only after the
     * pause.
     */
    private val video = SingleSubject.create<Video>()

    @Test
    fun initializeReachesActiveAndUserPauseHoldsUntilUserPlay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The Material theme is set before setup so that the activity and the inflated
            // Material views can resolve their theme attributes.
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar)
        }.setup().get()
        // Inflated without a parent, then made the content view, so its views are attached and can
        // take taps.
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_video_player, null)
        activity.setContentView(root)
        val app = activity.application
        val prism = VideoPlayerPrismConfig(10, true)
        val activityHelper = ActivityHelper(activity)
        // Sends, forwards and destroys nothing, so analytics has no effect in this test.
        val courier = object : Courier(RootChainNode(Telx())) {
            override fun send(event: TelxEvent) {}
            override fun forward(event: TelxEvent, contextChain: TelxContextChain) {}
            override fun destroy() {}
        }
        val states = mutableListOf<VideoPlayerViewState>()
        val errors = mutableListOf<Throwable>()
        // Errors from the view, the view model and the cycle are collected instead of thrown, and
        // the test ends by asserting that none arrived.
        val fail = { t: Throwable -> errors += t; Unit }
        val commands = MediaPlayerCommandRelay()
        val relayed = mutableListOf<MediaPlayerCommand>()
        // Records each command the relay emits, for the check at the end.
        commands.events().subscribe { relayed += it }
        // The router gets a paywall navigator that does nothing, so no paywall screen can open.
        val router = VideoPlayerRouter(VideoEventRelay(), commands, object : PaywallNavigator {
            override fun navigate(arguments: ActivityArguments.Paywall) {}
        }, activityHelper, ShareHelper(activityHelper, StringHelper(app), ShareApplicationData("", ""), courier))
        val view = VideoPlayerView(
            VideoPlayerViewHelpers(activityHelper, StringHelper(app), activity.resources),
            (app.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager).closedCaptionConfig,
            VideoPlayerDeviceConfig(false, Orientation.LANDSCAPE), prism, ConnectivityService(app), courier,
            false, true, activity.savedStateRegistry, fail)
        val factory = object : MediaPlayerFactory {
            // Every create yields the same proxy, whatever id, container or params are given.
            override fun create(id: String, containerId: String, type: String, params: Map<String, Any?>) = Single.just(player)
        }
        val resultFactory = VideoPlayerResultFactory(
            DefaultMediaPlayerRepository(factory, MediaPlayerService()), TelxSessionViewModel(emptySet()),
            object : VideoRepository {
                // Every video request returns the same held-open subject.
                override fun video(id: String, primaryTitle: String?, secondaryTitle: String?) = video
                override fun errorBody(throwable: Throwable) = Maybe.empty<Video>()
                override fun bookmark(videoId: String) = Completable.complete()
                override fun unBookmark(videoId: String) = Completable.complete()
                // Bookmarking reports itself as disabled, with the video not bookmarked.
                override fun isBookmarked(videoId: String) = Single.just(false)
                override fun isBookmarkingEnabled() = Single.just(false)
            },
            AudioFocusManager(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager, 3),
            object : MeteringRepository {
                override fun remaining() = Single.just(3)
                // Metering calls succeed at once.
                override fun consume(id: String) = Completable.complete()
            },
            StringHelper(app), ColorHelper(app), courier, DefaultFeatureContext.Builder(), false)
        val viewModel = VideoPlayerViewModel(VideoPlayerActionFactory(), resultFactory, VideoPlayerViewStateFactory(prism),
            VideoPlayerSideEffectFactory(MediaPlayerBuilderContext(activityHelper)), VideoPlayerViewState(closedCaptionsActivated = false),
            fail, DefaultBreadCrumber(10))
        // Keeps only the first element of each emitted pair, which is the view state.
        viewModel.viewStates().subscribe { states += it.first }
        // Binds the view to the inflated root before the cycle starts sending renders.
        view.initialize(root)
        val params = hashMapOf<String, Any?>("Primary_Title" to "Pilot", "Secondary_Title" to "S1", "ElapsedSeconds" to 0)
        // Starts the cycle with Initialize plus one extra intent stream that holds LifecycleStart;
        // the trailing block does nothing.
        MviCycle(view, viewModel, router) {}.start(
            VideoPlayerIntent.Initialize("false", "", VideoPlayerOrigin.FULLSCREEN, "video", params, false),
            fail, listOf(Observable.just<VideoPlayerIntent>(VideoPlayerIntent.LifecycleStart)))
        // idle runs all main-looper tasks that are due, so the whole chain settles before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        // distinct drops repeats, so this checks the order in which the statuses first appeared; a
        // status that recurred later would not show.
        assertEquals(listOf(PlayerStatus.Idle, PlayerStatus.Preparing, PlayerStatus.Prepared(true), PlayerStatus.Active),
            states.map { it.playerStatus }.distinct())
        // The cycle started the player through the proxy without any tap.
        assertEquals(PlaybackStatus.PLAYING, status.value)
        val playPause = root.findViewById<android.view.View>(R.id.videoPlayerPlayPause)
        StubApp.tap(playPause)
        shadowOf(Looper.getMainLooper()).idle()
        // The first tap reached the proxy's pause.
        assertEquals(PlaybackStatus.PAUSED, status.value)
        // the title arrives after the pause: its render must not restart the player
        video.onSuccess(Video("false", "Pilot", null, null, null, null, null, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlaybackStatus.PAUSED, status.value)
        // The title was rendered, so the pause held through a real render of the new metadata.
        assertEquals("Pilot", states.last().contentMetadata.title)
        StubApp.tap(playPause)
        shadowOf(Looper.getMainLooper()).idle()
        // The second tap resumed playback through the proxy's start.
        assertEquals(PlaybackStatus.PLAYING, status.value)
        // After resuming, the last state has the lifecycle active and the player status Active.
        assertTrue(states.last().lifecycleActive && states.last().playerStatus == PlayerStatus.Active)
        // PauseOthers for this video may have been relayed several times, but no other command was
        // relayed.
        assertEquals(listOf(MediaPlayerCommand.PauseOthers("false")), relayed.distinct())
        // No stage reported an error through fail.
        assertEquals(emptyList<Throwable>(), errors)
    }
}
