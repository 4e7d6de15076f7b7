/*
 * View binding for a layout whose root is itself a single TextView, so getRoot and bugTextView
 * return the same object. inflate builds the view and hands it to bind, which rejects null and
 * casts the root.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.common.R;

/**
 * BugviewWidgetMainLayoutBinding
 *
 * The binding for the Bugview widget main layout.
 */
public final class BugviewWidgetMainLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView bugTextView;

  private BugviewWidgetMainLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView bugTextView) {
    this.rootView = rootView;
    this.bugTextView = bugTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BugviewWidgetMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugviewWidgetMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching happens
    // next, and only on request. With attachToParent true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.bugview_widget_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugviewWidgetMainLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root must be a TextView, or this cast throws
    // ClassCastException.
    TextView bugTextView = (TextView) rootView;

    return new BugviewWidgetMainLayoutBinding((TextView) rootView, bugTextView);
  }
}
