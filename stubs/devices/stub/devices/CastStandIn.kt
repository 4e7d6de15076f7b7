/*
 * Stand-in for a cast receiver on the network and the Google Play services cast module that talks to it
 * (this host has neither): with the shadow in ShadowCastContext.kt, a SessionManager, a CastSession and a
 * RemoteMediaClient that play the module's and the receiver's part (the module itself can't load here).
 *
 * By default there is no receiver: CastContext.getSharedInstance gives null, as on a host without Play
 * services, and the app runs without cast as its null checks allow. `CastReceiver.present = true` puts one
 * on the network, as a route of the phone's media router: the app then gets a cast context (its options from
 * the manifest's OptionsProvider) whose session manager tells its listeners of a session when the receiver is
 * picked (`CastReceiver.pick()`, the user's choice in the route chooser). The session's media client keeps the load request it is handed, plays
 * it from its start time on the Robolectric clock, reports status changes to its callbacks, calls its
 * progress listeners at their period and goes idle (finished) at the stream's end. `CastReceiver.reset()`
 * takes the receiver away again.
 */
package stub.devices

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.internal.zzas
import com.google.android.gms.cast.internal.zzn
import com.google.android.gms.cast.MediaError
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status
import org.json.JSONObject
import com.google.android.gms.internal.cast.zzbd
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/** The receiver on the network and the app's connection to it. */
object CastReceiver {
    var present = false
    var context: CastContext? = null
        private set
    var options: CastOptions? = null
        private set
    var sessions: ReceiverSessions? = null
        private set
    /** The session with the receiver once it is picked, and whether it is connected. */
    var session: ReceiverSession? = null
        private set
    var connected = false
        private set
    var client: ReceiverClient? = null
        private set

    /** The app's cast context: made once per receiver from the OptionsProvider its manifest names. */
    fun context(app: Context): CastContext? {
        if (!present) return null
        if (context == null) {
            // the phone's media router, whose routes the cast button's router follows, is up (the tests' sandbox
            // resets it between tests while the cast button's router lives on)
            app.getSystemService(Context.MEDIA_ROUTER_SERVICE)
            val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
            val provider = Class.forName(meta.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY)!!)
            options = (provider.getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(app)
            sessions = ReceiverSessions(app.applicationContext)
            context = ReflectionHelpers.callConstructor(CastContext::class.java, from(Context::class.java, app),
                from(CastOptions::class.java, options), from(List::class.java, null), from(zzbd::class.java, null), from(zzn::class.java, null))
            // the receiver shows on the network as a route of its cast category, which enables the cast button
            MediaRouter.getInstance(app).addProvider(ReceiverRoutes(app, CastMediaControlIntent.categoryForCast(options!!.receiverApplicationId)))
        }
        return context
    }

    /** The user picks the receiver in the route chooser: a session starts and connects. */
    fun pick() {
        val app = checkNotNull(sessions) { "no cast context: the app never asked for one" }
        val started = ReceiverSession(app.context, options!!)
        client = ReceiverClient()
        session = started
        app.each { it.onSessionStarting(started) }
        connected = true
        app.each { it.onSessionStarted(started, started.id) }
    }

    /** The session ends; the receiver stays on the network. */
    fun end() {
        client?.handler?.removeCallbacksAndMessages(null)
        session = null; client = null; connected = false
    }

    /** Takes the receiver away, and the cast button's router (made with the receiver's selector) with it. */
    fun reset() {
        client?.handler?.removeCallbacksAndMessages(null)
        if (context != null) {
            // a router made in an earlier test can't unregister from that test's context: drop it all the same
            runCatching { MediaRouter.resetGlobalRouter() }
            ReflectionHelpers.setStaticField(MediaRouter::class.java, "sGlobal", null)
        }
        present = false; context = null; options = null; sessions = null; session = null; client = null; connected = false
    }
}

/** The receiver as the phone's media router finds it on the network: one route in the receiver's cast category. */
class ReceiverRoutes(context: Context, category: String) : MediaRouteProvider(context) {
    init {
        descriptor = MediaRouteProviderDescriptor.Builder().addRoute(MediaRouteDescriptor.Builder("stub-receiver", "Receiver")
            .addControlFilter(IntentFilter().apply { addCategory(category) }).build()).build()
    }
}

/** The session manager: the app's listeners, told of the session the receiver's pick starts and of its end. */
class ReceiverSessions(val context: Context) : SessionManager(null, context) {
    private val listeners = mutableListOf<SessionManagerListener<*>>()

    override fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
        if (listeners.none { it === listener }) listeners.add(listener)
    }

    override fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
        listeners.removeAll { it === listener }
    }

    @Suppress("UNCHECKED_CAST")
    fun each(call: (SessionManagerListener<CastSession>) -> Unit) = listeners.toList().forEach { call(it as SessionManagerListener<CastSession>) }

    override fun getCurrentCastSession(): CastSession? = CastReceiver.session
    override fun getCurrentSession(): Session? = CastReceiver.session

    override fun endCurrentSession(stopCasting: Boolean) {
        val ending = CastReceiver.session ?: return
        each { it.onSessionEnding(ending) }
        if (stopCasting) CastReceiver.client?.stop()
        CastReceiver.end()
        each { it.onSessionEnded(ending, 0) }
    }
}

