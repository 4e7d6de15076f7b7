/*
 * Hosts full-screen video playback in one of two modes chosen in onCreate: streaming a serialized
 * Title with casting enabled, or playing a download described by separate intent extras,
 * optionally for an extra Asset instead. For episodes it first chains LiveData lookups (episodes,
 * title detail, seasons, next season) to find the following episode, and only then shows the
 * player fragment; startPlayer adds it on the first run and replaces it afterwards. All further
 * control arrives as local broadcasts registered in onCreate and removed in onDestroy, which
 * switch versions or episodes, show overlay lists, hand playback to a cast device and log
 * positions.
 */
package com.valroto.foxfast.universal.injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evtetec.media.video.createVideoPlayerFragment
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.activities.ExpandedControlsActivity
import com.valroto.foxfast.universal.fragments.EpisodesFragment
import com.valroto.foxfast.universal.fragments.VersionsFragment
import com.valroto.foxfast.universal.model.Asset
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.model.RootPlaybackUrl
import com.valroto.foxfast.universal.model.Title
import com.valroto.foxfast.universal.model.TitleActivity
import com.valroto.foxfast.universal.model.TitleActivityLog
import com.valroto.foxfast.universal.model.TitleDetail
import com.valroto.foxfast.universal.services.RetrofitInstance
import com.valroto.foxfast.universal.services.WebService
import com.valroto.foxfast.universal.utilities.Utility
import com.valroto.foxfast.universal.utilities.UtilityCasting
import com.valroto.foxfast.universal.utilities.UtilityHeaders
import com.valroto.foxfast.universal.viewModels.SeasonsAndEpisodesViewModel
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import dagger.android.support.DaggerAppCompatActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val VIDEO_FRAGMENT_TAG = "video_fragment_tag"
private const val VERSIONS_FRAGMENT_TAG = "versions_fragment_tag"
const val ARGUMENT_PLAYBACK_COMPLETE = "Playback Complete"

class VideoPlayerFragmentActivity : DaggerAppCompatActivity() {

    /**
     * Passed to the player fragment; set true only in streaming mode.
     */
    private var enableCastButton: Boolean = false
    /**
     * Last position reported by the player for casting; -1 means none yet, so
     * loadRemoteMediaClient falls back to the asset's saved elapsedSeconds.
     */
    private var castPlayPosition = -1

    /**
     * -1 marks streaming mode; any other value means a download, and logging then uses the
     * intent's assetId instead of the first screener's.
     */
    private var downloadId = -1L
    private var downloadPlayPosition = 0

    /**
     * Download-mode metadata copied from the intent and forwarded unchanged into the player
     * parameters when the Title has no productTypeId.
     */
    private var primaryTitle = ""
    private var secondaryTitle = ""
    private var runtimeTotal = 0
    private var extra : Asset? = null
    private var primary = false
    private var assetId = 0

    //chromecast text tracks
    private var castTextTrackNames: ArrayList<String>? = null
    /**
     * Subtitle state pushed by the Cast Text Tracks broadcast and kept until the next cast load,
     * which uses the languages and the active subtitle to pick track ids.
     */
    private var castTextTrackLanguages: ArrayList<String?>? = null
    private var castActiveSubtitle: String? = null
    private var castSubtitleEnabled = false

    /**
     * Created only on the episode path in onCreate, and every later lookup dereferences it with
     * !!, so any path that reaches loadPlayerWithNextEpisode needs it set.
     */
    internal var seasonsAndEpisodesViewModel: SeasonsAndEpisodesViewModel? = null
    lateinit var title: Title
    var titleDetail: TitleDetail? = null

    internal var seasons: List<Title> = ArrayList()
    /**
     * List scanned by getNextEpisode; it is swapped for the next season's list once the next
     * episode crosses into that season.
     */
    private var episodesForCurrentSeason: List<Title> = ArrayList()
    private var episodesForNextSeason: List<Title> = ArrayList()
    /**
     * Episode after the current title, or null; it decides whether the fragment is told a next
     * episode exists and whether the Next_Episode keys are sent.
     */
    private var nextEpisode: Title? = null

