/*
 * Binds the player_controls_content_metadata_below resource, whose views are inflated straight
 * into a caller's container rather than under a root of their own. inflate adds the layout's views
 * to the given parent and binds that parent. As a result, getRoot returns the caller's container,
 * and the binding cannot exist without one. bind looks up a background view, two text views and a
 * ConstraintLayout Group, throwing on the first absent ID.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the resource player_controls_content_metadata_below.xml.
 */
@SuppressWarnings("unused")
public final class PlayerControlsContentMetadataBelowBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container bind received, not a view
     * defined in this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View bottomMetadataBackground;

    @NonNull
    public final MaterialTextView bottomMetadataTags;

    @NonNull
    public final MaterialTextView bottomMetadataTitle;

    @NonNull
    public final Group contentMetadataBelowGroup;

    private PlayerControlsContentMetadataBelowBinding(@NonNull View rootView,
                                                      @NonNull View bottomMetadataBackground, @NonNull MaterialTextView bottomMetadataTags,
                                                      @NonNull MaterialTextView bottomMetadataTitle,
                                                      @NonNull Group contentMetadataBelowGroup) {
        this.rootView = rootView;
        this.bottomMetadataBackground = bottomMetadataBackground;
        this.bottomMetadataTags = bottomMetadataTags;
        this.bottomMetadataTitle = bottomMetadataTitle;
        this.contentMetadataBelowGroup = contentMetadataBelowGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsContentMetadataBelowBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly because the views have nowhere to go without a container. A null
        // parent throws NullPointerException with the message parent before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent. bind then receives the parent
        // and searches all of its children, including any views the parent held before.
        inflater.inflate(R.layout.player_controls_content_metadata_below, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayerControlsContentMetadataBelowBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottomMetadataBackground;
            View bottomMetadataBackground = ViewBindings.findChildViewById(rootView, id);
            if (bottomMetadataBackground == null) {
                break missingId;
            }

            id = R.id.bottomMetadataTags;
            MaterialTextView bottomMetadataTags = ViewBindings.findChildViewById(rootView, id);
            if (bottomMetadataTags == null) {
                break missingId;
            }

            id = R.id.bottomMetadataTitle;
            MaterialTextView bottomMetadataTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomMetadataTitle == null) {
                break missingId;
            }

            id = R.id.contentMetadataBelowGroup;
            // A ConstraintLayout Group is a helper that controls the visibility of the views it
            // references; it is still found by ID like any other child.
            Group contentMetadataBelowGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentMetadataBelowGroup == null) {
                break missingId;
            }

            // No cast here: rootView is kept as the plain View it was passed as.
            return new PlayerControlsContentMetadataBelowBinding(rootView,
                    bottomMetadataBackground, bottomMetadataTags, bottomMetadataTitle,
                    contentMetadataBelowGroup);
        }
        // Names the first absent ID in lookup order: background, tags, title, then group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
