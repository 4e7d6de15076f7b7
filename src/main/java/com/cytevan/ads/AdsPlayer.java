package com.cytevan.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;

import com.cytevan.ads.event.AdsError;
import com.cytevan.ads.event.AdsEvent;
import com.cytevan.ads.event.EventCode;
import com.cytevan.ads.event.EventType;
import com.cytevan.ads.model.IAd;
import com.cytevan.ads.model.IAdTunnel;
import com.cytevan.ads.player.AdsPlayerFactory;
import com.cytevan.ads.player.ImageAdsPlayer;
import com.cytavex.hss.HSSLog;
import com.cytavex.hss.PlayerState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Combines one movie player, two video ad players and two image ad players, and swaps which of
 * them is shown. Ads come either from an ad server URL, where AdsController schedules tunnels
 * played in the ad players, or from ad markers in the stream, where tunnels are followed by movie
 * position only. Most fields are guarded by stateLock, and display changes always run on the main
 * thread.
 */
public final class AdsPlayer implements IAdsPlayer, IAdsPlayerListener, AdsEventListener, AdsManagerListener, ClickController.Listener
{
    // Application context
    protected Context context;

    // Main thread handler
    private Handler handler;

    // Listeners to player states and events
    private CopyOnWriteArraySet<IAdsPlayerListener> listeners;

    // Current player state
    private PlayerState state;

    // Keeps screen on
    private PowerManager.WakeLock wakeLock;

    // Movie player that plays main video
    private IAdsPlayer moviePlayer;

    // Ad video player 1
    private IAdsPlayer adsPlayer1;

    // Ad video player 2
    private IAdsPlayer adsPlayer2;

    // Ad request manager
    private RequestManager requestManager;

    // Ad image player 1
    private IAdsPlayer imagePlayer1;

    // Ad image player 2
    private IAdsPlayer imagePlayer2;

    // Ads controller
    private AdsController adsController;

    // Ads manager
    private AdsManager adsManager;

    // Click controller
    private ClickController clickController;

    // True if player should start immediately on "Open" event, false otherwise
    private boolean autoPlay = true;

    // True if ad markers are enabled, false otherwise
    private boolean adMarkers;

    // Ad server URL
    private String adUrl;

    // Main video resource URL
    private String mediaUrl;

    // Display option forwarded to the movie player display
    private boolean fillDisplay;

    // Display container layout
    private FrameLayout containerLayout;

    // Video container layout
    private FrameLayout videoContainer;

    // Click listener
    private View.OnClickListener displayClickListener;

    // Video scaling mode setting
    private VideoScalingMode videoScalingMode = VideoScalingMode.FIT;

    // Request id used to check if a received response is still valid
    private int openRequestId;

    // True if dynamic stream ads are enabled, false otherwise
    private boolean streamAdsEnabled;

    // Player that is currently displayed
    private IAdsPlayer activePlayer;

    // Ads player of the current ad
    private IAdsPlayer currentAdsPlayer;

    // Ads player preloading the next ad
    private IAdsPlayer nextAdsPlayer;

    // Last video ads player handed out, alternates between both video ads players
    private IAdsPlayer currentVideoAdsPlayer;

    // Last image ads player handed out, alternates between both image ads players
    private IAdsPlayer currentImageAdsPlayer;

    // True if switching active player on main thread has completed, false otherwise
    private boolean switched;

    // Current ad tunnel
    private AdTunnel currentTunnel;

    // End position of currently playing ad tunnel in ms, used for stream ads only
    private long tunnelEndPosition;

    // True if an ad tunnels preloading is in progress or complete, false otherwise
    private boolean tunnelPreloaded;

    // True if an ad tunnels display is in progress or complete, false otherwise
    private boolean tunnelTriggered;

    // True if ad tunnel has been really started and has not ended yet
    private boolean tunnelStarted;

    // Ad being currently displayed
    private Ad currentAd;

    // Ad that has just been preloaded then will be displayed
    private Ad nextAd;

    // True if "First Quartile" ad event has been sent, false otherwise
    private boolean firstQuartileSent;

    // True if "Midpoint" ad event has been sent, false otherwise
    private boolean midpointSent;

    // True if "Third Quartile" ad event has been sent, false otherwise
    private boolean thirdQuartileSent;

    // Position to seek to previously to execute play or seek (for linear ads only)
    private long pendingSeekPosition;

    // Position to seek to previously to execute play or seek (for stream ads only)
    private long pendingTunnelSeek;

    // Next ad error, called if switching ads player is required, null by default
    AdsError nextAdError = null;

    // True if main video is ready for seeking
    private boolean ready;

    // Object to synchronize calls between streaming thread and scheduling thread
    private final Object streamLock = new Object();

    // Object to synchronize calls between scheduling thread and streaming thread
    private final Object stateLock = new Object();

    // True if next entry in main timeline progress bar should be ignored, stream ads only
    private boolean ignoreNextPosition;

    // Playback speed
    private double rate;

    // True if an ad is paused, false otherwise
    private boolean adPaused;


    /**
     * Runs once, when the class is loaded.
     */
    static
    {
        // Log library version
        HSSLog.i(AdsPlayer.class.getName(), "cytevan ads " + getBuildVersion());
    }


    /*---------------------------------------------------------------------------
     Initialization methods
    ---------------------------------------------------------------------------*/

    /**
     * Constructs a new Ads Player.
     * @param context Context in which the Video Ads Player will run.
     */

    public AdsPlayer(Context context)
    {
        // Save context
        this.context = context;

        // Initialize players
        state = PlayerState.INITIALIZED;

        // Initialize movie player
        moviePlayer = AdsPlayerFactory.getNewPlayer(context);
        // Every inner player has autoplay off, so only this class decides when the movie or an ad
        // starts. All of them report back to this object.
        moviePlayer.setAutoPlay(false);

        // Set max buffer length
        moviePlayer.setParameter("max_buffer_length", Integer.toString(10000));

        // Listen to events from player
        moviePlayer.addListener(this);

        // Initialize ad player 1
        adsPlayer1 = AdsPlayerFactory.getNewPlayer(context);

        // Ad video players are tagged "pdl" for stats and start with stats off; setAdsStatsEnabled
        // can turn them on.
        if (adsPlayer1 instanceof IAdsPlayerInternal)
        {
            ((IAdsPlayerInternal) adsPlayer1).setStatsStreamType("pdl");
            ((IAdsPlayerInternal) adsPlayer1).setStatsDisabled(true);
        }

        adsPlayer1.setAutoPlay(false);

        // Listen to events from player
        adsPlayer1.addListener(this);

        // Initialize ad player 2
        adsPlayer2 = AdsPlayerFactory.getNewPlayer(context);

        if (adsPlayer2 instanceof IAdsPlayerInternal)
        {
            ((IAdsPlayerInternal) adsPlayer2).setStatsStreamType("pdl");
            ((IAdsPlayerInternal) adsPlayer2).setStatsDisabled(true);
        }

        adsPlayer2.setAutoPlay(false);

        // Listen to events from player
        adsPlayer2.addListener(this);

        // Initialize request manager
        requestManager = AdsPlayerFactory.getNewRequestManager();

        // Initialize image player 1
        imagePlayer1 = new ImageAdsPlayer(context, requestManager);
        // Both image players share the request manager used by the ads controller and the ads
        // manager.
        imagePlayer1.setAutoPlay(false);

        // Listen to events from player
        imagePlayer1.addListener(this);

        // Initialize image player 2
        imagePlayer2 = new ImageAdsPlayer(context, requestManager);
        imagePlayer2.setAutoPlay(false);

        // Listen to events from player
        imagePlayer2.addListener(this);

        // Initialize ads controller
        adsController = new AdsController(requestManager);
        adsController.setAdsEventListener(this);

        // Initialize ad manager
        adsManager = new AdsManager(this.context, requestManager, adsController);
        adsManager.addListener(this);

        // Initialize click controller
        clickController = new ClickController(context);
        // The wake lock below keeps the screen bright during playback. ON_AFTER_RELEASE keeps the
        // screen on a little longer after it is released.
        clickController.addListener(this);

        // Obtain a wake lock
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "AdsPlayer:WakeLock");

        // Initialize main thread handler
        handler = new Handler(Looper.getMainLooper());

