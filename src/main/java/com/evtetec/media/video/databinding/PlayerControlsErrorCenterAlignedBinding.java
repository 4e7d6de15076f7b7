/*
 * Binds the player_controls_error_center_aligned resource: a ConstraintLayout with an error icon,
 * code, message and retry label texts, and a Guideline. inflate builds the tree and hands its root
 * to bind. bind checks five IDs in a fixed order, then returns an instance with every field set or
 * throws naming the first absent ID. The Guideline is required as well, so a layout without one
 * fails to bind.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the resource player_controls_error_center_aligned.xml.
 */
@SuppressWarnings("unused")
public final class PlayerControlsErrorCenterAlignedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView errorCodeCenter;

    @NonNull
    public final ImageView errorIconCenter;

    @NonNull
    public final MaterialTextView errorMessageCenter;

    /**
     * A Guideline is a ConstraintLayout positioning helper that draws nothing. It is still a
     * required view here, so its absence makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialTextView retryLabelCenter;

    private PlayerControlsErrorCenterAlignedBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull MaterialTextView errorCodeCenter, @NonNull ImageView errorIconCenter,
                                                    @NonNull MaterialTextView errorMessageCenter, @NonNull Guideline guideline,
                                                    @NonNull MaterialTextView retryLabelCenter) {
        this.rootView = rootView;
        this.errorCodeCenter = errorCodeCenter;
        this.errorIconCenter = errorIconCenter;
        this.errorMessageCenter = errorMessageCenter;
        this.guideline = guideline;
        this.retryLabelCenter = retryLabelCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsErrorCenterAlignedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent: the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlsErrorCenterAlignedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToParent false keeps the inflated root as the return value while parent
        // lends layout params. Attaching, if requested, happens below.
        View root = inflater.inflate(R.layout.player_controls_error_center_aligned, parent,
                false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsErrorCenterAlignedBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Lookup order is code, icon, message, guideline, retry label. For example, if the
        // guideline and retry label are both absent, only guideline is named.
        missingId: {
            id = R.id.errorCodeCenter;
            MaterialTextView errorCodeCenter = ViewBindings.findChildViewById(rootView, id);
            if (errorCodeCenter == null) {
                break missingId;
            }

            id = R.id.errorIconCenter;
            ImageView errorIconCenter = ViewBindings.findChildViewById(rootView, id);
            if (errorIconCenter == null) {
                break missingId;
            }

            id = R.id.errorMessageCenter;
            MaterialTextView errorMessageCenter = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageCenter == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.retryLabelCenter;
            MaterialTextView retryLabelCenter = ViewBindings.findChildViewById(rootView, id);
            if (retryLabelCenter == null) {
                break missingId;
            }

            // All five lookups succeeded here. The cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new PlayerControlsErrorCenterAlignedBinding((ConstraintLayout) rootView,
                    errorCodeCenter, errorIconCenter, errorMessageCenter, guideline,
                    retryLabelCenter);
        }
        // getResourceName yields the readable name of the failed ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
