/*
 * Declares the playback contract the ads code drives: opening a URL, a download id or added
 * sources, playback control and seeking, display, rendering, scaling and volume setup, track
 * selection, settings for two DRM license schemes, listener registration, and queries for state,
 * position, duration, rate and display ratio. The interface fixes no call order; open, close and
 * release are separate calls, and isOpened and isPlaying report status.
 */
package com.cytevan.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cytavex.hss.PlayerState;

import java.util.List;

/**
 * The player the ads code plays through. Its state type comes from com.cytavex.hss, and callers
 * receive events through IAdsPlayerListener.
 */
public interface IAdsPlayer {
    /**
     * Passed to setVideoScalingMode; the interface gives the three modes no further meaning.
     */
    enum VideoScalingMode {
        FIT,
        FIT_WITH_CROPPING,
        FILL
    }    enum AdsTrackType {
        /**
         * Track kinds used by getSelectedTrack and selectTrack, which name a track by kind plus an
         * int index.
         */
        VIDEO,
        AUDIO,
        DATA,
        SUBTITLE,
        ATTACHMENT
    }    enum AdsRenderMode {
        /**
         * Values accepted by setRenderMode.
         */
        OPENGL,
        VR360_MONO2D,
        VR360_STEREO2D,
        EXTERNAL_TEXTURE
    }
    /**
     * Values accepted by setCompletionBehavior.
     */
    enum AdsCompletionBehavior {
        CLOSE,
        STOP,
        LOOP
    }

    Context getContext();

    PlayerState getState();

    void setDisplay(FrameLayout frameLayout, boolean clickable, View.OnClickListener onClickListener);

    void setRenderMode(AdsRenderMode adsRenderMode);

    void setUserAgent(String userAgent);

    void open(String url);

    void openDownload(long downloadId);

    void setPosition(long position);

    void play();

    void pause();

    void release();

    void setVideoScalingMode(VideoScalingMode videoScalingMode);

    void setAutoPlay(boolean autoPlay);

    boolean isAutoPlay();

    void setKeepScreenOn(boolean keepScreenOn);

    void setVolume(float volume);

    void setCompletionBehavior(AdsCompletionBehavior adsCompletionBehavior);

    void setRate(double rate);

    void setParameter(String name, String value);

    List<AdsPlayerTrack> getTracks();

    int getSelectedTrack(AdsTrackType trackType);

    void selectTrack(AdsTrackType trackType, int index);

    boolean hasAdMarkers();

    void setAdMarkers(boolean enabled);

    void addSource(String url);

    void setWidevineLicenseUrl(String url);

    void setWidevineCustomData(String customData);

    void setPlayreadyLicenseUrlAndCustomData(String licenseUrl, String customData);

    void addListener(IAdsPlayerListener listener);

    void removeListener(IAdsPlayerListener listener);

    /**
     * Returns Object, so a caller needs a cast to reach the concrete player and then depends on
     * that concrete type.
     */
    Object underlyingPlayer();

    boolean isOpened();

    boolean isPlaying();

    long getPosition();

    long getDuration();

    double getRate();

    double getDisplayRatio();

    void close();
}
