/*
 * Binds the player_controls_error_bottom_aligned resource: a ConstraintLayout with an error icon
 * and three MaterialTextViews for code, message and retry label. inflate builds the tree and hands
 * its root to bind. bind checks the four IDs in a fixed order, then returns an instance with all
 * fields set or throws naming the first absent one. The fields are final and set only by the
 * private constructor.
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
 * A view binding class for the resource player_controls_error_bottom_aligned.xml.
 */
@SuppressWarnings("unused")
public final class PlayerControlsErrorBottomAlignedBinding implements ViewBinding {
    /**
     * The bound root, cast from the View handed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView errorCodeBottom;

    @NonNull
    public final ImageView errorIconBottom;

    @NonNull
    public final MaterialTextView errorMessageBottom;

    @NonNull
    public final MaterialTextView retryLabelBottom;

    private PlayerControlsErrorBottomAlignedBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull MaterialTextView errorCodeBottom, @NonNull ImageView errorIconBottom,
                                                    @NonNull MaterialTextView errorMessageBottom,
                                                    @NonNull MaterialTextView retryLabelBottom) {
        this.rootView = rootView;
        this.errorCodeBottom = errorCodeBottom;
        this.errorIconBottom = errorIconBottom;
        this.errorMessageBottom = errorMessageBottom;
        this.retryLabelBottom = retryLabelBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsErrorBottomAlignedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsErrorBottomAlignedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching, so the inflated root is what bind receives; the
        // parent only lends layout params.
        View root = inflater.inflate(R.layout.player_controls_error_bottom_aligned, parent,
                false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsErrorBottomAlignedBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // The order is code, icon, message, retry label. If only the message and retry label are
        // absent, the error names errorMessageBottom.
        missingId: {
            id = R.id.errorCodeBottom;
            MaterialTextView errorCodeBottom = ViewBindings.findChildViewById(rootView, id);
            if (errorCodeBottom == null) {
                break missingId;
            }

            id = R.id.errorIconBottom;
            ImageView errorIconBottom = ViewBindings.findChildViewById(rootView, id);
            if (errorIconBottom == null) {
                break missingId;
            }

            id = R.id.errorMessageBottom;
            MaterialTextView errorMessageBottom = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageBottom == null) {
                break missingId;
            }

            id = R.id.retryLabelBottom;
            MaterialTextView retryLabelBottom = ViewBindings.findChildViewById(rootView, id);
            if (retryLabelBottom == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException at the cast.
            return new PlayerControlsErrorBottomAlignedBinding((ConstraintLayout) rootView,
                    errorCodeBottom, errorIconBottom, errorMessageBottom, retryLabelBottom);
        }
        // The integer ID becomes its resource name for the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
