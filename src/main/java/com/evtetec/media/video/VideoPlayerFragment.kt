/*
 * Shows the video player screen and sets up its extras from the fragment arguments: version and
 * episode titles that send broadcasts when tapped, a next-episode thumbnail and title, a text
 * overlay shown on request, and an optional Cast button. onViewCreated reads the arguments and the
 * params map, then sets up each view, and the overlay receiver it registers is removed in
 * onDestroyView. When the Cast button is enabled, the session manager found in onViewCreated gets
 * the listener in onResume and loses it in onPause, and a started Cast session sends a local
 * broadcast.
 */
package com.evtetec.media.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.mediarouter.app.MediaRouteButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evtetec.media.video.Akamai.Akamai
import com.evtetec.media.video.injection.VideoPlayerMviSubComponent
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ActivityResult
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * Uses the layout [R.layout.fragment_video_player].
 */
class VideoPlayerFragment : MviFragment<VideoPlayerMviSubComponent>() {
    
    /**
     * Read from ARGUMENT_CAST_BUTTON; gates Cast setup and the listener calls in onResume and
     * onPause.
     */
    private var enableCastButton: Boolean = false
    private var mediaRouteButton: MediaRouteButton? = null
    private var securityOverlay: TextView? = null
    /**
     * Set only in setupCastButton, so this and sessionManager stay null when the Cast button is
     * disabled.
     */
    private var castContext: CastContext? = null
    private var sessionManager: SessionManager? = null
    /**
     * A single listener instance, so the same object added in onResume is the one removed in
     * onPause.
     */
    private val mSessionManagerListener: SessionManagerListener<CastSession> = SessionManagerListenerImpl()
    /**
     * Filled by processParams from the params map; null when the key is absent, in which case the
     * matching title setup is skipped.
     */
    private var versionNum: Int? = null
    private var episodeish: Boolean? = null

    override val layoutId: Int = R.layout.fragment_video_player

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        securityOverlay = view.findViewById(R.id.securityOverlay)
                
        // The flag is read only when present, so a missing argument keeps the Cast button off.
        if (arguments?.get(ARGUMENT_CAST_BUTTON) != null) {
            enableCastButton = arguments?.get(ARGUMENT_CAST_BUTTON) as Boolean
        }

        // The params map must be present; a missing argument makes this cast throw.
        val params  = arguments?.get(ARGUMENT_PARAMS)  as HashMap<*, *>

        // Must run before the two setup calls below, which read the fields it fills.
        processParams(params)
        
        if (versionNum != null) setupVersions(view, versionNum!!)
        if (episodeish != null) setupEpisodes(view, episodeish!!)

        // A missing ARGUMENT_NEXT_EPISODE makes this cast throw; when true, the three next-episode
        // keys must hold strings.
        val needsNextEpisode = arguments?.get(ARGUMENT_NEXT_EPISODE)  as Boolean
        
        if (needsNextEpisode) {
            val nextEpisodeUrl = params["Next_Episode_Url"] as String
            val nextEpisodeTitle = params["Next_Episode_Title"] as String
            val viewBaseUrl = params["View_Base_Url"] as String
            setupNextEpisodes(view, nextEpisodeUrl, viewBaseUrl, nextEpisodeTitle)
        }

        //Register receiver for showing an overlay
        context?.let { LocalBroadcastManager.getInstance(it).registerReceiver(showOverlay, IntentFilter("Overlay")) }

