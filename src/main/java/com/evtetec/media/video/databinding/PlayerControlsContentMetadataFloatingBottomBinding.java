/*
 * Binds the player_controls_content_metadata_floating_bottom resource: a ConstraintLayout holding
 * a title, tags, a share icon and a nested bookmark section. inflate builds the tree and passes
 * its root to bind, which checks four IDs in order. For the bookmark, bind finds the view and
 * hands it to VideoCardActionBinding.bind. It stores that nested binding rather than the raw view,
 * so the bookmark's inner views are reached through floatingBottomMetadataBookmark.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

/**
 * A view binding class for the resource player_controls_content_metadata_floating_bottom.xml.
 */
@SuppressWarnings("unused")
public final class PlayerControlsContentMetadataFloatingBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a View, built inside bind from the view found under the
     * bookmark ID.
     */
    @NonNull
    public final VideoCardActionBinding floatingBottomMetadataBookmark;

    @NonNull
    public final ImageView floatingBottomMetadataShare;

    @NonNull
    public final TextView floatingBottomMetadataTags;

    @NonNull
    public final TextView floatingBottomMetadataTitle;

    private PlayerControlsContentMetadataFloatingBottomBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull VideoCardActionBinding floatingBottomMetadataBookmark,
            @NonNull ImageView floatingBottomMetadataShare,
            @NonNull TextView floatingBottomMetadataTags,
            @NonNull TextView floatingBottomMetadataTitle) {
        this.rootView = rootView;
        this.floatingBottomMetadataBookmark = floatingBottomMetadataBookmark;
        this.floatingBottomMetadataShare = floatingBottomMetadataShare;
        this.floatingBottomMetadataTags = floatingBottomMetadataTags;
        this.floatingBottomMetadataTitle = floatingBottomMetadataTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsContentMetadataFloatingBottomBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsContentMetadataFloatingBottomBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, so the root, not the parent, is returned and bound. addView runs only
        // on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.player_controls_content_metadata_floating_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsContentMetadataFloatingBottomBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.floatingBottomMetadataBookmark;
            // Looked up as a plain View; turning it into a typed binding is left to the nested
            // bind below.
            View floatingBottomMetadataBookmark = ViewBindings.findChildViewById(rootView, id);
            if (floatingBottomMetadataBookmark == null) {
                break missingId;
            }
            // Runs before share, tags and title are checked. If this nested bind throws, those
            // later lookups never run, and its exception, not this method's, reaches the caller.
            VideoCardActionBinding binding_floatingBottomMetadataBookmark = VideoCardActionBinding.bind(floatingBottomMetadataBookmark);

            id = R.id.floatingBottomMetadataShare;
            ImageView floatingBottomMetadataShare = ViewBindings.findChildViewById(rootView, id);
            if (floatingBottomMetadataShare == null) {
                break missingId;
            }

            id = R.id.floatingBottomMetadataTags;
            TextView floatingBottomMetadataTags = ViewBindings.findChildViewById(rootView, id);
            if (floatingBottomMetadataTags == null) {
                break missingId;
            }

            id = R.id.floatingBottomMetadataTitle;
            TextView floatingBottomMetadataTitle = ViewBindings.findChildViewById(rootView, id);
            if (floatingBottomMetadataTitle == null) {
                break missingId;
            }

            // Stores the nested binding in place of the bookmark view. The cast requires a
            // ConstraintLayout root.
            return new PlayerControlsContentMetadataFloatingBottomBinding((ConstraintLayout) rootView,
                    binding_floatingBottomMetadataBookmark, floatingBottomMetadataShare,
                    floatingBottomMetadataTags, floatingBottomMetadataTitle);
        }
        // Only the four IDs checked in this method reach this message. For example, it names
        // floatingBottomMetadataTags when bookmark and share exist but the tags view does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
