/*
 * Binds the multilanguage_layout resource, a ConstraintLayout holding a close button, an options
 * RecyclerView and a title. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up the three children by ID, then either returns an instance whose final fields point
 * at them or throws. The constructor is private, so every instance comes through bind, the one
 * place that checks the tree.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

/**
 * A view binding class for the resource multilanguage_layout.xml.
 */
@SuppressWarnings("unused")
public final class MultilanguageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final TextView optionsTitle;

    private MultilanguageLayoutBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageButton closeButton, @NonNull RecyclerView optionsList,
                                       @NonNull TextView optionsTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.optionsList = optionsList;
        this.optionsTitle = optionsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultilanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultilanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is left to the addView below.
        // The inflated root, not the parent, is what gets bound. If attachToParent is true and
        // parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.multilanguage_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultilanguageLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.optionsList;
            RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            id = R.id.optionsTitle;
            TextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (optionsTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; a root of any other type
            // throws ClassCastException.
            return new MultilanguageLayoutBinding((ConstraintLayout) rootView, closeButton,
                    optionsList, optionsTitle);
        }
        // Maps the numeric ID to its resource name for the message. For example, it gives the
        // optionsList name when the close button exists but the list does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
