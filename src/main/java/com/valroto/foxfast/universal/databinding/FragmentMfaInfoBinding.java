/*
 * Gives typed access to the MFA info screen's login button, logo and image. bind finds the three
 * children by id under a ConstraintLayout root and passes them to the private constructor, or
 * throws, naming the first missing one. Both inflate overloads build the layout and go through
 * bind.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * A view binding class for the layout file {@code fragment_mfa_info.xml}.
 * You can obtain an instance of this class by calling {@link #inflate(LayoutInflater)}, or
 * using {@link #bind(View)} if you already have a View.
 */
public final class FragmentMfaInfoBinding implements ViewBinding {
  @NonNull
  public final Button goToLoginBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mfaImageView;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reachable only from bind, so all three views are non-null when they are stored.
   */
  private FragmentMfaInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button goToLoginBtn,
      @NonNull ImageView logo, @NonNull ImageView mfaImageView) {
    this.rootView = rootView;
    this.goToLoginBtn = goToLoginBtn;
    this.logo = logo;
    this.mfaImageView = mfaImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent only when asked; a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_mfa_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.goToLoginBtn;
      Button goToLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToLoginBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mfaImageView;
      ImageView mfaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mfaImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentMfaInfoBinding((ConstraintLayout) rootView, goToLoginBtn, logo,
          mfaImageView);
    }
    // getResourceName gives the full resource name of the id that ended the block, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
