/*
 * Holds typed references to the views of the activity_main layout, so callers avoid repeated
 * findViewById calls. inflate builds the view tree and passes it to bind, which looks up all eight
 * child views by ID. bind stops at the first missing one and throws; otherwise it constructs the
 * binding through the private constructor. The fields are final and set once, so a binding
 * reflects exactly the tree it was bound to.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * A view binding class for the layout {@code activity_main.xml}.
 * The instance of this class holds a reference to container views found in the layouts.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; it must be a ConstraintLayout or the cast in bind
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingView;

  /**
   * Declared as plain View, so the layout may use any view type for this ID.
   */
  @NonNull
  public final View loadingView1;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final TextView textViewEmulation;

  @NonNull
  public final TextView textViewLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingView,
      @NonNull View loadingView1, @NonNull ProgressBar progressBarMain,
      @NonNull FrameLayout searchContent, @NonNull TextView textViewEmulation,
      @NonNull TextView textViewLoading, @NonNull Toolbar toolbar, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.loadingView1 = loadingView1;
    this.progressBarMain = progressBarMain;
    this.searchContent = searchContent;
    this.textViewEmulation = textViewEmulation;
    this.textViewLoading = textViewLoading;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element have no parent to resolve
   * against, and the caller attaches the root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root manually when asked; attachToParent set
   * to true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so when a break leaves the labelled block,
   * id still holds the first missing view's ID. For example, a layout without the toolbar exits at
   * that check, and the message names the toolbar's resource in the form package:id/toolbar.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loading_view;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_view_1;
      View loadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView1 == null) {
        break missingId;
      }

      id = R.id.progress_bar_main;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.search_content;
      FrameLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.textViewEmulation;
      TextView textViewEmulation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmulation == null) {
        break missingId;
      }

      id = R.id.text_view_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, loadingView, loadingView1,
          progressBarMain, searchContent, textViewEmulation, textViewLoading, toolbar, toolbarLogo);
    }
    // Only reached after a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
