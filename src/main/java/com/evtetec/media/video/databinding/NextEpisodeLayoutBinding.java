/*
 * Binds the next_episode_layout resource: a ConstraintLayout with a close button, two image views
 * and two text views. inflate builds the tree and hands its root to bind. bind looks up the five
 * children in a fixed order, then either builds an instance with all five final fields set or
 * throws naming the first absent ID. The constructor is private, so callers only get an instance
 * this way.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

/**
 * A view binding class for the resource next_episode_layout.xml.
 */
@SuppressWarnings("unused")
public final class NextEpisodeLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object the caller passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView ivNextEpisodeImage;

    @NonNull
    public final ImageView nextEpisodeView;

    @NonNull
    public final TextView watchNextAvailable;

    @NonNull
    public final TextView watchNextText;

    private NextEpisodeLayoutBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageButton closeButton, @NonNull ImageView ivNextEpisodeImage,
                                     @NonNull ImageView nextEpisodeView, @NonNull TextView watchNextAvailable,
                                     @NonNull TextView watchNextText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.ivNextEpisodeImage = ivNextEpisodeImage;
        this.nextEpisodeView = nextEpisodeView;
        this.watchNextAvailable = watchNextAvailable;
        this.watchNextText = watchNextText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NextEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NextEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent false keeps the inflated root as the return value while it still
        // takes layout params from parent. The optional addView then attaches it. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.next_episode_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NextEpisodeLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Checks run in field order, closeButton first and watch_next_text last. If both
        // iv_next_episode_image and watch_next_text are absent, the error names only
        // iv_next_episode_image.
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_next_episode_image;
            ImageView ivNextEpisodeImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNextEpisodeImage == null) {
                break missingId;
            }

            id = R.id.nextEpisodeView;
            ImageView nextEpisodeView = ViewBindings.findChildViewById(rootView, id);
            if (nextEpisodeView == null) {
                break missingId;
            }

            id = R.id.watchNextAvailable;
            TextView watchNextAvailable = ViewBindings.findChildViewById(rootView, id);
            if (watchNextAvailable == null) {
                break missingId;
            }

            id = R.id.watch_next_text;
            TextView watchNextText = ViewBindings.findChildViewById(rootView, id);
            if (watchNextText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new NextEpisodeLayoutBinding((ConstraintLayout) rootView, closeButton,
                    ivNextEpisodeImage, nextEpisodeView, watchNextAvailable, watchNextText);
        }
        // getResourceName turns the numeric ID into a readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
