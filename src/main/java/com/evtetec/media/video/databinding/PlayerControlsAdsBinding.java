/*
 * Binds the player_controls_ads resource, a ConstraintLayout whose only required child is the ad
 * indicator text. inflate produces the tree and bind checks for that child, returning an instance
 * or throwing with the missing ID's name.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

/**
 * A view binding class for the resource player_controls_ads.xml.
 */
@SuppressWarnings("unused")
public final class PlayerControlsAdsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adIndicator;

    private PlayerControlsAdsBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView adIndicator) {
        this.rootView = rootView;
        this.adIndicator = adIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsAdsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when asked. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.player_controls_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsAdsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // There is a single lookup, so the ID reported on failure can only be ad_indicator.
            id = R.id.ad_indicator;
            TextView adIndicator = ViewBindings.findChildViewById(rootView, id);
            if (adIndicator == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new PlayerControlsAdsBinding((ConstraintLayout) rootView, adIndicator);
        }
        // The resource name, not the raw integer, goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