        // Runs before onResume, so sessionManager is already set when the listener is added there.
        if (enableCastButton) setupCastButton(view)
    }

    override fun onResume() {
        super.onResume()

        if (enableCastButton) sessionManager?.addSessionManagerListener(
                mSessionManagerListener, CastSession::class.java)
    }

    override fun onPause() {
        super.onPause()

        if (enableCastButton) sessionManager?.removeSessionManagerListener(
                mSessionManagerListener, CastSession::class.java)
    }

    /**
     * Sends a "Chromecast Player" broadcast with no extras; onSessionStarted is its only caller.
     */
    private fun sendUrlsBroadcast() {
        val intent = Intent("Chromecast Player")
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }


    private fun setupCastButton(view: View) {
        mediaRouteButton =  view.findViewById<View>(R.id.media_route_button) as MediaRouteButton
        context?.let { CastButtonFactory.setUpMediaRouteButton(it, mediaRouteButton!!) }
        // When the fragment has no activity this step is skipped, leaving castContext and
        // sessionManager null.
        castContext = activity?.let { CastContext.getSharedInstance(it.applicationContext) }
        sessionManager = castContext?.sessionManager
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregister the Securty Overlay Broadcster.
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(showOverlay) }
    }

    /**
     * Reads the opacity extra, defaulting to 0.0, and shows the overlay only when a Text extra is
     * present; registered for "Overlay" in onViewCreated.
     */
    private val showOverlay: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            val param = intent!!.getDoubleExtra("Opacity", 0.0)
            intent.getStringExtra("Text")?.let { showOverlay(param, it) }
        }
    }

    /**
     * Makes the overlay visible with the given text and opacity; nothing in this class hides it
     * again, and before onViewCreated sets securityOverlay it does nothing.
     */
    fun showOverlay(opacity: Double, text: String) {
        securityOverlay?.visibility = View.VISIBLE
        securityOverlay?.text = text
        securityOverlay?.alpha = opacity.toFloat()
    }

    /**
     * Absent keys leave the fields unchanged; a Versions_Size that is not an Int or an Episodeish
     * that is not a Boolean makes the cast throw.
     */
    private fun processParams( params:HashMap<*, *>) {
        if (params["Versions_Size"] != null) versionNum = params["Versions_Size"] as Int

        if (params["Episodeish"] != null) episodeish = params["Episodeish"] as Boolean
    }
    
    private fun setupVersions(view: View, versionNum:Int) {
        val titleTextView: TextView = view.findViewById(R.id.versionsTitle)
        // With one version or fewer the title is hidden; with two or more a tap broadcasts "Show
        // Versions".
        if (versionNum > 1) {
            titleTextView.setOnClickListener { view ->

                val intent = Intent("Show Versions")
               LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
            }
        } else titleTextView.visibility = View.GONE
            
    }

    private fun setupEpisodes(view: View, episodeish: Boolean) {
        val titleTextView: TextView = view.findViewById(R.id.episodesTitle)
        // When false the title is hidden; when true a tap broadcasts "Show Episodes".
        if (episodeish){
            titleTextView.setOnClickListener { view ->
                val intent = Intent("Show Episodes")
                LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
            }
        } else titleTextView.visibility = View.GONE
     
    }

    private fun setupNextEpisodes(view: View, newUrl: String, viewBaseUrl: String, newTitle: String) {
        // The Akamai helper builds the request options and the image URL from the base URL; the
        // image then skips the disk cache but may use the memory cache.
        val akamai = Akamai(viewBaseUrl)
        val options = akamai.getRequestOptions(true)
        val url = akamai.loadAkamaiImage(newUrl)
        val imageView: ImageView = view.findViewById(R.id.iv_next_episode_image)
        Glide.with(this)
            .applyDefaultRequestOptions(options)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .into(imageView)

        view.findViewById<TextView>(R.id.watch_next_text).text =  newTitle
    }


    /**
     * Wraps the result in an ActivityResult sent through relay, with REQUEST_CODE_PAYWALL as its
     * request code, before the base handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        relay(ActivityResult(REQUEST_CODE_PAYWALL, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    /**
     * Reacts only to a started session, by sending the Chromecast broadcast; every other callback
     * is empty.
     */
    private inner class SessionManagerListenerImpl : SessionManagerListener<CastSession> {
        override fun onSessionEnded(session: CastSession, error: Int) {
            // Do Nothing
        }

        override fun onSessionResumed(
            session: CastSession,
            wasSuspended: Boolean
        ) {
            // Do Nothing
        }

        override fun onSessionResumeFailed(
            session: CastSession,
            error: Int
        ) {
            // Do Nothing
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            sendUrlsBroadcast()
        }

        override fun onSessionStartFailed(
            session: CastSession,
            error: Int
        ) {
            // Do Nothing
        }

        override fun onSessionStarting(session: CastSession) {
            // Do Nothing
        }

        override fun onSessionEnding(session: CastSession) {
            // Do Nothing
        }

        override fun onSessionResuming(
            session: CastSession,
            sessionId: String
        ) {
            // Do Nothing
        }

        override fun onSessionSuspended(
            session: CastSession,
            reason: Int
        ) {
            // Do Nothing
        }
    }

}
