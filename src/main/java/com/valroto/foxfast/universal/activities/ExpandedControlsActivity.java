/*
 * Extends the Cast framework's expanded controller screen with a route button in its menu, and
 * passes playback progress and session-end events to UtilityCasting. onCreate builds the session
 * listener and gets the CastContext; onStart and onStop register and drop a local receiver for
 * "network_state_changed" that shows or hides the route button. onResume attaches the session
 * listener, a progress listener and a media status callback to the current connected session, and
 * onPause detaches them. Orientation is forced to portrait on phones and landscape otherwise.
 */
package com.valroto.foxfast.universal.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityCasting;
import com.valroto.foxfast.universal.utilities.UtilityNetworkState;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ExpandedControlsActivity extends ExpandedControllerActivity {

    /**
     * Obtained in onCreate and used from onResume, onPause, the session-end path and the route
     * button visibility check.
     */
    private CastContext mCastContext;
    /**
     * Set only when the options menu is created; the network receiver reads it through
     * setMediaRouteMenuItemVisibility.
     */
    private MenuItem mMediaRouteMenuItem;
    private SessionManagerListener<CastSession> mSessionManagerListener;

    /**
     * Taken from the connected session in setupProgressListener and kept after onPause, so onPause
     * detaches from the same client that was attached.
     */
    private RemoteMediaClient remoteMediaClient;

    /**
     * Called at the interval set in setupProgressListener; its two arguments go unused, since
     * castSendProgress is given the client itself.
     */
    private final RemoteMediaClient.ProgressListener onProgressChanged = new RemoteMediaClient.ProgressListener() {
        @Override
        public void onProgressUpdated(long progressMill, long totalDurationMill) {
            UtilityCasting.castSendProgress(getApplicationContext(), remoteMediaClient);
        }
    };

    private final RemoteMediaClient.Callback remoteMediaClientCallBack = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            super.onStatusUpdated();
            MediaStatus mediaStatus = getMediaStatus();

            // Only an idle player whose idle reason is FINISHED sends the end message, with the
            // flag true; onSessionEnding sends the same message with false. No status, or idle for
            // any other reason, sends nothing.
            if (mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {
                int idleReason = mediaStatus.getIdleReason();

                if (idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                    UtilityCasting.sendMessageCastSessionEnding(getApplicationContext(), mCastContext.getSessionManager().getCurrentCastSession(), true);
                }

            }
        }
    };

    /**
     * Registered in onStart and unregistered in onStop, so it can still change the button while
     * the activity is paused.
     */
    private final BroadcastReceiver networkStateChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean shouldEnable = UtilityNetworkState.isNetworkAvailable(context);

            setMediaRouteMenuItemVisibility(shouldEnable);
        }
    };


    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.expanded_controller, menu);

        mMediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onResume, so the session listener exists by the time it is registered there.
        setupCastListener();
        mCastContext = CastContext.getSharedInstance(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(networkStateChanged, new IntentFilter("network_state_changed"));
    }

    @Override
    protected void onResume() {
        setupOrientation();

        // The three listeners are attached here and detached in onPause, so each resume and pause
        // pair adds and removes them once and they do not pile up across cycles.
        mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
        setupProgressListener();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        // Null when no resume so far has found a connected session.
        if (remoteMediaClient != null)
        {
            remoteMediaClient.removeProgressListener(onProgressChanged);
            remoteMediaClient.unregisterCallback(remoteMediaClientCallBack);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkStateChanged);
    }

    private void setupCastListener() {
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {}

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {}

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {}

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {}

            @Override
            public void onSessionStartFailed(CastSession session, int error) {}

            @Override
            public void onSessionStarting(CastSession session) {}

            // Of all session events only ending is handled: it sends a broadcast, then the end
            // message with the flag false.
            @Override
            public void onSessionEnding(CastSession session) {
                UtilityCasting.sendCastSessionEndingBroadcast(getApplicationContext());
                UtilityCasting.sendMessageCastSessionEnding(getApplicationContext(), session, false);
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {}

            @Override
            public void onSessionSuspended(CastSession session, int reason) {}
        };
    }

    private void setupProgressListener()
    {
        CastSession castSession = mCastContext.getSessionManager().getCurrentCastSession();
        // Without a connected session nothing is attached, so progress and status go unfollowed
        // until a later resume finds one.
        if (castSession != null && castSession.isConnected()) {
            remoteMediaClient = castSession.getRemoteMediaClient();
            // The interval is in milliseconds, so progress is reported about every 15 seconds.
            remoteMediaClient.addProgressListener(onProgressChanged, 15000L);
            remoteMediaClient.registerCallback(remoteMediaClientCallBack);
        }
    }

    /**
     * Returns null when no client has been attached, which onStatusUpdated treats as nothing to
     * do.
     */
    private MediaStatus getMediaStatus() {
        MediaStatus mediaStatus = null;

        if (remoteMediaClient != null)
            mediaStatus = remoteMediaClient.getMediaStatus();

        return mediaStatus;
    }

    private void setMediaRouteMenuItemVisibility(boolean shouldEnable)
    {
        // Losing the network always hides the item; regaining it shows the item only when the cast
        // state is not NO_DEVICES_AVAILABLE, and otherwise leaves it as it was, so with no devices
        // a hidden item stays hidden.
        if (!shouldEnable)
            mMediaRouteMenuItem.setVisible(shouldEnable);
        else if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE)
            mMediaRouteMenuItem.setVisible(true);
    }

    private void setupOrientation()
    {
        if (Utility.isPhone(getApplicationContext()))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
