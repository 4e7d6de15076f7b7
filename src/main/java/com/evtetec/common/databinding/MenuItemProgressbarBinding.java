/*
 * View binding for a RelativeLayout that holds a menu icon and a progress bar. inflate builds the
 * tree detached, attaches it on request, then bind resolves the icon first and the progress bar
 * second. Both must exist, or the first one missing is named in a NullPointerException.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;

/**
 * MenuItemProgressbarBinding
 *
 * The binding for the menu item progressbar layout, which
 * holds a menu icon and a progressbar.
 */
public final class MenuItemProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ProgressBar menuProgressBar;

  private MenuItemProgressbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuIcon,
      @NonNull ProgressBar menuProgressBar) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuProgressBar = menuProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so attaching is done by hand below and the
    // returned root is always the inflated view, never the parent.
    View root = inflater.inflate(R.layout.menu_item_progressbar, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemProgressbarBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required child view is missing.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names menuIcon.
      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuProgressBar;
      ProgressBar menuProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (menuProgressBar == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other type throws
      // ClassCastException.
      return new MenuItemProgressbarBinding((RelativeLayout) rootView, menuIcon, menuProgressBar);
    }
    // id still holds the ID of the lookup that broke out, since each lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
