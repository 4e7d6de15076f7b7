/*
 * Builds the Cast configuration the Google Cast SDK reads: a media notification with four
 * transport buttons, the expanded controller screen, Android receiver support and a receiver
 * application ID chosen from one of two string resources. getCastOptions assembles the builders
 * from the inside out: notification, then media options, then launch options, then the top-level
 * options, with getReceiverID supplying the ID.
 */
package com.valroto.foxfast.universal.cast;

import android.content.Context;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.ExpandedControlsActivity;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        List<String> buttonActions = new ArrayList<>();
        buttonActions.add(MediaIntentReceiver.ACTION_REWIND);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_FORWARD);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);
        // Indices into buttonActions for the compact notification: 1 is toggle playback and 3 is
        // stop casting, and both must stay below the list size of 4.
        int[] compatButtonActionsIndicies =  {1, 3};

        // The skip step is 30 * 1000 = 30000 ms, so rewind and forward move by 30 seconds, and
        // tapping the notification opens MainActivity.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndicies)
                .setSkipStepMs(30*1000)
                .setTargetActivityClassName(MainActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();
        // Lets a session launch on Android-based receivers as well.
        LaunchOptions launchOptions = new LaunchOptions.Builder()
                .setAndroidReceiverCompatible(true).build();
       return new CastOptions.Builder()
                .setLaunchOptions(launchOptions)
                .setReceiverApplicationId(getReceiverID(context))
                .setCastMediaOptions(mediaOptions)
                .build();
    }
    /**
     * Reads the PortalsManager singleton flag each time the options are built, returning the lower
     * ID when it is true and the prod ID otherwise.
     */
    private String getReceiverID(Context context) {
        if (PortalsManager.getInstance().isDMDLower()) {
            return context.getString(R.string.cast_app_id_foxfast_lower);
        } else {
            return context.getString(R.string.cast_app_id_foxfast_prod);
        }
    }
    /**
     * Returning null adds no session providers beyond the default Cast one.
     */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return  null;
    }
}