/** The session with the receiver: connected while the receiver says so; its media client is the receiver's. */
class ReceiverSession(context: Context, options: CastOptions) :
    CastSession(context, CastMediaControlIntent.categoryForCast(options.receiverApplicationId), "", options, null, null) {
    val id = "session-${SystemClock.uptimeMillis()}"
    override fun isConnected(): Boolean = CastReceiver.connected && CastReceiver.session === this
    override fun isConnecting(): Boolean = false
    override fun isDisconnected(): Boolean = !isConnected
    override fun getRemoteMediaClient(): RemoteMediaClient? = CastReceiver.client.takeIf { isConnected }
}

/** The receiver's media player as the app's RemoteMediaClient sees it. */
class ReceiverClient : RemoteMediaClient(zzas(null)) {
    val handler = Handler(Looper.getMainLooper())
    /** The load request the app handed over. */
    var loaded: MediaLoadRequestData? = null
        private set
    private var state = MediaStatus.PLAYER_STATE_IDLE
    private var idleReason = MediaStatus.IDLE_REASON_NONE
    private var from = 0L
    private var since = 0L
    private val callbacks = mutableListOf<Callback>()
    private val progress = mutableMapOf<ProgressListener, Runnable>()
    private val finish = Runnable { playTo(streamDuration, MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_FINISHED) }

    /** The receiver's answer to a command: done. */
    private fun done(): PendingResult<MediaChannelResult> = PendingResults.immediatePendingResult(object : MediaChannelResult {
        override fun getStatus() = Status.RESULT_SUCCESS
        override fun getCustomData(): JSONObject? = null
        override fun getMediaError(): MediaError? = null
    })

    override fun load(request: MediaLoadRequestData): PendingResult<MediaChannelResult> {
        loaded = request
        playTo(request.currentTime, if (request.autoplay != false) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED, MediaStatus.IDLE_REASON_NONE)
        return done()
    }

    override fun stop(): PendingResult<MediaChannelResult> {
        if (loaded != null) playTo(approximateStreamPosition, MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_CANCELED)
        return done()
    }

    /** Moves to [position] in [newState], and reports the status to the callbacks as the receiver does. */
    private fun playTo(position: Long, newState: Int, reason: Int) {
        from = position; since = SystemClock.uptimeMillis(); state = newState; idleReason = reason
        handler.removeCallbacks(finish)
        if (state == MediaStatus.PLAYER_STATE_PLAYING) handler.postDelayed(finish, maxOf(0, streamDuration - from))
        handler.post { callbacks.toList().forEach { it.onStatusUpdated() } }
    }

    override fun getApproximateStreamPosition(): Long =
        if (state == MediaStatus.PLAYER_STATE_PLAYING) minOf(from + SystemClock.uptimeMillis() - since, streamDuration) else from

    override fun getStreamDuration(): Long = loaded?.mediaInfo?.streamDuration ?: 0
    override fun getMediaInfo(): MediaInfo? = loaded?.mediaInfo
    override fun getPlayerState(): Int = state
    override fun getIdleReason(): Int = idleReason
    override fun isPlaying(): Boolean = state == MediaStatus.PLAYER_STATE_PLAYING
    override fun isPaused(): Boolean = state == MediaStatus.PLAYER_STATE_PAUSED
    override fun hasMediaSession(): Boolean = loaded != null

    /** The status as the receiver last reported it (the position as of now). */
    override fun getMediaStatus(): MediaStatus? = loaded?.let {
        MediaStatus(it.mediaInfo, 1, 1, 1.0, state, idleReason, approximateStreamPosition, 0, 1.0, false,
            it.activeTrackIds, 0, 0, null, 0, null, false, null, null, null, null)
    }

    /** The client's own media queue registers while the client is made (before these fields are set). */
    @Suppress("SENSELESS_COMPARISON")
    override fun registerCallback(callback: Callback) { if (callbacks == null) super.registerCallback(callback) else callbacks += callback }
    override fun unregisterCallback(callback: Callback) { callbacks.remove(callback) }

    override fun addProgressListener(listener: ProgressListener, periodMillis: Long): Boolean {
        removeProgressListener(listener)
        val tick = object : Runnable {
            override fun run() {
                listener.onProgressUpdated(approximateStreamPosition, streamDuration)
                handler.postDelayed(this, periodMillis)
            }
        }
        progress[listener] = tick
        handler.postDelayed(tick, periodMillis)
        return true
    }

    override fun removeProgressListener(listener: ProgressListener) {
        progress.remove(listener)?.let { handler.removeCallbacks(it) }
    }
}