    private var castContext: CastContext? = null
    private var castSession: CastSession? = null

    /**
     * Lets startPlayer add the fragment once and replace it on every later call, such as after an
     * episode switch.
     */
    private var firstLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_fragment)
        subscribeToLocalBroadcasts()
        // Edge-to-edge layout; applySystemBarInsets then pads the content so nothing sits under
        // the status or navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applySystemBarInsets()
        if (intent.getSerializableExtra("SCREENER") != null){
            enableCastButton = true
            setupCastContext()
            // API 33 added the typed getSerializableExtra, and the untyped call is deprecated
            // there. In both branches a value that is not a Title throws.
            title = if (Build.VERSION.SDK_INT >= 33) {
                intent?.getSerializableExtra("SCREENER", Title::class.java)!!
            } else {
                intent?.getSerializableExtra("SCREENER") as Title
            }
        }
        else {
            enableCastButton = false
            title = Title()
            // Download mode uses a blank Title plus separate extras; a missing PRIMARY_TITLE or
            // SECONDARY_TITLE throws on the !! below.
            downloadId = intent.getLongExtra("DownloadId", -1)
            downloadPlayPosition = intent.getIntExtra("PLAY_POSITION", 0)
            primaryTitle = intent.getStringExtra("PRIMARY_TITLE")!!
            secondaryTitle = intent.getStringExtra("SECONDARY_TITLE")!!
            runtimeTotal = intent.getIntExtra("RUNTIME_TOTAL", 0)
            assetId = intent.getIntExtra("AssetID", 0)
            primary = intent.getBooleanExtra("PRIMARY", false)
        }
        if (intent.getSerializableExtra("EXTRA") != null) {
            extra = if (Build.VERSION.SDK_INT >= 33) {
                intent?.getSerializableExtra("EXTRA", Asset::class.java)
            } else {
                intent?.getSerializableExtra("EXTRA") as Asset
            }
        }
        // An episode with no extra takes the async path that finds the next episode before the
        // player appears; every other case shows the player at once with no next episode.
        if (title.productTypeId != null && (title.isEpisodeish()) && extra == null){
            seasonsAndEpisodesViewModel = ViewModelProvider(this).get(SeasonsAndEpisodesViewModel::class.java)
            loadPlayerWithNextEpisode()
        }
        else {
            addVideoPlayer()
        }
    }

    private fun applySystemBarInsets() {
        val contentView = findViewById<View>(android.R.id.content)
        // Pads the content by the system-bar insets and returns CONSUMED so child views don't
        // apply the same insets again. Example: a 24px status bar and a 48px navigation bar give
        // top padding 24 and bottom padding 48.
        ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupCastContext() {
        castContext = CastContext.getSharedInstance(this)
    }

    /**
     * Hands playback to the cast session. It does nothing unless a session is connected and has a
     * remote client; when one does, it loads the current asset there at the best known position
     * with the chosen subtitles and closes this activity.
     */
    internal fun loadRemoteMediaClient(streamUrl: String, licenseUrl: String, overlay: String?) {
        castSession = castContext?.sessionManager?.currentCastSession
        if (castSession != null && castSession!!.isConnected) {
            val remoteMediaClient: RemoteMediaClient? = castSession?.remoteMediaClient
            if (remoteMediaClient != null) {
                // One-shot listener: the first status update after registration opens the expanded
                // controls screen, then the callback unregisters itself so later updates don't
                // open it again.
                remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
                    override fun onStatusUpdated() {
                        super.onStatusUpdated()
                        val intent = Intent(this@VideoPlayerFragmentActivity, ExpandedControlsActivity::class.java)
                        startActivity(intent)
                        remoteMediaClient.unregisterCallback(this)
                    }
                })

                // The extra wins over the title's first screener, the same choice chromecastPlayer
                // makes for the asset id.
                val asset = if (extra != null) extra!! else title.screeners[0]
                if (asset != null){
                    // A position broadcast from the local player takes priority. Example:
                    // castPlayPosition 120 loads at 120, while -1 loads at the asset's
                    // elapsedSeconds.
                    val playPosition = if (castPlayPosition != -1) castPlayPosition else asset.elapsedSeconds
                    // With subtitles off an empty array is sent, so no track id is marked active.
                    val activeTrackIds =
                        if (castSubtitleEnabled) {
                            UtilityCasting.getActiveTrackIds(castTextTrackLanguages, castActiveSubtitle)
                        }
                        else {
                            longArrayOf()
                        }
                    val mediaLoadRequestInfo = UtilityCasting.buildMediaLoadRequestInfo(title, asset, playPosition!!, streamUrl, licenseUrl, overlay, castTextTrackNames, castTextTrackLanguages, activeTrackIds)
                    remoteMediaClient.load(mediaLoadRequestInfo)
                    // The activity finishes right after requesting the load, without waiting for
                    // its result.
                    finish()
                }
            }
        }
    }

    /**
     * Step one of the lookup chain: each emission of the current season's episodes stores them and
     * subscribes seasonsAndEpisodesObserver to the title's detail, which continues to seasons and
     * grabNextEpisode.
     */
    private fun loadPlayerWithNextEpisode(){
        seasonsAndEpisodesViewModel!!.getEpisodes(title.id!!).observe(this){
            episodesForCurrentSeason = it
            seasonsAndEpisodesViewModel!!.getTitleDetail(title.id!!).observe(this, seasonsAndEpisodesObserver)
        }
    }

    /**
     * Step two: with a parent title it loads that parent's seasons and continues in
     * grabNextEpisode; without one, the player starts with whatever nextEpisode already holds.
     */
    private val seasonsAndEpisodesObserver: Observer<TitleDetail> = Observer<TitleDetail> { detail ->
        titleDetail = detail
        if (detail?.parent?.titleId != null){
            seasonsAndEpisodesViewModel!!.getSeasons(titleDetail!!.parent!!.titleId!!).observe(this){
                grioe ->
                seasons = grioe
                grabNextEpisode()
                // getSeasons is called again only to remove this activity's observers from the
                // LiveData it returns.
                seasonsAndEpisodesViewModel!!.getSeasons(titleDetail!!.parent!!.titleId!!).removeObservers(this)

            }
        } else {
            startPlayer()
        }
    }

    /**
     * Step three: finds the current season by the parent's sequenceId. In the last season only the
     * current list is scanned; otherwise the next season's episodes are fetched first. Every
     * branch ends in startPlayer.
     */
    internal fun grabNextEpisode() {
        try {
            val currentSequenceId = title.parent!!.sequenceId
            // single throws if no season, or more than one season, has that sequenceId; the catch
            // below then starts the player without updating nextEpisode.
            val currentSeason = seasons.single { it.sequenceId == currentSequenceId }
            // The last season is whichever one sits at the end of the list. Example: sequenceIds
            // [1,2,3] with the current season at 3 take the lastSeason path.
            if (currentSeason!!.sequenceId == seasons[seasons.size - 1].sequenceId) {
                nextEpisode = getNextEpisode(true)
                startPlayer()
            }
            else {
                // The lookup is keyed by the current season's titleId. Its callback runs later,
                // outside the try below.
                seasonsAndEpisodesViewModel!!.getEpisodesNextSeason(currentSeason!!.titleId)
                    .observe(this) { grioe ->
                        episodesForNextSeason = grioe
                        nextEpisode = getNextEpisode(false)
                        seasonsAndEpisodesViewModel!!.getEpisodesNextSeason(currentSeason!!.titleId)
                            .removeObservers(this)
                        startPlayer()
                    }
            }
        } catch (e: Exception){
            startPlayer()
        }
    }

    /**
     * The first call adds the fragment; later calls replace it so only one player occupies the
     * container.
     */
    private fun startPlayer(){
        if (firstLaunch){
            firstLaunch = false
            addVideoPlayer()
        } else {
            replaceVideoPlayer()
        }
    }

    /**
     * Returns the episode after the one matching title.sequenceId in episodesForCurrentSeason.
     * Example: sequenceIds [1,2,3] with the title at 2 return episode 3; with the title at 3, or
     * not found, it falls through to the next season.
     */
    private fun getNextEpisode(lastSeason: Boolean): Title? {
        var getNext = false
        for (episode in episodesForCurrentSeason!!) {
            if (getNext) {
                return episode
            }
            if (episode.sequenceId == title.sequenceId) {
                getNext = true
            }
        }
        // Crossing into the next season returns that season's first episode and makes its list
        // current, so a later switchNextEpisode keeps scanning within the new season. An empty
        // list gives null.
        if (!lastSeason && episodesForNextSeason!!.isNotEmpty()) {
            val nextEpisode = episodesForNextSeason!![0]
            episodesForCurrentSeason = episodesForNextSeason
            return nextEpisode
        }
        return null
    }

    /**
     * commitNow runs the transaction synchronously, so the fragment exists when this returns. The
     * fragment receives the snowman flag, whether a next episode exists and whether to show the
     * cast button.
     */
    fun addVideoPlayer(){
        val params = createParams()
        val fragMgr = supportFragmentManager
        val fragTransaction = fragMgr.beginTransaction()
        fragTransaction.add(R.id.fragmentContainer, createVideoPlayerFragment(displaySnowman(), "", VideoPlayerOrigin.FULLSCREEN, "video", params, nextEpisode != null, enableCastButton)!!, "video_fragment_tag")
        fragTransaction.commitNow()
    }

    /**
     * Same arguments as addVideoPlayer, but replace removes every fragment in the container,
     * overlay lists included.
     */
    fun replaceVideoPlayer(){
        val params = createParams()
        val fragMgr = supportFragmentManager
        val fragTransaction = fragMgr.beginTransaction()
        fragTransaction.replace(R.id.fragmentContainer, createVideoPlayerFragment(displaySnowman(), "", VideoPlayerOrigin.FULLSCREEN, "video", params, nextEpisode != null, enableCastButton)!!, "video_fragment_tag")
        fragTransaction.commitNow()
    }

    /**
     * Records the current title, and the extra when there is one, in PortalsManager, so each
     * player start updates that shared state.
     */
    private fun createParams(): HashMap<String, Any?> {
        val params: HashMap<String, Any?>
        if (extra!= null){
            PortalsManager.getInstance().setCurrentExtra(extra!!)
            params = createParamsExtra(title, extra!!)
        }
        else {
            params = createParamsTitle(title)
        }
        PortalsManager.getInstance().currentTitle = title
        return params
    }

    /**
     * Streaming titles (productTypeId set) take their labels, runtime and resume point from the
     * title and its first screener; other titles use the download fields from the intent.
     */
    private fun createParamsTitle(title: Title): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        if (title.productTypeId != null){
            params["SCREENER"] = title
            params["Versions_Size"] = title.screeners.size
            params["Episodeish"] = title.isEpisodeish()
            val primaryTitle: String = title.primaryTitle
            params["Primary_Title"] = primaryTitle
            val secondaryTitle: String = title.secondaryTitle
            params["Secondary_Title"] = secondaryTitle
            // The first screener is the current version; an empty screeners list throws here.
            val runtimeTotal: Int = title.screeners[0].runtimeTotal
            params["RuntimeTotal"] = runtimeTotal
            val elapsedSeconds = getElapsedSeconds()
            params["ElapsedSeconds"] = elapsedSeconds

            if (nextEpisode != null) {
                // A missing thumbnail is sent as the literal text "empty", and a missing episode
                // title as blank.
                params["Next_Episode_Url"] = if (nextEpisode!!.thumbnailUrl != null) nextEpisode!!.thumbnailUrl else "empty"
                params["Next_Episode_Title"] = if (nextEpisode!!.secondaryTitle != null) nextEpisode!!.secondaryTitle else ""
                params["View_Base_Url"] = PortalsManager.getInstance().viewBaseUrl + "/"
            }
            // Runs on every params build, so every add or replace of the player logs one play
            // event.
            sendLoggingActivityEvent()
        }
        else {
            // Download branch: a single version, never episodeish, with DownloadId and Primary
            // added and the intent's play position as the resume point.
            params["SCREENER"] = title
            params["DownloadId"] = downloadId
            params["Versions_Size"] = 1
            params["Episodeish"] = false
            params["Primary_Title"] = primaryTitle
            params["Secondary_Title"] = secondaryTitle
            params["RuntimeTotal"] = runtimeTotal
            params["ElapsedSeconds"] = downloadPlayPosition
            params["Primary"] = primary

            if (nextEpisode != null) {
                params["Next_Episode_Url"] = if (nextEpisode!!.thumbnailUrl != null) nextEpisode!!.thumbnailUrl else "empty"
                params["Next_Episode_Title"] = if (nextEpisode!!.secondaryTitle != null) nextEpisode!!.secondaryTitle else ""
                params["View_Base_Url"] = PortalsManager.getInstance().viewBaseUrl + "/"
            }
            sendLoggingActivityEvent()
        }
        return params
    }

    /**
     * Resume point for the first screener: restarts at 0 once 98% or more has been watched.
     * Example: 2950 of 3000 s is 98.3% and gives 0, while 1500 of 3000 gives 1500. Null values or
     * no screener throw and give 0; a zero runtime yields Infinity or NaN rather than throwing,
     * and both also end at 0.
     */
    private fun getElapsedSeconds(): Int{
        var elapsedSeconds = 0
        try {
            val percent : Double = title.screeners[0].elapsedSeconds!!.toDouble() / title.screeners[0].runtimeTotal!!.toDouble() * 100
            elapsedSeconds = if (percent >= 98) 0 else title.screeners[0].elapsedSeconds!!
        } catch (exception : Exception){
            elapsedSeconds = 0
        }
        return elapsedSeconds
    }

    /**
     * Logs a play activity against the download's assetId when downloadId is set, otherwise
     * against the first screener's.
     */
    private fun sendLoggingActivityEvent(){
        val titleActivity: TitleActivity = TitleActivity.play
        val description = TitleActivityLog.getDescription(titleActivity.id)
        val action = TitleActivityLog.getAction(titleActivity.id)
        if (downloadId != -1L) {
            WebService.getInstance().logTitle(assetId, description, action)
        }
        else {
            WebService.getInstance().logTitle(title.screeners[0].assetId!!, description, action)
        }
    }

    /**
     * Extras use the title only for its names; runtime and resume point come straight from the
     * extra with no 98% rule, and no play event or next-episode keys are added.
     */
    private fun createParamsExtra(title: Title, extra: Asset): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["SCREENER"] = title
        params["EXTRA"] = extra
        val primaryTitle: String = title.primaryTitle
        params["Primary_Title"] = primaryTitle
        val secondaryTitle: String = title.getSecondaryTitleExtra(extra)
        params["Secondary_Title"] = secondaryTitle
        val runtimeTotal: Int = extra.runtimeTotal
        params["RuntimeTotal"] = runtimeTotal
        val elapsedSeconds: Int = extra.elapsedSeconds
        params["ElapsedSeconds"] = elapsedSeconds
        return params
    }

    /**
     * Returned as a string flag: "true" only for a title with productTypeId, no extra, and either
     * more than one screener or an episodeish title; every other case gives "false".
     */
    private fun displaySnowman(): String {
        var display = "false"
        if (title.productTypeId == null) {
            display = "false"
        } else {
            if (extra == null) {
                if (title.screeners.size > 1 || title.isEpisodeish) {
                    display = "true"
                }
            } else {
                display = "false"
            }
        }
        return display
    }

    /**
     * Added on top of the player rather than replacing it, and put on the back stack, so Back pops
     * the overlay and leaves the player fragment in place.
     */
    fun showVersionsFragment(){
        val fragment: Fragment = VersionsFragment.newInstance(title)
        val fragMgr = supportFragmentManager
        val fragTransaction = fragMgr.beginTransaction()
        fragTransaction.add(R.id.fragmentContainer, fragment, "versions_fragment_tag").addToBackStack(null)
        fragTransaction.commit()
    }

    fun showEpisodesFragment(){
        val fragment: Fragment = EpisodesFragment.newInstance(title)
        val fragMgr = supportFragmentManager
        val fragTransaction = fragMgr.beginTransaction()
        fragTransaction.add(R.id.fragmentContainer, fragment, "versions_fragment_tag").addToBackStack(null)
        fragTransaction.commit()
    }

    /**
     * Moves the chosen asset to the front of screeners, since screeners[0] is what the other
     * methods treat as the current version, then rebuilds the player.
     */
    private val versionChanged: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            val assetId = intent!!.getIntExtra("asset_id", -1)
            var asset: Asset? = title.screeners.firstOrNull { it.assetId == assetId }
            title.screeners.remove(asset)
            title.screeners.add(0, asset)
            replaceVideoPlayer()
        }
    }

    /**
     * Replaces the title and reruns the whole lookup chain, which ends in startPlayer; it requires
     * seasonsAndEpisodesViewModel to exist.
     */
    private val episodeChanged: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            title = if (Build.VERSION.SDK_INT >= 33) {
                intent!!.getSerializableExtra("title", Title::class.java)!!
            } else {
                intent!!.getSerializableExtra("title") as Title
            }
            loadPlayerWithNextEpisode()
        }
    }

    private val showVersions: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            this@VideoPlayerFragmentActivity.showVersionsFragment()
        }
    }

    private val showEpisodes: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            this@VideoPlayerFragmentActivity.showEpisodesFragment()
        }
    }

    /**
     * Advances to the precomputed next episode, throwing if there is none, and recomputes the
     * following one from the seasons already loaded, without reloading episodes or title detail.
     */
    fun switchNextEpisode() {
        title = nextEpisode!!
        grabNextEpisode()
    }

    private val switchNextEpisode: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            this@VideoPlayerFragmentActivity.switchNextEpisode()
        }
    }

    /**
     * Cast request that carries ready URLs; it is ignored unless both the playback and license
     * URLs are present, while the overlay text may be null.
     */
    private val chromecast: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            val playbackUrl = intent!!.getStringExtra("PlaybackUrl")
            val licenseUrl = intent!!.getStringExtra("LicenseUrl")
            val overlay = intent!!.getStringExtra("Text")
            if (playbackUrl != null && licenseUrl != null) {
                loadRemoteMediaClient(playbackUrl, licenseUrl, overlay)
            }
        }
    }

    /**
     * Fetches cast playback URLs for the extra or the first screener, then casts them. The
     * Retrofit call is asynchronous, and only a successful response with a result and both URLs
     * reaches loadRemoteMediaClient.
     */
    private val chromecastPlayer: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            val assetID = if (extra != null) extra!!.assetId else  title.screeners[0].assetId
            val args = HashMap<String, Any>()
            args["applicationAssetId"] = assetID.toString()
            val userAgent: String = WebService.getInstance().userAgent
            args["userAgent"] = userAgent
            args["platform"] = "android"
            val getPlaybackUrl: Call<RootPlaybackUrl> = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().baseApiUrl).getPlaybackUrlsCast(
                UtilityHeaders.getHeaders(), args)
            getPlaybackUrl.enqueue(object : Callback<RootPlaybackUrl> {
                override fun onResponse(call: Call<RootPlaybackUrl>, response: Response<RootPlaybackUrl>) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            if ((response.body()!!).result != null) {
                                val streamUrl = response.body()!!.result!!.playbackUrl
                                val licenseUrl = response.body()!!.result!!.licenseUrl
                                val overlay: String? = if (response.body()!!.result!!.overlay != null) response.body()!!.result!!.overlay!!.text else null
                                if (streamUrl != null && licenseUrl != null) {
                                    loadRemoteMediaClient(streamUrl, licenseUrl, overlay)
                                }
                            }
                        }
                    }
                }

                // Failures are only logged; nothing is shown to the user.
                override fun onFailure(call: Call<RootPlaybackUrl>, t: Throwable) {
                    Log.d("chromecastPlayer", "failure")
                }
            })
        }
    }

    /**
     * Only stores subtitle state; it takes effect at the next cast load.
     */
    private val castTextTracks: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            if (intent != null) {
                castTextTrackNames = intent!!.getStringArrayListExtra("textTrackNames")
                castTextTrackLanguages = intent!!.getStringArrayListExtra("textTrackLanguages")
                castActiveSubtitle = intent!!.getStringExtra("activeSubtitle")
                castSubtitleEnabled = intent!!.getBooleanExtra("subtitleEnabled", false)
            }
        }
    }

    /**
     * A missing extra yields -1, which brings back the elapsedSeconds fallback.
     */
    private val chromecastPlayPosition: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            castPlayPosition = intent!!.getIntExtra("playPositionCast", -1)
        }
    }

    /**
     * Forwards player position reports to the server for main content only, never for extras. A
     * position or duration of -1 means missing and skips the report. Downloads report under the
     * intent's assetId with the last flag true, streams under the first screener's id with false;
     * playerClosed also sends a player-closed message.
     */
    private val playPosition: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(cont: Context?, intent: Intent?) {
            if (extra == null) {
                val playPosition = intent!!.getIntExtra("playPosition", -1)
                val duration = intent!!.getIntExtra("duration", -1)
                val playerClosed = intent!!.getBooleanExtra("playerClosed", false)
                if (playPosition != -1 && duration != -1) {
                    if (downloadId != -1L) {
                        WebService.getInstance().logPosition(assetId, playPosition, duration)
                        if (playerClosed){
                            Utility.sendMessageVideoPlayerClosed(cont, playPosition, duration, assetId, false, true)
                        }
                    }
                    else {
                        WebService.getInstance().logPosition(title.screeners[0].assetId!!, playPosition, duration)
                        if (playerClosed){
                            Utility.sendMessageVideoPlayerClosed(cont, playPosition, duration, title.screeners[0].assetId!!, false, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds each of the ten receivers to one action string; onDestroy unregisters the same ten.
     */
    private fun subscribeToLocalBroadcasts(){
        LocalBroadcastManager.getInstance(this).registerReceiver(versionChanged, IntentFilter("Version Changed"))
        LocalBroadcastManager.getInstance(this).registerReceiver(episodeChanged, IntentFilter("Episode Changed"))
        LocalBroadcastManager.getInstance(this).registerReceiver(showVersions, IntentFilter("Show Versions"))
        LocalBroadcastManager.getInstance(this).registerReceiver(showEpisodes, IntentFilter("Show Episodes"))
        LocalBroadcastManager.getInstance(this).registerReceiver(switchNextEpisode, IntentFilter("Next Episode"))
        LocalBroadcastManager.getInstance(this).registerReceiver(chromecast, IntentFilter("Chromecast"))
        LocalBroadcastManager.getInstance(this).registerReceiver(chromecastPlayer, IntentFilter("Chromecast Player"))
        LocalBroadcastManager.getInstance(this).registerReceiver(chromecastPlayPosition, IntentFilter("Play Position Cast"))
        LocalBroadcastManager.getInstance(this).registerReceiver(castTextTracks, IntentFilter("Cast Text Tracks"))
        LocalBroadcastManager.getInstance(this).registerReceiver(playPosition, IntentFilter("Play Position"))
    }

    /**
     * LocalBroadcastManager holds its receivers, so they are removed here to match the
     * registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(versionChanged)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(episodeChanged)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showVersions)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showEpisodes)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(switchNextEpisode)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chromecast)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chromecastPlayer)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chromecastPlayPosition)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(castTextTracks)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playPosition)
    }

}
