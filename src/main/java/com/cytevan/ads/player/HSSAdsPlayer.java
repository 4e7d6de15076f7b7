/*
 * Adapts an HSSPlayer to the IAdsPlayer interfaces by registering itself as the player's prepare,
 * error, completion, buffering and event listener. It turns those callbacks into PlayerState
 * changes, rate changes, position ticks and ad-tunnel events, and dispatches every listener
 * notification through AdsExecutor rather than on the calling thread. State, rate and the position
 * poller are guarded by lock. A HandlerThread created on the first open runs positionUpdater every
 * 250 ms while the rate is positive. Video goes to a SurfaceView that setDisplay builds on the
 * main thread, and while a main display is active, starting playback waits until that surface
 * exists.
 */
package com.cytevan.ads.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.cytevan.ads.AdTunnel;
import com.cytevan.ads.AdsExecutor;
import com.cytevan.ads.AdsPlayerTrack;
import com.cytevan.ads.IAdsPlayer;
import com.cytevan.ads.IAdsPlayerInternal;
import com.cytevan.ads.IAdsPlayerListener;
import com.cytevan.ads.event.AdsEvent;
import com.cytevan.ads.event.EventType;
import com.cytavex.hss.HSSLog;
import com.cytavex.hss.HSSPlayer;
import com.cytavex.hss.IPlayerEventListener;
import com.cytavex.hss.PlayerState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class HSSAdsPlayer
        implements IAdsPlayer, IAdsPlayerInternal, IPlayerEventListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener {

    private static final String LOG_TAG = HSSAdsPlayer.class.getName();

    /**
     * Copy-on-write so executor tasks can iterate while other threads add or remove listeners;
     * adding the same listener twice has no effect.
     */
    CopyOnWriteArraySet<IAdsPlayerListener> listeners;
    private Context context;
    private HSSPlayer player;
    /**
     * Read in onPrepared: when true, a successful prepare goes straight into play().
     */
    private boolean autoPlay = true;
    private SurfaceView surfaceView;
    private FrameLayout displayLayout;
    /**
     * True from the surface's creation callback, once it is attached to the player, until its
     * destruction; while this is false and a main display is active, play() holds back
     * player.start().
     */
    private boolean surfaceReady;
    /**
     * When false, play() starts the player even if the surface is not ready.
     */
    private boolean mainDisplayActive;

    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * 1 after play(), 0 after pause(); positionUpdater stops when it is not positive, and
     * surfaceCreated resumes playback only when it equals 1.0.
     */
    private double rate;
    private PlayerState state;
    /**
     * Guards state, rate and handler use across the caller's thread, player callbacks and the
     * handler thread.
     */
    private final Object lock = new Object();
    /**
     * Posts surface and layout work to the UI thread; release clears its queue.
     */
    private Handler mainHandler;

    /**
     * Must be set before open(): it decides whether the SCTE-35 parameter is set there and whether
     * onEvent reports tunnels.
     */
    private boolean adMarkersEnabled;

    /**
     * Registers for all five player callback types before any stream is opened; the initial
     * INITIALIZED state is assigned directly, so no listener is notified of it.
     */
    public HSSAdsPlayer(Context context) {
        this.context = context;
        this.player = new HSSPlayer(context);
        this.player.setOnPreparedListener(this);
        this.player.setOnErrorListener(this);
        this.player.setOnCompletionListener(this);
        this.player.setOnBufferingUpdateListener(this);
        this.player.registerEventListener(this);
        state = PlayerState.INITIALIZED;
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new CopyOnWriteArraySet<>();
    }

    @Override
    public void addListener(IAdsPlayerListener listener) {
        // Null is rejected here rather than failing later during iteration on the executor.
        if (listener == null) {
            throw new IllegalArgumentException("The listener cannot be null");
        }
        listeners.add(listener);
    }

    @Override
    public void addSource(String url) {
        player.addExtraSource(url);
    }

    @Override
    public void close() {
        // Stops playback and the position poller but keeps the handler thread for a later open;
        // listeners receive INITIALIZED.
        synchronized (lock) {
            player.stop();
            if (handler != null) {
                handler.removeCallbacks(positionUpdater);
            }
            setState(PlayerState.INITIALIZED);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public double getDisplayRatio() {
        return player.getPictureAspectRatio();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getPosition() {
        return player.getPosition();
    }

    @Override
    public double getRate() {
        synchronized (lock) {
            return rate;
        }
    }

    @Override
    public PlayerState getState() {
        synchronized (lock) {
            return state;
        }
    }

    @Override
    public boolean hasAdMarkers() {
        return adMarkersEnabled;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public boolean isOpened() {
        // Depends on the declaration order of PlayerState: ordinal 3 must stay OPENING, so
        // reordering the enum changes this result.
        synchronized (lock) {
            // states past OPENING
            return state.ordinal() > 3;
        }
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        synchronized (lock) {
            // 0 or less means buffering and 100 or more means playing; values from 1 to 99 leave
            // the state unchanged, so a 50% update while BUFFERING keeps it BUFFERING.
            if (percent <= 0)
                setState(PlayerState.BUFFERING);
            else if (percent >= 100) {
                setState(PlayerState.PLAYING);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        synchronized (lock) {
            // Polling stops here because playback has ended.
            setState(PlayerState.COMPLETED);
            if (handler != null) {
                handler.removeCallbacks(positionUpdater);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        synchronized (lock) {
            // The error code what travels as the numeric parameter and extra as the text parameter
            // of the ERROR notification; returning true reports the error as handled.
            notifyState(PlayerState.ERROR, what, String.valueOf(extra));
            if (handler != null) {
                handler.removeCallbacks(positionUpdater);
            }
        }
        return true;
    }

    @Override
    public void onEvent(HSSPlayer p, int evt, Map<String, Object> info) {
        // Only event code 1048591 is handled, and only with ad markers enabled; its info map is
        // read for the tunnel list under "tunnels".
        if (evt == 1048591 && adMarkersEnabled && info != null) {
            ArrayList<AdTunnel> dataTunnels = (ArrayList<AdTunnel>) info.get("tunnels");
            HashMap<Long, AdTunnel> tunnels = new HashMap<Long, AdTunnel>();
            // Tunnels are keyed by start position, so a later tunnel with the same start replaces
            // an earlier one; null entries and entries without a type are skipped.
            for (AdTunnel tunnel : dataTunnels) {
                if (tunnel != null && tunnel.getType() != null) {
                    tunnels.put(Long.valueOf(tunnel.getStartPosition()), tunnel);
                }
            }
            // Nothing is sent when no usable tunnel remains.
            if (tunnels.size() > 0) {
                final AdsEvent adsEvent = new AdsEvent(EventType.ADS_LOADED);
                adsEvent.setAdTunnels(tunnels);
                AdsExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (IAdsPlayerListener listener : listeners) {
                            listener.onEvent(HSSAdsPlayer.this, adsEvent.getEvent(), adsEvent.toPayload());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        synchronized (lock) {
            // The video size is known once prepared, so the layout can now be computed.
            setState(PlayerState.OPEN);
            updateVideoLayout(surfaceView, displayLayout);
            if (autoPlay)
                play();
        }
    }

    @Override
    public void open(String url) {
        synchronized (lock) {
            // OPENING is announced before the stream is opened, so listeners see it ahead of any
            // prepare or error callback.
            setState(PlayerState.OPENING);
            // Set before openStreamURL so the parameter is in place when this stream opens.
            if (adMarkersEnabled)
                player.setParam("enable_scte35", "1");
            // The handler thread is created on the first open and reused afterwards; on later
            // opens only a leftover position poll is cancelled.
            if (handlerThread == null) {
                handlerThread = new HandlerThread("HSSAdsPlayerHandlerThread");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            } else {
                handler.removeCallbacks(positionUpdater);
            }
            try {
                player.openStreamURL(url);
            } catch (IOException e) {
                HSSLog.e(LOG_TAG, e.getMessage());
                // A failed open is reported as ERROR with code 2 and no message.
                notifyState(PlayerState.ERROR, 2L, null);
            }
        }
    }


    @Override
    public void openDownload(long duration) {
        synchronized (lock) {
            // Same setup as open without the SCTE-35 parameter; the duration is handed to the
            // player unchanged.
            setState(PlayerState.OPENING);
            if (handlerThread == null) {
                handlerThread = new HandlerThread("HSSAdsPlayerHandlerThread");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            } else {
                handler.removeCallbacks(positionUpdater);
            }
            player.openDownload(duration);
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            player.pause();
            // Rate 0 stops the position poller and notifies onRateChanged listeners.
            setRate(0);
        }
    }

    @Override
    public void play() {
        synchronized (lock) {
            // State and rate change even when the start is deferred, so listeners see PLAYING at
            // once.
            setState(PlayerState.PLAYING);
            setRate(1);
            // Start now if there is no surface to wait for, the surface is ready, or the main
            // display is inactive; otherwise surfaceCreated starts playback later, because rate is
            // then 1.0.
            if (surfaceView == null || surfaceReady || !mainDisplayActive) {
                player.start();
            }
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            // The player is released first, then both handlers' queues are emptied so no queued
            // poll or surface task runs afterwards, then the thread quits.
            player.release();
            mainHandler.removeCallbacksAndMessages(null);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
            // Dropping surfaceView makes a pending surfaceCreated task fail its identity check and
            // do nothing.
            surfaceView = null;
            setState(PlayerState.UNINITIALIZED);
        }
    }

    @Override
    public void removeListener(IAdsPlayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void selectTrack(AdsTrackType type, int trackNum) {
    }

    @Override
    public void setAdMarkers(boolean enabled) {
        adMarkersEnabled = enabled;
    }

    @Override
    public void setAutoPlay(boolean autoplay) {
        autoPlay = autoplay;
    }

    @Override
    public void setCompletionBehavior(AdsCompletionBehavior behavior) {
    }

    @Override
    public void setCustomStats(HashMap<String, String> stats) {
        player.setCustomStats(stats);
    }

    @Override
    public synchronized void setDisplay(final FrameLayout layout, boolean keepScreenOn, View.OnClickListener listener) {
        // SurfaceView should be handled on main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("This method (internal only to the SDK) should only be called on the main thread: check code logic and fix it");
        }

        // The old container is remembered so it can be emptied after the new one is recorded.
        final FrameLayout prevdl = displayLayout;
        displayLayout = layout;

        // The SurfaceView is built once and then moved between layouts; its callback is registered
        // only at creation.
        if (layout != null && surfaceView == null) {
            surfaceView = new SurfaceView(context);
            // setSecure exists only from API 17 and marks the surface as secure, which keeps it
            // out of screenshots.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                surfaceView.setSecure(true);
            }
            final SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(final SurfaceHolder holder) {
                    // Work is posted to the main thread and runs later, so it first checks that
                    // this holder still belongs to the current surfaceView.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (surfaceView != null && surfaceView.getHolder() == holder) {
                                updateVideoLayout(surfaceView, displayLayout);
                                try {
                                    // If attaching throws IllegalStateException, surfaceReady
                                    // stays false and nothing starts.
                                    player.setDisplay(surfaceHolder, 0, 0, Color.BLACK);
                                    surfaceReady = true;
                                    // Rate 1.0 means playback was requested while the surface was
                                    // missing; seeking to the current position and starting
                                    // resumes from there.
                                    if (rate == 1.0) {
                                        setPosition(getPosition());
                                        player.start();
                                    }
                                } catch (IllegalStateException e) {
                                    HSSLog.e(LOG_TAG, "failed to set display - " + e.getMessage());
                                }
                            }
                        }
                    });
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Only the current view's surface clears the flag; play() then holds back the
                    // start until a new surface arrives.
                    if (surfaceView != null && surfaceView.getHolder() == holder) {
                        surfaceReady = false;
                    }
                }

            });
        }

        // Emptying the old container detaches the shared SurfaceView, since adding a view that
        // still has a parent throws; any other children of that layout are removed too.
        if (prevdl != null) {
            prevdl.removeAllViews();
        }
        // A null layout detaches the surface from the player; a failure is only logged.
        if (layout == null) {
            try {
                player.setDisplay(null, 0, 0, 0);
            } catch (IllegalStateException e) {
                HSSLog.e(LOG_TAG, "failed to remove display - " + e.getMessage());
            }
        } else {
            layout.addView(surfaceView);
        }
    }

    @Override
    public void setFilteredHttpHeaders(ArrayList<String> headers) {
        player.setFilteredHTTPHeaders(headers);
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
    }

    @Override
    public void setMainDisplayActive(boolean active) {
        mainDisplayActive = active;
    }

    @Override
    public void setParameter(String name, String value) {
        player.setParam(name, value);
    }

    @Override
    public void setPlayreadyLicenseUrlAndCustomData(String licenseUrl,
                                                    String customData) {
        player.setPlayreadyLicenseUrlAndCustomData(licenseUrl, customData);
    }

    @Override
    public void setPosition(long position) {
        synchronized (lock) {
            // SEEKING with the target position is announced before the seek is issued.
            notifyState(PlayerState.SEEKING, position, null);
            player.setPosition(position);
        }
    }

    @Override
    public void setRate(final double rate) {
        synchronized (lock) {
            // A positive rate restarts the poll; removing first keeps a single poll chain, where
            // two would double the 250 ms ticks. Zero or a negative rate cancels it.
            this.rate = rate;
            if (handler != null) {
                if (rate > 0) {
                    handler.removeCallbacks(positionUpdater);
                    handler.post(positionUpdater);
                } else {
                    handler.removeCallbacks(positionUpdater);
                }
            }
            // Listeners hear the new rate even when no handler exists yet, as when play() runs
            // before the first open.
            AdsExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    for (IAdsPlayerListener listener : listeners) {
                        listener.onRateChanged(HSSAdsPlayer.this, rate);
                    }
                }
            });
        }
    }

    @Override
    public void setRenderMode(AdsRenderMode mode) {
    }

    /**
     * Forces the stream type reported in player stats.
     *
     * @param streamType value of the stat_stream_type parameter
     */
    @Override
    public void setStatsStreamType(String streamType) {
        player.setParam("stat_stream_type", streamType);
    }

    @Override
    public void setStatsDisabled(boolean statsDisabled) {
        player.setStatsDisabled(statsDisabled);
    }

    @Override
    public void setUserAgent(String userAgent) {
        player.setParam("user_agent", userAgent);
    }

    private VideoScalingMode videoScalingMode = VideoScalingMode.FIT;

    @Override
    public void setVideoScalingMode(VideoScalingMode scalingMode) {
        // The mode is stored first so updateVideoLayout uses it; the relayout runs on the UI
        // thread, directly or posted, and is skipped while no view or container is set.
        videoScalingMode = scalingMode;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (surfaceView != null && displayLayout != null) {
                updateVideoLayout(surfaceView, displayLayout);
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (surfaceView != null && displayLayout != null) {
                        updateVideoLayout(surfaceView, displayLayout);
                    }
                }
            });
        }
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void setWidevineCustomData(String customData) {
        player.setWidevineCustomData(customData);
    }

    @Override
    public void setWidevineLicenseUrl(String licenseUrl) {
        player.setWidevineLicenseUrl(licenseUrl);
    }

    @Override
    public Object underlyingPlayer() {
        return player;
    }

    /**
     * Every caller in this class holds lock, which keeps this consistent with getState; the
     * notifier receives 0 and null as its extra parameters.
     */
    void setState(final PlayerState playerState) {
        state = playerState;
        AdsExecutor.getInstance().execute(new HSSAdsPlayerStateNotifier(this, playerState, 0L, null));
    }

    /**
     * Like setState, but passes a number and a text value, such as an error code or a seek target,
     * to the notifier.
     */
    void notifyState(final PlayerState playerState, final long param1, final String param2) {
        state = playerState;
        AdsExecutor.getInstance().execute(new HSSAdsPlayerStateNotifier(this, playerState, param1, param2));
    }

    /**
     * Returns without change until the video size, the aspect ratio and the container's measured
     * size are all positive, so it must run again once they are, as onPrepared and surfaceCreated
     * do.
     */
    void updateVideoLayout(SurfaceView surfaceView, FrameLayout layout) {
        int videoWidth;
        int videoHeight;
        double videoAspectRatio;
        if (surfaceView == null || layout == null) {
            return;
        }
        videoWidth = player.getVideoWidth();
        videoHeight = player.getVideoHeight();
        videoAspectRatio = player.getPictureAspectRatio();
        if (videoWidth <= 0 || videoHeight <= 0 || videoAspectRatio <= 0) {
            return;
        }
        final int layoutWidth = layout.getWidth();
        final int layoutHeight = layout.getHeight();
        final double layoutAspecRatio = layoutWidth / (double) layoutHeight;
        if (layoutWidth <= 0 || layoutHeight <= 0 || layoutAspecRatio <= 0) {
            return;
        }
        int w, h;
        // FILL stretches to the whole container, ignoring the video ratio.
        if (videoScalingMode == VideoScalingMode.FILL) {
            h = layoutHeight;
            w = layoutWidth;
        } else if (videoScalingMode == VideoScalingMode.FIT_WITH_CROPPING) {
            // Cropping covers the container and lets the overflow be cut: a 1920x1200 layout (1.6)
            // with 16:9 video gives h=1200 and w=(int)(1200*1.778)=2133, so each side margin is
            // (1920-2133)/2 = -106.
            if (layoutAspecRatio >= videoAspectRatio) {
                w = layoutWidth;
                h = (int) (layoutWidth / videoAspectRatio);
            } else {
                h = layoutHeight;
                w = (int) (layoutHeight * videoAspectRatio);
            }
        } else {
            // FIT letterboxes: the same 1920x1200 layout with 16:9 video takes the else branch,
            // giving w=1920 and h=1080, which leaves 60 px above and below.
            if (layoutAspecRatio >= videoAspectRatio) {
                h = layoutHeight;
                w = (int) (layoutHeight * videoAspectRatio);
            } else {
                w = layoutWidth;
                h = (int) (layoutWidth / videoAspectRatio);
            }
        }
        // Margins centre the surface on each axis and go negative when the surface is larger than
        // the container.
        final int vmargin = (layoutWidth - w) / 2, hmargin = (layoutHeight - h) / 2;
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.leftMargin = vmargin;
        params.topMargin = hmargin;
        params.rightMargin = vmargin;
        params.bottomMargin = hmargin;
        // Posted because callers such as onPrepared may run off the UI thread.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                surfaceView.setLayoutParams(params);
            }
        });
    }

    /**
     * Polls on the handler thread: each run reads position and duration under lock, schedules
     * itself again 250 ms later and hands the pair to listeners via AdsExecutor. It ends when rate
     * falls to 0 or below, or when close, pause, completion, error, a new open or release removes
     * it.
     */
    private Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (rate <= 0) {
                    return;
                }
                final long position = player.getPosition();
                final long duration = player.getDuration();
                if (handler != null) {
                    // The handler is null after release, so the chain stops there.
                    handler.postDelayed(this, 250);
                }
                AdsExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (IAdsPlayerListener listener : listeners) {
                            listener.onPositionChanged(HSSAdsPlayer.this, position, duration);
                        }
                    }
                });
            }
        }
    };

    @Override
    public List<AdsPlayerTrack> getTracks() {
        return null;
    }

    @Override
    public int getSelectedTrack(AdsTrackType trackType) {
        return 0;
    }
}
