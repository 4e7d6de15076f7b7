/*
 * Binds the player_controls_content_metadata_floating_top resource: a ConstraintLayout with a
 * title, tags, a share icon and a nested bookmark section. inflate produces the tree and passes
 * its root to bind, which checks tags, title, bookmark and share in that order. The bookmark view
 * is wrapped by VideoCardActionBinding.bind, and the instance keeps that nested binding. Callers
 * therefore reach the bookmark's contents through the binding rather than through a View field.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the resource player_controls_content_metadata_floating_top.xml.
 */
@SuppressWarnings("unused")
public final class PlayerControlsContentMetadataFloatingTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView floatingTopContentMetadataTags;

    @NonNull
    public final MaterialTextView floatingTopContentMetadataTitle;

    /**
     * Nested binding built in bind from the view found under floatingTopMetadataBookmark.
     */
    @NonNull
    public final VideoCardActionBinding floatingTopMetadataBookmark;

    @NonNull
    public final ImageView floatingTopMetadataShare;

    private PlayerControlsContentMetadataFloatingTopBinding(@NonNull ConstraintLayout rootView,
                                                            @NonNull MaterialTextView floatingTopContentMetadataTags,
                                                            @NonNull MaterialTextView floatingTopContentMetadataTitle,
                                                            @NonNull VideoCardActionBinding floatingTopMetadataBookmark,
                                                            @NonNull ImageView floatingTopMetadataShare) {
        this.rootView = rootView;
        this.floatingTopContentMetadataTags = floatingTopContentMetadataTags;
        this.floatingTopContentMetadataTitle = floatingTopContentMetadataTitle;
        this.floatingTopMetadataBookmark = floatingTopMetadataBookmark;
        this.floatingTopMetadataShare = floatingTopMetadataShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsContentMetadataFloatingTopBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent: the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsContentMetadataFloatingTopBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToParent false keeps the inflated root as the returned view while parent
        // supplies its layout params. Adding to parent happens explicitly below.
        View root = inflater.inflate(R.layout.player_controls_content_metadata_floating_top,
                parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsContentMetadataFloatingTopBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // The two text views are checked before the bookmark, so a missing tags or title view is
        // reported before the nested bind ever runs.
        missingId: {
            id = R.id.floatingTopContentMetadataTags;
            MaterialTextView floatingTopContentMetadataTags = ViewBindings.findChildViewById(rootView, id);
            if (floatingTopContentMetadataTags == null) {
                break missingId;
            }

            id = R.id.floatingTopContentMetadataTitle;
            MaterialTextView floatingTopContentMetadataTitle = ViewBindings.findChildViewById(rootView, id);
            if (floatingTopContentMetadataTitle == null) {
                break missingId;
            }

            id = R.id.floatingTopMetadataBookmark;
            View floatingTopMetadataBookmark = ViewBindings.findChildViewById(rootView, id);
            if (floatingTopMetadataBookmark == null) {
                break missingId;
            }
            // Runs after tags and title have passed but before share is checked. If it throws,
            // that exception propagates and the share lookup is skipped.
            VideoCardActionBinding binding_floatingTopMetadataBookmark = VideoCardActionBinding.bind(floatingTopMetadataBookmark);

            id = R.id.floatingTopMetadataShare;
            ImageView floatingTopMetadataShare = ViewBindings.findChildViewById(rootView, id);
            if (floatingTopMetadataShare == null) {
                break missingId;
            }

            // The bookmark argument is the nested binding, not the raw View found above. The cast
            // needs a ConstraintLayout root.
            return new PlayerControlsContentMetadataFloatingTopBinding((ConstraintLayout) rootView,
                    floatingTopContentMetadataTags, floatingTopContentMetadataTitle,
                    binding_floatingTopMetadataBookmark, floatingTopMetadataShare);
        }
        // Gives the resource name of the last ID assigned. For example, it names
        // floatingTopMetadataShare when the first three lookups succeed and share is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