        // Initialize listeners
        listeners = new CopyOnWriteArraySet<IAdsPlayerListener>();
    }


    /*---------------------------------------------------------------------------
     Public methods from IAdsPlayer
    ---------------------------------------------------------------------------*/

    /**
     * {@inheritDoc}
     */

    @Override
    public void addListener(final IAdsPlayerListener listener)
    {
        if (listener == null)
            throw new IllegalArgumentException("The listener cannot be null");

        // The set ignores duplicates and can be iterated while listeners are added or removed on
        // other threads.
        listeners.add(listener);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void addSource(String fileName)
    {
    }

    /**
     * Clear display.
     */

    protected void clearDisplay()
    {
        // Display container should be initialized first
        if (videoContainer == null)
            return;

        // On the main thread the views are removed directly. From any other thread the same work
        // is posted to the main thread and this call waits on stateLock, which releases it, until
        // that work has run or another notify on stateLock wakes it first.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            // Remove all display layouts
            switchActivePlayer(activePlayer, null);
            // The active player drops its display before the container's child views are removed.
            videoContainer.removeAllViews();
        }
        else
        {
            // Wait for display swapping completion
            synchronized (stateLock)
            {
                // Remove all display layouts on main thread
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Remove all display layouts
                        switchActivePlayer(activePlayer, null);
                        videoContainer.removeAllViews();

                        synchronized (stateLock)
                        {
                            // Switch complete, release thread and any setActivePlayer waiter
                            stateLock.notifyAll();
                        }
                    }
                });

                // Same handshake as setActivePlayer: stateLock is held while posting, so the
                // runnable's notify cannot come before this wait.
                try
                {
                    stateLock.wait();
                }
                catch (Exception e)
                {
                    // Continue
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void close()
    {
        // Pending main-thread runnables are dropped, all players are closed, the fields are reset
        // and the state returns to INITIALIZED.
        synchronized (stateLock)
        {
            // Remove all pending events
            handler.removeCallbacksAndMessages(null);

            // Close players
            moviePlayer.close();
            adsPlayer1.close();
            adsPlayer2.close();
            imagePlayer1.close();
            imagePlayer2.close();

            // Reset ads controller
            adsController.reset();

            // Reset click controller
            clickController.setAd(null);

            // Clear display
            clearDisplay();

            // Clear attributes
            reset();

            // Release the wake lock
            if (wakeLock.isHeld())
                wakeLock.release();

            // Set main state
            setState(PlayerState.INITIALIZED);
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public Context getContext()
    {
        // Always returns null; the stored context is not exposed here.
        return null;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public double getDisplayRatio()
    {
        return moviePlayer.getDisplayRatio();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public long getDuration()
    {
        // Forward call to movie player
        return moviePlayer.getDuration();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public long getPosition()
    {
        // Forward call to movie player
        return moviePlayer.getPosition();
    }


    /**
     * {@inheritDoc}
     */

    @Override
    public double getRate()
    {
        // rate is 0, or the speed last set by play() or setRate; it is read under stateLock.
        synchronized (stateLock)
        {
            return rate;
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public int getSelectedTrack(AdsTrackType type)
    {
        // Forward call to movie player
        return moviePlayer.getSelectedTrack(type);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public PlayerState getState()
    {
        synchronized (stateLock)
        {
            // Return current state
            return state;
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public List<AdsPlayerTrack> getTracks()
    {
        return moviePlayer.getTracks();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public boolean isAutoPlay()
    {
        return autoPlay;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public boolean isOpened()
    {
        // Depends on PlayerState declaration order: every state declared at or after ERROR counts
        // as opened, so reordering the enum changes the result.
        return (state.ordinal() >= PlayerState.ERROR.ordinal());
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public boolean isPlaying()
    {
        // Same ordering rule: every state declared at or after PLAYING counts as playing.
        return (state.ordinal() >= PlayerState.PLAYING.ordinal());
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void onAdsManagerRequestComplete(int requestId, Map<Long, AdTunnel> tunnels)
    {
        // Only the response whose id matches the latest adsManager.open is used; others are
        // ignored. A seek requested before OPEN makes the controller place its tunnel cursor from
        // that position.
        if (requestId != openRequestId)
            return;

        // Ads to play are in cache, load ad tunnels on ads controller
        adsController.load(tunnels);

        // Trigger any opportunity tracking event at movie start
        if (pendingSeekPosition > 0)
            adsController.nextAdTunnelInitial(pendingSeekPosition);

        // Fire a AdsLoaded event with ad tunnels
        AdsEvent event = new AdsEvent(EventType.ADS_LOADED);
        event.setAdTunnels(adsController.getTunnels());
        onAdsEvent(event);

        // Set open state
        setState(PlayerState.OPEN);

        // Start playing when opened
        if (autoPlay)
            play();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void onAdsManagerRequestError(int requestId)
    {
        // A failed ad request still opens and plays the movie, without ads.
        if (requestId != openRequestId)
            return;

        // Set open state
        setState(PlayerState.OPEN);

        // Start playing when opened
        if (autoPlay)
            play();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public boolean onAdClick(String clickUrl)
    {
        // Pause movie player
        pause();

        // Don't override click behavior
        return false;
    }

    /**
     * Forward an ad event to all registered listeners (if any).
     * @param event Ad event.
     */

    @Override
    public void onAdsEvent(AdsEvent event)
    {
        // Null events are dropped.
        if (event == null)
            return;

        // Forward ad event to all listeners
        onEvent(this, event.getEvent(), event.toPayload());
    }

    /**
     * Forward a player event to all registered listeners (if any).
     * @param player Player that triggered the event.
     * @param eventCode Event code.
     * @param data Associated data.
     */

    @Override
    public void onEvent(IAdsPlayer player, int eventCode, Map<String, Object> data)
    {
        // Event carrying the stream ad tunnels
        if (eventCode == 268436488 && streamAdsEnabled)
        {
            // When the tunnel data is null or yields no tunnel, stream ads are disabled and the
            // method returns without forwarding the event to listeners.
            if (data == null)
            {
                // No ads available
                streamAdsEnabled = false;
                return;
            }
            else
            {
                // Create ad tunnels HashMap
                HashMap<Long, AdTunnel> tunnels = new HashMap<Long, AdTunnel>();

                // Add preroll tunnel
                Object object = data.get("preroll");

                if (object != null)
                {
                    // The preroll is always keyed at 0, whatever its own start position.
                    tunnels.put(0L, (AdTunnel) object);
                }

                // Add midrolls tunnel
                object = data.get("midrolls");

                if (object != null)
                {
                    ArrayList<AdTunnel> array = (ArrayList<AdTunnel>) object;

                    for (AdTunnel tunnel: array)
                    {
                        // Tunnels are keyed by start position, so tunnels sharing a start keep
                        // only the last one put. The endroll is put last and replaces a midroll at
                        // the same position.
                        tunnels.put(tunnel.getStartPosition(), tunnel);
                    }
                }

                // Add endroll tunnel
                object = data.get("endroll");

                if (object != null)
                {
                    tunnels.put(((AdTunnel) object).getStartPosition(), (AdTunnel) object);
                }

                // Initialize ads controller
                if (tunnels.size() == 0)
                {
                    // No ads available
                    streamAdsEnabled = false;
                    return;
                }
                else
                {
                    // Stream tunnels replace what the controller held. The current tunnel and its
                    // end are read at once, because stream tunnels start and end by movie position
                    // rather than by ad players.
                    adsController.loadStreamAds(tunnels);
                    currentTunnel = adsController.getCurrentAdTunnel();
                    tunnelEndPosition = adsController.getCurrentAdTunnelEndPosition();
                }
            }
        }

        // Forward call to all registered listeners
        AdsExecutor.getInstance().execute(new Runnable()
        {
            // Listeners run on the AdsExecutor thread, not on the thread that raised the event,
            // and receive the same data map.
            @Override
            public void run()
            {
                for (IAdsPlayerListener listener : listeners)
                {
                    listener.onEvent(AdsPlayer.this, eventCode, data);
                }
            }
        });
    }

    /**
     * Handle a state change event of the movie player or of an ads player.
     * @param player Player that triggered the event (either movie player or current ads player).
     * @param newState New player state.
     * @param position Playback position at the time of event in ms.
     * @param reason Reason of the state change.
     */

    @Override
    public void onStateChanged(IAdsPlayer player, PlayerState newState, long position, String reason)
    {
        // Events are routed by player identity. Movie events above OPEN are dropped until the
        // movie has been OPEN once, and so are current ads player events. The preloading player is
        // heard even then, and any other player, such as a closed one, is ignored.
        synchronized (stateLock)
        {
            // Check player
            if (player == moviePlayer)
            {
                // Before main video is ready, only states up to "open" are handled
                if (ready || newState.ordinal() <= PlayerState.OPEN.ordinal())
                    onMoviePlayerStateChanged(player, newState, position, reason);
            }
            else if (player == currentAdsPlayer)
            {
                // Don't forward player events and add custom behavior
                if (ready)
                    onCurrentAdsPlayerStateChanged(player, newState, position, reason);
            }
            else if (player == nextAdsPlayer)
            {
                // Don't forward player events and add custom behavior
                onNextAdsPlayerStateChanged(player, newState, position, reason);
            }
        }
    }

    /**
     * Handle a player position change event.
     * @param player Player that triggered the event (either movie player or current ads player).
     * @param currentPosition Current playback position in ms (for linear ads only).
     * @param totalDuration Standard playback duration in ms.
     */

    @Override
    public void onPositionChanged(IAdsPlayer player, long currentPosition, long totalDuration)
    {
        synchronized (stateLock)
        {
            // Don't forward player events and add custom behavior if not ready
            if (!ready)
                return;

            // Check player
            if (player == moviePlayer)
                onMoviePlayerPositionChanged(currentPosition, totalDuration);
            else if (player == currentAdsPlayer)
                onCurrentAdsPositionChanged(currentPosition, totalDuration);
        }
    }

    /**
     * Handle a playback speed change event.
     * @param player Player that triggered the event (either movie player or current ads player).
     * @param newRate New playback speed
     */

    @Override
    public void onRateChanged(IAdsPlayer player, double newRate)
    {
        synchronized (stateLock)
        {
            // Don't forward player events and add custom behavior if not ready
            if (!ready)
                return;

            // Handle ad events tracking
            if (player == currentAdsPlayer)
            {
                // A resume event follows only a pause recorded here, so the first positive rate
                // when an ad starts sends no resume tracking.
                if (newRate == 0)
                {
                    adPaused = true;
                    adsController.sendPauseEvents(currentAd);
                }
                else if (newRate > 0 && adPaused)
                {
                    adPaused = false;
                    adsController.sendResumeEvents(currentAd);
                }
            }
        }
    }


    /**
     * Opens a new URL.
     * @param mediaUrl Media URL.
     */

    @Override
    public void open(String mediaUrl)
    {
        // close() resets all playback fields and the state before the new media is opened. Stream
        // ads are used only with markers on and no ad server URL.
        synchronized (stateLock)
        {
            // Avoid player from sleeping while media is being played
            if (!wakeLock.isHeld())
                wakeLock.acquire();

            // Close player (set opening state and initialize variables)
            close();

            // Set state right after close()
            setState(PlayerState.OPENING);

            // Save media URL
            this.mediaUrl = mediaUrl;

            // Enable dynamic stream ads if ad markers are enabled
            streamAdsEnabled = (adMarkers && adUrl == null);

            // Enable ad markers on movie player
            moviePlayer.setAdMarkers(streamAdsEnabled);

            // Open movie url
            moviePlayer.open(mediaUrl);
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void openDownload(long mediaId)
    {
        // Same sequence as open(String). mediaUrl stays null after close(), so the STREAM_LOADED
        // event for a download carries no media URL.
        synchronized (stateLock)
        {
            // Avoid player from sleeping while media is being played
            if (!wakeLock.isHeld())
                wakeLock.acquire();

            // Close player (set opening state and initialize variables)
            close();

            // Set state right after close()
            setState(PlayerState.OPENING);

            // Enable dynamic stream ads if ad markers are enabled
            streamAdsEnabled = (adMarkers && adUrl == null);

            // Enable ad markers on movie player
            moviePlayer.setAdMarkers(streamAdsEnabled);

            // Open downloaded movie
            moviePlayer.openDownload(mediaId);
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void pause()
    {
        // Listeners are told only when leaving a positive rate.
        synchronized (stateLock)
        {
            // Let the device sleep while playback is paused
            if (wakeLock.isHeld())
                wakeLock.release();

            // Pause the active player if any
            if (activePlayer != null)
                activePlayer.pause();

            if (rate > 0)
            {
                rate = 0;

                AdsExecutor.getInstance().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        for (IAdsPlayerListener listener : listeners)
                        {
                            listener.onRateChanged(AdsPlayer.this, 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void play()
    {
        // Before OPEN, play() only records autoPlay so that playback starts once OPEN is reached.
        synchronized (stateLock)
        {
            // Player is not open yet
            if (state.ordinal() < PlayerState.OPEN.ordinal())
            {
                // Store AutoPlay state
                autoPlay = true;
                return;
            }

            // Listeners are told only on a change away from 0, and 1.0 is the speed used on
            // resuming.
            if (rate == 0)
            {
                rate = 1.0;

                AdsExecutor.getInstance().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        for (IAdsPlayerListener listener : listeners)
                        {
                            listener.onRateChanged(AdsPlayer.this, 1.0);
                        }
                    }
                });
            }

            // Avoid player from sleeping while media is being played
            if (!wakeLock.isHeld())
                wakeLock.acquire();

            // Preload current tunnel if movie starts on a playlist with ads at initial position
            if (state == PlayerState.OPEN)
            {
                setState(PlayerState.PLAYING);

                // With an ad URL the tunnel comes from the controller loaded by the ads manager;
                // with stream ads it was set when the tunnel event arrived.
                if (adUrl != null)
                    currentTunnel = adsController.getCurrentAdTunnel();

                // On the first play after OPEN, a preroll, or a tunnel starting at or before a
                // seek requested earlier, is loaded and the movie is not started. The ad player's
                // OPEN event then switches to the ad.
                if (currentTunnel != null && (currentTunnel.getType() == IAdTunnel.TunnelType.PREROLL || (pendingSeekPosition > 0 && pendingSeekPosition >= currentTunnel.getStartPosition())))
                {
                    // Load
                    if (!tunnelTriggered)
                    {
                        tunnelTriggered = true;
                        loadCurrentAdTunnel();
                        return;
                    }
                }
            }

            if (activePlayer == null)
                setActivePlayer(moviePlayer);

            // Change main state and play asynchronously
            setState(PlayerState.PLAYING);
            // Later calls resume whichever player is active, ad or movie.
            activePlayer.play();
        }
    }

    @Override
    public void release()
    {
        // Same teardown as close(), but the players are released, the state ends at UNINITIALIZED
        // and the shared AdsExecutor is released too.
        synchronized (stateLock)
        {
            // Remove all pending events
            handler.removeCallbacksAndMessages(null);

            // Release players
            moviePlayer.release();
            adsPlayer1.release();
            adsPlayer2.release();
            imagePlayer1.release();
            imagePlayer2.release();

            // Reset ads controller
            adsController.reset();

            // Reset click controller
            clickController.setAd(null);

            // Clear display
            clearDisplay();

            // Clear attributes
            reset();

            // Release the wake lock
            if (wakeLock.isHeld())
                wakeLock.release();

            // Set main state
            setState(PlayerState.UNINITIALIZED);

            // Release ads player thread pool
            AdsExecutor.getInstance().release();
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void removeListener(IAdsPlayerListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void selectTrack(AdsTrackType type, int index)
    {
        // Forward call to movie player
        moviePlayer.selectTrack(type, index);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setAdMarkers(boolean enabled)
    {
        // Ad markers and an ad server URL exclude each other: enabling markers drops the URL, and
        // setAdUrl disables markers.
        adMarkers = enabled;

        if (adMarkers)
            adUrl = null;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setAutoPlay(boolean autoPlay)
    {
        // Set autoplay
        this.autoPlay = autoPlay;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setCompletionBehavior(AdsCompletionBehavior behavior)
    {
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public synchronized void setDisplay(FrameLayout layout, boolean fillDisplay, View.OnClickListener clickListener)
    {
        // This method should not be called from another thread
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalArgumentException("This method should only be called on the main thread: check code logic and fix it");

        // Main thread only. One videoContainer is created for the first non-null layout and then
        // moved between layouts. It is removed from the previous parent before being added to the
        // new one, since a view can have only one parent.
        FrameLayout previousLayout;

        // Now save previous layout and set new one
        previousLayout = containerLayout;
        containerLayout = layout;

        // Save fill display and On Click listener
        this.fillDisplay = fillDisplay;
        this.displayClickListener = clickListener;

        // Create video container if not yet created
        if (layout != null && videoContainer == null)
        {
            // Create layout params
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            // Create container
            videoContainer = new FrameLayout(context);
            videoContainer.setLayoutParams(params);
            videoContainer.setBackgroundColor(Color.BLACK);

            // Save layout on click helper object
            clickController.setLayout(videoContainer);
        }

        // Check if a layout was already set
        if (previousLayout != null)
        {
            // Remove video container from previous layout
            previousLayout.removeView(videoContainer);
        }

        // Check layout
        if (layout != null)
        {
            // Set main display active
            if (moviePlayer instanceof IAdsPlayerInternal)
                ((IAdsPlayerInternal)moviePlayer).setMainDisplayActive(true);
            // Only the movie and video ad players are told about the main display; image players
            // are not.
            if (adsPlayer1 instanceof IAdsPlayerInternal)
                ((IAdsPlayerInternal)adsPlayer1).setMainDisplayActive(true);
            if (adsPlayer2 instanceof IAdsPlayerInternal)
                ((IAdsPlayerInternal)adsPlayer2).setMainDisplayActive(true);

            // Add child to main layout
            layout.addView(videoContainer);
        }
        else
        {
            // Unset main display active
            if (moviePlayer instanceof IAdsPlayerInternal)
                ((IAdsPlayerInternal)moviePlayer).setMainDisplayActive(false);
            if (adsPlayer1 instanceof IAdsPlayerInternal)
                ((IAdsPlayerInternal)adsPlayer1).setMainDisplayActive(false);
            if (adsPlayer2 instanceof IAdsPlayerInternal)
                ((IAdsPlayerInternal)adsPlayer2).setMainDisplayActive(false);
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setKeepScreenOn(boolean keepScreenOn)
    {
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setParameter(String parameter, String value)
    {
        // Forward call to movie player
        moviePlayer.setParameter(parameter, value);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setPlayreadyLicenseUrlAndCustomData(String url, String data)
    {
        // Forward call to movie player
        moviePlayer.setPlayreadyLicenseUrlAndCustomData(url, data);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setPosition(long position)
    {
        // Keep user seek position if stream ads are enabled
        if (streamAdsEnabled)
            pendingTunnelSeek = position;

        // Set seeking state, then seek
        seekInternal(position, false);
    }

    /**
     * Seek movie player to specified position.
     * @param position Position in ms.
     * @param forward True if seek is executed as a result of current tunnel end, false otherwise.
     */

    private void seekInternal(long position, boolean forward)
    {
        // Runs under stateLock. After a seek, one position update is ignored by the tunnel checks
        // and is not forwarded to listeners.
        synchronized (stateLock)
        {
            // Player must be open for seeking
            if (state.ordinal() < PlayerState.OPEN.ordinal())
            {
                // Before OPEN the position is only remembered. The movie OPEN handler applies it,
                // and play() and onAdsManagerRequestComplete use it to choose the first tunnel.
                pendingSeekPosition = position;
                return;
            }

            // Set seeking state
            setState(PlayerState.SEEKING, position, null);

            // Reset progress bar
            ignoreNextPosition = true;

            // Check if stream ads have been enabled
            if (streamAdsEnabled)
            {
                // forward is true only when a stream tunnel has just ended. Any pending user seek
                // is consumed here, and the controller moves on relative to it instead of to the
                // next tunnel in order.
                if (forward)
                {
                    if (pendingTunnelSeek > 0)
                    {
                        // Get stream ad tunnel corresponding to pending seek position
                        adsController.nextStreamAdTunnel(pendingTunnelSeek);

                        // No more pending seek
                        pendingTunnelSeek = 0;

                    }
                    else
                    {
                        // Get next stream ad tunnel
                        adsController.nextStreamAdTunnel();
                    }

                    currentTunnel = adsController.getCurrentAdTunnel();
                    tunnelEndPosition = adsController.getCurrentAdTunnelEndPosition();
                }
                else
                {
                    // No seek while a stream ad tunnel is started
                    if (tunnelStarted)
                    {
                        // Reset pendingSeekPosition
                        pendingSeekPosition = 0;

                        return;
                    }
                    else
                    {
                        // The controller picks the tunnel for the seek target. A target at or past
                        // that tunnel's start is moved back to the tunnel start. The requested
                        // spot, raised to at least the tunnel end, is kept in pendingTunnelSeek
                        // for after the tunnel. Example: with a tunnel from 120000 to 150000 ms, a
                        // seek to 300000 plays from 120000 and then resumes at 300000; a seek to
                        // 130000 resumes at 150000.
                        adsController.nextStreamAdTunnelOnSeek(position);
                        currentTunnel = adsController.getCurrentAdTunnel();
                        tunnelEndPosition = adsController.getCurrentAdTunnelEndPosition();

                        // Do not seek past current tunnel start position
                        if (currentTunnel != null && position >= currentTunnel.getStartPosition())
                        {
                            // Seek at tunnel start position
                            long tunnelStartPosition = currentTunnel.getStartPosition();

                            // Keep tunnel end position in pendingTunnelSeek
                            if (pendingTunnelSeek < tunnelEndPosition)
                                pendingTunnelSeek = tunnelEndPosition;

                            position = tunnelStartPosition;
                        }
                    }
                }

                // Pausing before the position change and resuming only for a positive rate keeps a
                // paused movie paused after the seek.
                moviePlayer.pause();
                moviePlayer.setPosition(position);

                if (rate > 0)
                    moviePlayer.play();
            }
            else
            {
                // Close current ad tunnel
                endCurrentAdTunnelOnSeek(position);
            }
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setRate(double rate)
    {
        // rate is stored first, so play() and pause() see no change and send no rate notification
        // for this call. Any rate at or below 0 pauses.
        synchronized (stateLock)
        {
            // Save rate
            this.rate = rate;

            if (rate > 0)
                play();
            else
                pause();
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setRenderMode(AdsRenderMode renderMode)
    {
    }

    /**
     * Skip ad tunnels whose source is empty.
     * @param enabled True to skip, false otherwise.
     */

    public void setSkipTunnelOnEmptySource(boolean enabled)
    {
        // Forward call to ads manager
        adsManager.setSkipTunnelOnEmptySource(enabled);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setUserAgent(String userAgent)
    {
        // The user agent goes to every player, the ads manager and the ads controller.
        adsManager.setUserAgent(userAgent);
        adsController.setUserAgent(userAgent);
        moviePlayer.setUserAgent(userAgent);
        adsPlayer1.setUserAgent(userAgent);
        adsPlayer2.setUserAgent(userAgent);
        imagePlayer1.setUserAgent(userAgent);
        imagePlayer2.setUserAgent(userAgent);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setVideoScalingMode(VideoScalingMode scalingMode)
    {
        // Save new settings
        videoScalingMode = scalingMode;

        // Apply to current player
        if (activePlayer != null)
            activePlayer.setVideoScalingMode(scalingMode);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setVolume(float volume)
    {
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setWidevineCustomData(String customData)
    {
        // Forward call to movie player
        moviePlayer.setWidevineCustomData(customData);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setWidevineLicenseUrl(String url)
    {
        // Forward call to movie player
        moviePlayer.setWidevineLicenseUrl(url);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public Object underlyingPlayer()
    {
        // Always returns null.
        return null;
    }


    /*---------------------------------------------------------------------------
     Public methods other than from IAdsPlayer
    ---------------------------------------------------------------------------*/

    /**
     * Get the ads player to use for given ad, alternating between both players of the ad type.
     * @return Ad player.
     */

    protected IAdsPlayer getAdsPlayer(Ad ad)
    {
        // Alternates between the two players of the ad's type. With both cursors null after a
        // tunnel ends, successive video ads get player 1, player 2, player 1, so two consecutive
        // calls never return the same player.
        synchronized (stateLock)
        {
            if (ad.getAdType() == IAd.AdType.IMAGE)
            {
                // Image players also receive the ad's duration before being handed out.
                if (currentImageAdsPlayer == imagePlayer2 || currentImageAdsPlayer == null)
                    currentImageAdsPlayer = imagePlayer1;
                else
                    currentImageAdsPlayer = imagePlayer2;

                // Set ad duration
                ((ImageAdsPlayer) currentImageAdsPlayer).setDuration(ad.getDuration());

                return currentImageAdsPlayer;
            }

            if (currentVideoAdsPlayer == adsPlayer2 || currentVideoAdsPlayer == null)
                currentVideoAdsPlayer = adsPlayer1;
            else
                currentVideoAdsPlayer = adsPlayer2;

            return currentVideoAdsPlayer;
        }
    }

    /**
     * Get ad server URL.
     * @return Ad server URL.
     */

    public String getAdUrl()
    {
        return adUrl;
    }

    /**
     * Set ad server URL, ignored if null or empty. Disables ad markers.
     * @param adUrl Ad server URL.
     */

    public void setAdUrl(String adUrl)
    {
        // Null or empty input keeps the previous URL, so this setter cannot clear it;
        // setAdMarkers(true) does.
        if (adUrl != null && !adUrl.isEmpty())
        {
            this.adUrl = adUrl;
            adMarkers = false;
        }
    }


    /**
     * Get library version.
     * @return Library version String.
     */

    public static String getBuildVersion()
    {
        // The same version string is logged when the class loads.
        return "5.2.6";
    }

    /**
     * Get error code from extra data
     * @param extra extra data from player onStateChanged method
     * @return EventCode
     **/
    protected EventCode extraToEventCode(long extra) {
        EventCode errorCode;
        // Maps the extra value of a player error to a VAST error code: 2 to 401, 3 to 405, 13 to
        // 402, and any other value to 400.
        if (extra == 2) {
            errorCode = EventCode.VAST_ERROR_401;
        } else if (extra == 3) {
            errorCode = EventCode.VAST_ERROR_405;
        } else if (extra == 13) {
            errorCode = EventCode.VAST_ERROR_402;
        } else {
            errorCode = EventCode.VAST_ERROR_400;
        }
        return errorCode;
    }

    /**
     * Labels for the five owned players; any other player gives "Unknown player".
     */
    protected String getPlayerName(IAdsPlayer player) {
        if (player == null) {
            return "null";
        } else if (player == moviePlayer) {
            return "Movie player";
        } else if (player == adsPlayer1) {
            return "Ads player 1";
        } else if (player == adsPlayer2) {
            return "Ads player 2";
        } else if (player == imagePlayer1) {
            return "Image player 1";
        } else if (player == imagePlayer2) {
            return "Image player 2";
        } else {
            return "Unknown player";
        }
    }

    /**
     * Check if ad markers are enabled.
     * @return True if ad markers are enabled, false otherwise.
     */

    @Override
    public boolean hasAdMarkers()
    {
        return adMarkers;
    }

    /**
     * Check if an ad server URL is set.
     * @return True if VAST ad URL is set, false otherwise.
     */

    public boolean hasAdUrl()
    {
        return adUrl != null;
    }

    /**
     * Load current ad tunnel
     */

    protected void loadCurrentAdTunnel()
    {
        // Preloading opens only the tunnel's current ad. Each following ad is opened once the one
        // before it reports OPEN.
        synchronized (stateLock)
        {
            // Check ad tunnel
            if (currentTunnel == null)
                return;

            // Tunnel was just preloaded
            tunnelPreloaded = true;

            // Fire a PreloadAdTunnel ad event
            onAdTunnelPreload(currentTunnel);

            // Tunnel may have been stopped meanwhile if a seek occurred
            if (currentTunnel == null)
                return;

            // Get current ad of tunnel
            currentAd = currentTunnel.currentAd();

            // Reset ad events sent
            resetTrackingEvents();

            // Open first ad of tunnel
            if (currentAd != null)
            {
                // An unsupported media file reports VAST error 403 and ends the whole tunnel.
                if (currentAd.isMediaFileSupported())
                {
                    // Fire a PreloadAd ad event
                    onAdPreload(currentAd);

                    // Ad may have been removed meanwhile if a seek occurred
                    if (currentAd != null)
                    {
                        // Set as "currently playing ads player"
                        currentAdsPlayer = getAdsPlayer(currentAd);

                        // Open
                        currentAdsPlayer.open(currentAd.getMediaFileUrl());
                    }
                }
                else
                {
                    // Media file not supported
                    AdsError error = new AdsError(EventType.VAST_ERROR, EventCode.VAST_ERROR_403);

                    // Fire error event
                    onAdError(currentAd, error);

                    // Close current ads tunnel
                    endCurrentAdTunnel();
                }
            }
        }
    }

    /**
     * Close current ad tunnel in progress due to next tunnel start
     */

    protected void endCurrentAdTunnel()
    {
        // Common end path for a finished, failed or skipped tunnel. tunnelStopped records whether
        // the tunnel was actually shown, which decides the EndAdTunnel and RESUME_STREAM events.
        // After a preroll, a seek requested before OPEN makes the controller jump to the tunnel
        // for that position.
        synchronized (stateLock)
        {
            // Check ad tunnel
            if (currentTunnel == null)
                return;

            // This tunnel will be stopped now
            boolean tunnelStopped = tunnelStarted;

            // Fire a EndAdTunnel ad event
            if (tunnelStarted)
                onAdTunnelEnd(currentTunnel);

            // Close current ads player (if any)
            if (currentAdsPlayer != null)
                currentAdsPlayer.close();

            // Close next ads player (if any)
            if (nextAdsPlayer != null)
                nextAdsPlayer.close();

            // Get next ad tunnel
            if (currentTunnel.getType() == IAdTunnel.TunnelType.PREROLL && pendingSeekPosition > 0)
                adsController.nextAdTunnelOnSeek(pendingSeekPosition);
            else
                adsController.nextAdTunnel();

            // Reset current tunnel
            currentTunnel = adsController.getCurrentAdTunnel();

            // Reset playhead and player attributes
            tunnelPreloaded = false;
            tunnelTriggered = false;
            tunnelStarted = false;
            adPaused = false;
            currentAdsPlayer = null;
            nextAdsPlayer = null;
            // Both alternation cursors are cleared, so the next tunnel again starts with player 1
            // of each type.
            currentVideoAdsPlayer = null;
            currentImageAdsPlayer = null;
            currentAd = null;
            nextAd = null;
            nextAdError = null;

            // Reset ad events sent
            resetTrackingEvents();

            // Resume movie player play if it has not completed during ad tunnel
            if (moviePlayer.getState() != PlayerState.COMPLETED)
            {
                // Switch to movie player
                setActivePlayer(moviePlayer);

                // Resume movie playback if rate is positive
                if (rate > 0)
                    moviePlayer.play();

                // RESUME_STREAM follows only a tunnel that had started.
                if (tunnelStopped)
                    onAdsEvent(new AdsEvent(EventType.RESUME_STREAM));
            }
            else
            {
                // Switch to black display
                setActivePlayer(null);

                // Set completed state and exit
                setState(PlayerState.COMPLETED);
            }
        }
    }

    /**
     * Close current ad tunnel in progress due to movie seek
     * @param position Seek position.
     */

    protected void endCurrentAdTunnelOnSeek(long position)
    {
        // skipAdTunnel runs first, so end events fire while the old tunnel fields are still set.
        // The fields are then cleared, and the tunnel at the new position may be loaded and
        // triggered.
        synchronized (stateLock)
        {
            // Stop ad tunnel if one is under progress
            skipAdTunnel();

            // Pause movie player and seek to requested position
            moviePlayer.pause();
            moviePlayer.setPosition(position);

            // Get next current ad tunnel
            adsController.nextAdTunnelOnSeek(position);

            // Reset current tunnel
            currentTunnel = adsController.getCurrentAdTunnel();

            // Reset playhead and player attributes
            tunnelPreloaded = false;
            tunnelTriggered = false;
            tunnelStarted = false;
            adPaused = false;
            currentAdsPlayer = null;
            nextAdsPlayer = null;
            currentVideoAdsPlayer = null;
            currentImageAdsPlayer = null;
            currentAd = null;
            nextAd = null;
            nextAdError = null;

            // Reset ad events sent
            resetTrackingEvents();

            if (adsController.canLoadCurrentAdTunnel(position))
                loadCurrentAdTunnel();

            if (adsController.canTriggerCurrentAdTunnel(position))
                triggerCurrentAdTunnel();

            // When a tunnel was triggered, the movie stays paused until the ad player takes over.
            if (!tunnelTriggered)
            {
                // Switch to movie player
                setActivePlayer(moviePlayer);

                if (rate > 0)
                    moviePlayer.play();
            }
        }
    }

    /**
     * EndAd is always fired; completion tracking is sent only when the ad ran to its end.
     */
    protected void onAdEnd(Ad ad, boolean byCompleteEvent)
    {
        if (ad == null)
            return;

        // Reset click controller
        clickController.setAd(null);

        if (byCompleteEvent)
        {
            // Fire complete event
            adsController.sendCompleteEvents(ad);
        }

        // Fire an EndAd event
        AdsEvent event = new AdsEvent(EventType.END_AD);
        event.setAd(ad);
        onAdsEvent(event);
    }

    /**
     * Every error is forwarded to listeners. Tracking pings are sent only for VAST_ERROR: one per
     * error URL of the ad, plus one per container error URL when the ad comes from a VMAP.
     */
    protected void onAdError(Ad ad, AdsError error)
    {
        if (ad == null || error == null)
            return;

        // Add ad to add error
        error.setAd(ad);

        // Forward all AdsErrors sent by ads player
        onAdsEvent(error);

        // Handle VAST_ERROR code to send errors back to VMAP or VAST server
        if (error.getEventType() != EventType.VAST_ERROR)
            return;

        // Fire a VAST error tracking event
        List<String> urls = ad.getErrorUrls();

        if (urls != null)
        {
            // Get domain from source XML
            String domain = ad.getSourceUrl();

            // Send tracking event for all pings
            for (String url : urls)
            {
                // Each ping carries the ad's source URL as domain and the error's code.
                AdsError tracking = new AdsError(EventType.TRACKING_VAST_ERROR, error.getEventCode());
                tracking.setDomain(domain);
                tracking.setUrl(url);
                tracking.setAd(ad);
                adsController.sendErrorEvent(tracking);
            }
        }

        // Fire a VMAP ad error tracking event
        Ad.ContainerType container = ad.getContainerType();
        urls = ad.getContainerErrorUrls();

        if (container != null && container == Ad.ContainerType.VMAP && urls != null)
        {
            // Get domain from source VMAP XML
            String domain = ad.getContainerUrl();

            // Send tracking event for all pings
            for (String url : urls)
            {
                // VMAP pings use the container URL as domain and carry no ad.
                AdsError tracking = new AdsError(EventType.TRACKING_VMAP_ERROR, error.getEventCode());
                tracking.setDomain(domain);
                tracking.setUrl(url);
                adsController.sendErrorEvent(tracking);
            }
        }
    }

    /**
     * Fire an ad preloaded ad event.
     * @param ad Ad that has just started preloading.
     */

    protected void onAdPreload(Ad ad)
    {
        if (ad == null)
            return;

        // Fire a PreloadAd ad event
        AdsEvent event = new AdsEvent(EventType.PRELOAD_AD);
        event.setAd(ad);
        onAdsEvent(event);
    }

    /**
     * Called when an ad has just started being displayed.
     */

    protected void onAdStart(Ad ad)
    {
        // Tracking order at ad start is impressions, creativeView, then start.
        if (ad == null)
            return;

        // Fire a StartAd ad event
        AdsEvent event = new AdsEvent(EventType.START_AD);
        event.setAd(ad);
        onAdsEvent(event);

        // Fire a ClickThroughAvailable ad event and set ad on click controller if click-through is available
        if (ad.hasClickThrough())
        {
            // Fire a ClickThroughAvailableAdEvent event
            AdsEvent clickEvent = new AdsEvent(EventType.CLICKTHROUGH_AVAILABLE);
            clickEvent.setAd(currentAd);
            onAdsEvent(clickEvent);

            // Set ad for click controller
            clickController.setAd(currentAd);
        }
        else
        {
            // Remove previous ad from click controller
            clickController.setAd(null);
        }

        // Send impression and start events
        adsController.sendImpressions(ad);
        adsController.sendCreativeViewEvents(ad);
        adsController.sendStartEvents(ad);
    }

    /**
     * Fire an ad tunnel ended ad event.
     * @param tunnel Ad tunnel that has just ended.
     */

    protected void onAdTunnelEnd(AdTunnel tunnel)
    {
        if (tunnel == null)
            return;

        // Reset click controller
        clickController.setAd(null);

        // Fire a EndAdTunnel ad event
        AdsEvent event = new AdsEvent(EventType.END_AD_TUNNEL);
        event.setAdTunnel(tunnel);
        onAdsEvent(event);
    }

    /**
     * Fire an ad tunnel preloaded ad event.
     * @param tunnel Ad tunnel that has just started preloading.
     */

    protected void onAdTunnelPreload(AdTunnel tunnel)
    {
        if (tunnel == null)
            return;

        // Fire a PreloadAdTunnel ad event
        AdsEvent event = new AdsEvent(EventType.PRELOAD_AD_TUNNEL);
        event.setAdTunnel(tunnel);
        onAdsEvent(event);
    }

    /**
     * Fire an ad tunnel started ad event.
     * @param tunnel Ad tunnel that has just started.
     */

    protected void onAdTunnelStart(AdTunnel tunnel)
    {
        if (tunnel == null)
            return;

        // Fire a StartAdTunnel ad event
        AdsEvent event = new AdsEvent(EventType.START_AD_TUNNEL);
        event.setAdTunnel(tunnel);
        onAdsEvent(event);
    }

    /**
     * Update tracking events tracker. Used to trigger FirstQuartile, MidPoint and ThirdQuartile events
     * @param position Current playback position in ms.
     * @param duration Standard media duration in ms.
     */

    protected void onCurrentAdsPositionChanged(long position, long duration)
    {
        // Quartiles compare position over duration. Each is sent once per ad, and one update may
        // send several. Example: with duration 20000 ms, a first update at 10000 ms gives 0.5 and
        // sends first quartile and midpoint together. A duration of 0 gives NaN at position 0, so
        // none is sent, and Infinity after that, so all three are sent.
        synchronized (stateLock)
        {
            // Check "First Quartile" event
            if (!firstQuartileSent && (((double) position / (double) duration) >= 0.25))
            {
                // Send first quartile event
                firstQuartileSent = true;
                adsController.sendFirstQuartileEvents(currentAd);
            }

            // Check "Midpoint" event
            if (!midpointSent && (((double) position / (double) duration) >= 0.5))
            {
                // Send midpoint event
                midpointSent = true;
                adsController.sendMidpointEvents(currentAd);
            }

            // Check "Third Quartile" event
            if (!thirdQuartileSent && (((double) position / (double) duration) >= 0.75))
            {
                // Send third quartile event
                thirdQuartileSent = true;
                adsController.sendThirdQuartileEvents(currentAd);
            }
        }
    }

    /**
     * Preload next ad or play main video if current ad tunnel is completed.
     * @param player Ads player matching the event.
     * @param newState New ads player state.
     * @param position Extra data of the state change.
     * @param reason Reason of the state change.
     */

    protected void onCurrentAdsPlayerStateChanged(IAdsPlayer player, PlayerState newState, long position, String reason)
    {
        // Only the current ads player's events reach this method. The preloading player's OPEN is
        // ignored here and is checked later through getState() in switchAdsPlayer.
        switch (newState)
        {
            case OPEN:
            {
                synchronized (stateLock)
                {
                    // Reached when this player finishes opening after its tunnel was triggered,
                    // because triggerCurrentAdTunnel or switchAdsPlayer found it not yet OPEN. The
                    // switch, play and start events then happen here.
                    if (tunnelTriggered)
                    {
                        // Pause main player if needed
                        if (moviePlayer.getRate() > 0)
                        {
                            // Pause movie player while playing
                            moviePlayer.pause();
                        }

                        // Switch to ad player
                        setActivePlayer(player);

                        // Play ad player
                        player.play();

                        if (moviePlayer.getPosition() > 0)
                        {
                            // Set position if needed
                            moviePlayer.setPosition(moviePlayer.getPosition());
                        }

                        // Notify of tunnel starting
                        onAdsEvent(new AdsEvent(EventType.INTERRUPT_STREAM));

                        // Fire a StartAdTunnel ad event
                        if (!tunnelStarted)
                        {
                            tunnelStarted = true;
                            onAdTunnelStart(currentTunnel);
                        }

                        // Call ad start events
                        onAdStart(currentAd);
                    }

                    // Fire a PreloadAd ad event and load next ad
                    if (tunnelPreloaded && nextAdsPlayer == null && nextAdError == null)
                    {
                        // Get next ad
                        nextAd = currentTunnel.nextAd();

                        // Reset ad events sent
                        resetTrackingEvents();

                        // Continue if there is another ad in tunnel
                        if (nextAd != null)
                        {
                            // While the current ad plays, the following ad is opened in the other
                            // player of its type so it is ready when the current ad completes. An
                            // unsupported file is only recorded here and reported when the current
                            // ad ends.
                            if (nextAd.isMediaFileSupported())
                            {
                                // Fire a PreloadAd ad event
                                onAdPreload(nextAd);

                                // Ad may have been removed meanwhile if a seek occurred
                                if (nextAd != null)
                                {
                                    // Set as "currently preloading ads player"
                                    nextAdsPlayer = getAdsPlayer(nextAd);

                                    // Open
                                    nextAdsPlayer.open(nextAd.getMediaFileUrl());
                                }
                            }
                            else
                            {
                                // Media file not supported
                                nextAdError = new AdsError(EventType.VAST_ERROR, EventCode.VAST_ERROR_403);
                            }
                        }
                    }
                }

                break;
            }

            // currentAd is advanced before switching, so a stored nextAdError is reported against
            // the ad that failed, not the one that just finished.
            case COMPLETED:
            {
                synchronized (stateLock)
                {
                    // Close current ads player
                    if (currentAdsPlayer != null)
                        currentAdsPlayer.close();

                    // Fire an EndAd event
                    onAdEnd(currentAd, true);

                    // Get next ad
                    currentAd = currentTunnel.goToNextAd();

                    // Check next ads player
                    if (nextAdsPlayer != null || nextAdError != null)
                    {
                        // New ad ready to play, switch ads players
                        switchAdsPlayer();
                    }
                    else
                    {
                        // No new ad ready to play, end tunnel
                        endCurrentAdTunnel();
                    }
                }

                break;
            }

            // The player's extra value, passed in position, selects the VAST error code. Any ad
            // playback failure ends the whole tunnel.
            case ERROR:
            {
                synchronized (stateLock)
                {
                    // Create a VAST error
                    EventCode errorCode = extraToEventCode(position);

                    // Fire error event
                    AdsError error = new AdsError(EventType.VAST_ERROR, errorCode);
                    onAdError(currentAd, error);

                    // Close current ads tunnel
                    endCurrentAdTunnel();
                }

                break;
            }
        }
    }

    /**
     * Handle ad tunnels depending on movie position, then forward the position to listeners.
     * @param currentPosition Position of video in ms for linear ads only.
     * @param totalDuration Standard playback duration in ms.
     */

    protected void onMoviePlayerPositionChanged(long currentPosition, long totalDuration)
    {
        synchronized (stateLock)
        {
            // With no current tunnel the ad checks below are skipped, but the position is still
            // forwarded to listeners.

            // Ignore next event if needed
            if (ignoreNextPosition)
            {
                // One update is dropped per seek; seekInternal sets the flag.
                ignoreNextPosition = false;
                return;
            }

            // Preload current tunnel if needed
            // Various conditions must be verified based on stream or ad tunnels settings
            if (streamAdsEnabled)
            {
                // Check current tunnel
                if (currentTunnel != null)
                {
                    // Cancel pending tunnel seek if it lies before current tunnel start
                    if (pendingTunnelSeek > 0 && pendingTunnelSeek < currentTunnel.getStartPosition())
                    {
                        // A pending seek target earlier than the upcoming tunnel's start is
                        // discarded, so the end of that tunnel will not jump back to it.
                        pendingTunnelSeek = 0;
                    }

                    // Check if current tunnel should be triggered
                    if (!tunnelStarted)
                    {
                        // Check the position to display ad tunnel
                        if (currentPosition >= currentTunnel.getStartPosition())
                        {
                            // Ad tunnel has just started
                            tunnelStarted = true;

                            // Recalculate next ad tunnel if needed
                            adsController.setLastTriggeredPosition(currentTunnel.getStartPosition());

                            // Fire a StartAdTunnel ad event
                            onAdTunnelStart(currentTunnel);
                        }
                    }
                    else
                    {
                        // Check the position to end ad tunnel
                        if (currentPosition > tunnelEndPosition)
                        {
                            // Ad tunnel has just ended
                            tunnelStarted = false;
                            // The end uses a strict comparison: with tunnelEndPosition 150000, an
                            // update at 150000 keeps the tunnel running and 150001 ends it. The
                            // cleared end value is refreshed below or by seekInternal.
                            tunnelEndPosition = 0;

                            // Fire a EndAdTunnel ad event
                            onAdTunnelEnd(currentTunnel);

                            // A user seek made during the tunnel takes priority over advancing to
                            // the next stream tunnel.
                            if (pendingTunnelSeek > 0)
                            {
                                // Seek to pending position
                                seekInternal(pendingTunnelSeek, true);
                            }
                            else
                            {
                                // Get next stream ad tunnel
                                adsController.nextStreamAdTunnel();

                                // Refresh current tunnel end time
                                currentTunnel = adsController.getCurrentAdTunnel();
                                tunnelEndPosition = adsController.getCurrentAdTunnelEndPosition();
                            }

                            // Notify of stream resuming
                            onAdsEvent(new AdsEvent(EventType.RESUME_STREAM));
                        }
                    }
                }
            }
            else if (currentTunnel != null)
            {
                // Preloading and triggering are separate thresholds decided by the controller, so
                // the first ad may be opened before the tunnel is shown. The flags make each step
                // happen once per tunnel.
                if (!tunnelPreloaded && adsController.canLoadCurrentAdTunnel(currentPosition))
                    loadCurrentAdTunnel();

                // Triggering switches to the ad only if its player is already OPEN; otherwise that
                // player's OPEN event finishes the switch.
                if (!tunnelTriggered && adsController.canTriggerCurrentAdTunnel(currentPosition))
                    triggerCurrentAdTunnel();
            }

            // Forward call to all registered listeners
            AdsExecutor.getInstance().execute(new Runnable()
            {
                @Override
                public void run()
                {
                    for (IAdsPlayerListener listener : listeners)
                    {
                        listener.onPositionChanged(AdsPlayer.this, currentPosition, totalDuration);
                    }
                }
            });
        }
    }

    /**
     * Handle main movie player state changes.
     * @param player Player that triggered the event.
     * @param newState New main player state.
     * @param position Extra data of the state change.
     * @param reason Reason of the state change.
     */

    protected void onMoviePlayerStateChanged(IAdsPlayer player, PlayerState newState, long position, String reason)
    {
        switch (newState)
        {
            // From here on, ad player and position events are handled, because ready becomes true.
            // With an ad URL and a valid request id, the break leaves the state at OPENING, and
            // onAdsManagerRequestComplete or onAdsManagerRequestError later sets OPEN and
            // autoplays.
            case OPEN:
            {
                synchronized (stateLock)
                {
                    // Flag ready to trigger events
                    ready = true;

                    // Perform any pending seek if required
                    if (pendingSeekPosition > 0)
                        moviePlayer.setPosition(pendingSeekPosition);

                    // Fire a StreamLoaded ad event
                    AdsEvent event = new AdsEvent(EventType.STREAM_LOADED);
                    event.setMediaUrl(mediaUrl);
                    onAdsEvent(event);

                    // Check if ad url is defined
                    if (adUrl != null)
                    {
                        // Synchronize on stream thread
                        synchronized (streamLock)
                        {
                            // Pass movie duration to ads manager
                            adsManager.setMovieDuration(player.getDuration());

                            // Open ads manager
                            openRequestId = adsManager.open(adUrl);

                            // A negative id is treated as a failed request: an error is reported
                            // and the movie opens without ads.
                            if (openRequestId < 0)
                            {
                                // Invalid URL
                                AdsError error = new AdsError(EventType.COULD_NOT_LOAD_FILE_ERROR, EventCode.COULD_NOT_LOAD_FILE_ERROR);
                                error.setUrl(adUrl);
                                onAdsEvent(error);
                            }
                            else
                            {
                                // Do not update state now
                                break;
                            }
                        }
                    }

                    // Set open state
                    setState(PlayerState.OPEN);

                    // Start playing when opened
                    if (autoPlay)
                        play();
                }

                break;
            }

            case PLAYING:
            {
                synchronized (stateLock)
                {
                    // Avoids notifying listeners twice for the same state.
                    if (state != PlayerState.PLAYING)
                        setState(PlayerState.PLAYING);
                }

                break;
            }

            case BUFFERING:
            {
                synchronized (stateLock)
                {
                    if (state != PlayerState.BUFFERING)
                        setState(PlayerState.BUFFERING);
                }

                break;
            }

            // If an endroll is pending when the movie ends, the endroll is loaded and triggered
            // instead of completing. COMPLETED is set later by endCurrentAdTunnel, which sees the
            // movie player COMPLETED.
            case COMPLETED:
            {
                synchronized (stateLock)
                {
                    // Get last ad tunnel
                    if (currentTunnel != null && currentTunnel.getType() == IAdTunnel.TunnelType.ENDROLL)
                    {
                        // Preload last ad tunnel
                        if (!tunnelPreloaded)
                            loadCurrentAdTunnel();

                        // Trigger last ad tunnel
                        if (!tunnelTriggered)
                        {
                            // Notify of tunnel starting
                            onAdsEvent(new AdsEvent(EventType.INTERRUPT_STREAM));

                            // Start tunnel
                            triggerCurrentAdTunnel();
                        }
                    }
                    else
                    {
                        // Switch to black display
                        setActivePlayer(null);

                        // Set completed state and exit
                        setState(PlayerState.COMPLETED);
                    }
                }

                break;
            }

            case ERROR:
            {
                synchronized (stateLock)
                {
                    // A movie failure is reported both as an ads event and as the ERROR state,
                    // carrying the player's extra value and reason.
                    onAdsEvent(new AdsError(EventType.PLAYER_ERROR, EventCode.PLAYER_ERROR));
                    setState(PlayerState.ERROR, position, reason);
                }

                break;
            }
        }
    }

    /**
     * Keep the error of the next ads player if any.
     * @param player Player that triggered the event.
     * @param newState New next ads player state.
     * @param position Extra data of the state change.
     * @param reason Reason of the state change.
     */

    protected void onNextAdsPlayerStateChanged(IAdsPlayer player, PlayerState newState, long position, String reason)
    {
        switch (newState)
        {
            case ERROR:
            {
                // Create a VAST error
                EventCode errorCode = extraToEventCode(position);

                // Keep error until ads players are switched
                AdsError error = new AdsError(EventType.VAST_ERROR, errorCode);
                nextAdError = error;

                break;
            }
        }
    }

    /**
     * Triggers current ad tunnel finally.
     */

    protected void triggerCurrentAdTunnel()
    {
        // Marks the tunnel as shown and moves the controller's trigger mark to its start. If the
        // first ad is not OPEN yet, only the flag is set and the ad player's OPEN event completes
        // the switch.
        synchronized (stateLock)
        {
            // Check ad tunnel
            if (currentTunnel == null)
                return;

            // Tunnel was just triggered
            tunnelTriggered = true;

            // Recalculate next tunnel
            adsController.setLastTriggeredPosition(currentTunnel.getStartPosition());

            // Switch to ads player if it is ready
            if (currentAdsPlayer != null && currentAdsPlayer.getState() == PlayerState.OPEN)
            {
                // Ad tunnel has just started
                tunnelStarted = true;

                // Pause main player if needed
                if (moviePlayer.getRate() > 0)
                {
                    // Pause movie player while playing
                    moviePlayer.pause();

                    // Notify of tunnel starting
                    onAdsEvent(new AdsEvent(EventType.INTERRUPT_STREAM));
                }

                // Switch to ad player
                setActivePlayer(currentAdsPlayer);

                // Play ad player
                currentAdsPlayer.play();

                // Fire a StartAdTunnel ad event
                onAdTunnelStart(currentTunnel);

                // Fire a StartAd ad event
                onAdStart(currentAd);

                if (moviePlayer.getPosition() > 0)
                {
                    // Set position if needed
                    moviePlayer.setPosition(moviePlayer.getPosition());
                }
            }
        }
    }


    /*---------------------------------------------------------------------------
     Protected methods
    ---------------------------------------------------------------------------*/

    /**
     * Reset class attributes relative to IAdsPlayer.open method. Must be called after close.
     */

    protected void reset()
    {
        // Clears every per-media field. With rate at 0, the next play() notifies listeners again,
        // and with ready false, player events are ignored until the next OPEN.
        synchronized (stateLock)
        {
            // Reset attributes
            mediaUrl = null;
            activePlayer = null;
            currentAdsPlayer = null;
            nextAdsPlayer = null;
            currentVideoAdsPlayer = null;
            currentImageAdsPlayer = null;
            // close and release have removed any pending switch, so a thread still waiting in
            // setActivePlayer is released here.
            switched = true;
            stateLock.notifyAll();

            // Reset current tunnels
            currentTunnel = null;
            tunnelEndPosition = 0;
            tunnelPreloaded = false;
            tunnelTriggered = false;
            tunnelStarted = false;
            adPaused = false;

            // Reset ads
            currentAd = null;
            nextAd = null;
            nextAdError = null;

            // Reset ad events sent
            resetTrackingEvents();

            // Reset rate
            rate = 0;

            // Reset seeking
            ignoreNextPosition = false;
            pendingTunnelSeek = 0;
            pendingSeekPosition = 0;

            // Not ready anymore
            ready = false;
        }
    }

    /**
     * Reset quartile tracking events sent flags.
     */

    protected void resetTrackingEvents()
    {
        firstQuartileSent = false;
        midpointSent = false;
        thirdQuartileSent = false;
    }

    /**
     * Set new main player state, then notify listeners.
     * @param newState New main player state.
     */

    protected void setState(PlayerState newState)
    {
        // Defaults to position 0 and no reason.
        setState(newState, 0L, null);
    }

    /**
     * Only the video ad players get this setting; image players are left out.
     */
    public void setAdsStatsEnabled(boolean enabled) {
        if (adsPlayer1 instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) adsPlayer1).setStatsDisabled(!enabled);
        }
        if (adsPlayer2 instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) adsPlayer2).setStatsDisabled(!enabled);
        }
    }

    public void setCustomStats(HashMap<String, String> customStats) {
        if (moviePlayer instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) moviePlayer).setCustomStats(customStats);
        }
    }

    public void setCustomStatsForAds(HashMap<String, String> customStats) {
        if (adsPlayer1 instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) adsPlayer1).setCustomStats(customStats);
        }
        if (adsPlayer2 instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) adsPlayer2).setCustomStats(customStats);
        }
    }

    public void setFilteredHttpHeadersForVideo(ArrayList<String> list) {
        if (moviePlayer instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) moviePlayer).setFilteredHttpHeaders(list);
        }
    }

    /**
     * Creative headers apply to all four ad players.
     */
    public void setFilteredHttpHeadersForAdCreative(ArrayList<String> list) {
        if (adsPlayer1 instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) adsPlayer1).setFilteredHttpHeaders(list);
        }
        if (adsPlayer2 instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) adsPlayer2).setFilteredHttpHeaders(list);
        }
        if (imagePlayer1 instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) imagePlayer1).setFilteredHttpHeaders(list);
        }
        if (imagePlayer2 instanceof IAdsPlayerInternal) {
            ((IAdsPlayerInternal) imagePlayer2).setFilteredHttpHeaders(list);
        }
    }

    /**
     * These headers go to the ads manager and the ads controller, not to any player.
     */
    public void setFilteredHttpHeadersForAdXml(ArrayList<String> list) {
        adsManager.setFilteredHttpHeaders(list);
        adsController.setFilteredHttpHeaders(list);
    }

    /**
     * Get the movie player.
     * @return Movie player.
     */

    IAdsPlayer getMoviePlayer()
    {
        return moviePlayer;
    }

    /*---------------------------------------------------------------------------
     Private methods
    ---------------------------------------------------------------------------*/

    /**
     * Set new main player state, then notify listeners.
     * @param newState New main player state.
     * @param position Position of video in ms for linear ads only.
     * @param reason Reason of the state change.
     */

    protected void setState(final PlayerState newState, final long position, final String reason)
    {
        // Save new state
        state = newState;

        // Forward call to all registered listeners
        AdsExecutor.getInstance().execute(new Runnable()
        {
            // Listeners are called on the AdsExecutor thread after setState has returned; the
            // state field itself is updated at once.
            @Override
            public void run()
            {
                for (IAdsPlayerListener listener : listeners)
                {
                    listener.onStateChanged(AdsPlayer.this, newState, position, reason);
                }
            }
        });
    }

    /**
     * Swap player and display.
     * @param from Player currently displayed.
     * @param to Next player to display.
     */

    protected void switchActivePlayer(final IAdsPlayer from, final IAdsPlayer to)
    {
        // Close the display of last active player first
        if (from != null)
            from.setDisplay(null, false, null);

        // Set display with restricted options
        if (to == moviePlayer)
            to.setDisplay(videoContainer, fillDisplay, displayClickListener);
        else if (to != null)
            to.setDisplay(videoContainer, false, null);
    }

    /**
     * Swap player to display and set display.
     * @param to Next player to display.
     */

    protected void setActivePlayer(IAdsPlayer to)
    {
        // Display changes must run on the main thread. Called from any other thread, this method
        // blocks the caller until the main thread has done the swap. The caller waits on stateLock,
        // which releases it meanwhile, so main-thread calls that take stateLock can still run and
        // other threads may change fields before this method returns.
        synchronized (stateLock)
        {
            // An unchanged player returns early, so the display is not detached and reattached and
            // a background caller does not wait on the main thread.
            IAdsPlayer from = activePlayer;

            // Nothing to do if player is already active
            if (from == to)
                return;

            // switchActivePlayer detaches the old display before attaching the new one. Only the
            // movie player gets fillDisplay and the click listener; ad players are shown without
            // either.
            activePlayer = to;

            // The saved scaling mode is pushed to each newly active player, so a mode set while
            // another player was shown still applies after the switch.
            if (activePlayer != null)
                activePlayer.setVideoScalingMode(videoScalingMode);

            // If we are still on the main thread, there is no need to handle multithreading
            if (Looper.getMainLooper() == Looper.myLooper())
            {
                switchActivePlayer(from, to);
            }
            else
            {
                // Cleared under stateLock before posting; the runnable posted below sets it back
                // to true, and so does reset() once close or release has removed that runnable.
                switched = false;

                // Re-entered: stateLock is already held here, and wait() below releases every
                // hold on it until this thread is woken.
                synchronized (stateLock)
                {
                    // The post happens while this thread holds stateLock, so the runnable cannot
                    // reach notifyAll() until wait() below has released the lock. A notify can
                    // therefore never be lost before the wait starts.
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Perform switching
                            switchActivePlayer(from, to);
                            // switched is set before notify, so the loop below can tell a real
                            // completion from a spurious wakeup, an interrupt or a notify meant for
                            // another thread. Those only loop back into wait().
                            switched = true;

                            // Synchronize to ensure both threads operate within the right order
                            synchronized (stateLock)
                            {
                                // Switch complete, release scheduling thread. Other threads may
                                // wait on stateLock too, so all of them are woken.
                                stateLock.notifyAll();
                            }
                        }
                    });

                    // Wait for display swapping completion
                    while (!switched)
                    {
                        try
                        {
                            stateLock.wait();
                        }
                        catch (InterruptedException e)
                        {
                            // Continue
                        }
                    }
                }
            }
        }
    }


    /**
     * Swap ad player and display, play ad, then request next ad (if available).
     */

    protected void switchAdsPlayer()
    {
        // Called once the current ad has ended. It either reports the error stored for the next ad
        // and ends the tunnel, or promotes the preloaded player and starts preloading the ad after
        // it.
        synchronized (stateLock)
        {
            // Next ad may have error, in this case callback has come earlier
            if (nextAdError != null)
            {
                // Fire error event
                onAdError(currentAd, nextAdError);

                // Close current ads tunnel
                endCurrentAdTunnel();

                return;
            }

            // Swap ads player
            if (nextAdsPlayer == null)
                return;

            // The promoted player keeps its loaded media. If it is not OPEN yet, it is now
            // currentAdsPlayer, so its own OPEN event later does the display switch and play.
            currentAdsPlayer = nextAdsPlayer;
            nextAdsPlayer = null;

            // Reset ad events sent
            resetTrackingEvents();

            // Change display if an add tunnel was triggered and is in progress
            if (tunnelTriggered)
                setActivePlayer(currentAdsPlayer);

            // Play directly if player is ready
            if (currentAdsPlayer.getState() == PlayerState.OPEN && tunnelTriggered)
            {
                // Play ad
                currentAdsPlayer.play();

                // Fire a StartAd ad event
                onAdStart(currentAd);
            }

            // Further ads are preloaded only while the tunnel is flagged as preloaded.
            if (!tunnelPreloaded)
                return;

            // Get next ad if available
            nextAd = currentTunnel.nextAd();

            if (nextAd != null)
            {
                if (nextAd.isMediaFileSupported())
                {
                    // Fire a PreloadAd ad event
                    onAdPreload(nextAd);

                    // Ad may have been removed meanwhile if a seek occurred
                    if (nextAd != null)
                    {
                        // Set as "currently preloading ads player"
                        nextAdsPlayer = getAdsPlayer(nextAd);

                        // Open
                        nextAdsPlayer.open(nextAd.getMediaFileUrl());
                    }
                }
                else
                {
                    // Media file not supported
                    nextAdError = new AdsError(EventType.VAST_ERROR, EventCode.VAST_ERROR_403);
                }
            }
        }
    }

    /**
     * Adds a listener; earlier listeners, including this player, stay registered.
     */
    public void setVideoClickListener(ClickController.Listener listener)
    {
        clickController.addListener(listener);
    }

    /**
     * Skip current ad and go to next ad of current tunnel, or end the tunnel if no ad remains.
     */

    public void skipAd()
    {
        // Ends the current ad early, firing EndAd without completion tracking. It then switches to
        // a preloaded or failed next ad, opens the next ad directly, or ends the tunnel when no ad
        // is left.
        synchronized (stateLock)
        {
            // Check if an ad is under progress
            if (currentAd == null)
                return;

            // Close current ads player (if any)
            if (currentAdsPlayer != null)
                currentAdsPlayer.close();

            // Fire an EndAd event
            if (tunnelStarted)
                onAdEnd(currentAd, false);

            // Get next ad
            currentAd = currentTunnel.goToNextAd();

            // Reset ad events sent
            resetTrackingEvents();

            // New ad ready to play
            PlayerState nextAdState = (nextAdsPlayer != null ? nextAdsPlayer.getState() : null);

            // A next player still loading does not count as ready. It is closed below and the ad
            // is reopened in a fresh player.
            if (nextAdState == PlayerState.OPEN || nextAdState == PlayerState.ERROR || nextAdError != null)
            {
                // New ad ready to play, switch ads players
                switchAdsPlayer();
            }
            else
            {
                // Preload next ad if available
                if (currentAd != null)
                {
                    // Preload next ad
                    if (currentAd.isMediaFileSupported())
                    {
                        // Fire a PreloadAd ad event
                        onAdPreload(currentAd);

                        // Ad may have been removed meanwhile if a seek occurred
                        if (currentAd != null)
                        {
                            // Close next ads player (if needed)
                            if (nextAdsPlayer != null)
                            {
                                nextAdsPlayer.close();
                                nextAdsPlayer = null;
                            }

                            // Set as "currently playing ads player"
                            currentAdsPlayer = getAdsPlayer(currentAd);

                            // Open
                            currentAdsPlayer.open(currentAd.getMediaFileUrl());
                        }
                    }
                    else
                    {
                        // Media file not supported
                        AdsError adsError = new AdsError(EventType.VAST_ERROR, EventCode.VAST_ERROR_403);

                        // Fire error event
                        onAdError(currentAd, adsError);

                        // Close current ads tunnel
                        endCurrentAdTunnel();
                    }
                }
                else
                {
                    // No more ads, end current tunnel
                    endCurrentAdTunnel();
                }
            }
        }
    }

    /**
     * Resume playback of movie player. Current ad tunnel (if playing) is stopped.
     */

    public void skipAdTunnel()
    {
        // With stream ads there is no ad player to stop: the movie is moved to the tunnel end, or
        // to a pending user seek if there is one. Otherwise only a preloaded tunnel is ended.
        synchronized (stateLock)
        {
            if (streamAdsEnabled)
            {
                // Position to seek to after tunnel end
                long tunnelPosition = 0;

                // Save stream tunnel started state
                boolean tunnelStarted = this.tunnelStarted;

                // End tunnel if needed
                if (tunnelStarted)
                {
                    // Stop current tunnel
                    this.tunnelStarted = false;

                    // Fire a EndAdTunnel ad event
                    onAdTunnelEnd(currentTunnel);
                    tunnelPosition = tunnelEndPosition;
                }

                // Check if any seek is pending
                if (pendingTunnelSeek > 0)
                {
                    // Pending seek
                    tunnelPosition = pendingTunnelSeek;
                }

                // Seek
                if (tunnelPosition > 0)
                    seekInternal(tunnelPosition, true);

                // Forward resume event
                if (tunnelStarted)
                    onAdsEvent(new AdsEvent(EventType.RESUME_STREAM));
            }
            else if (tunnelPreloaded)
            {
                // Fire an EndAd event
                if (tunnelStarted)
                    onAdEnd(currentAd, false);

                endCurrentAdTunnel();
            }
        }
    }
}
