/*
 * Wraps the fragment_my_list layout in a binding object with typed references to its views.
 * inflate builds the tree and passes its root to bind. bind finds twelve child views by ID, all
 * required, and gives them to the private constructor, throwing on the first one it cannot find.
 * The fields are final, so the binding is fixed to the tree it was built from.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * Exposes the FrameLayout root through getRoot and twelve child views as public final fields, none
 * of them nullable.
 */
public final class FragmentMyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnInvisible;

  @NonNull
  public final Button btnRemoveAll;

  @NonNull
  public final RelativeLayout noTitleLayout;

  @NonNull
  public final ProgressBar pbMyList;

  @NonNull
  public final RelativeLayout removeAll;

  @NonNull
  public final RelativeLayout rlMyList;

  @NonNull
  public final RelativeLayout rlMyListTopBar;

  @NonNull
  public final RecyclerView rvMyList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvMyList;

  @NonNull
  public final TextView tvMyListEmpty;

  /**
   * Private: only bind constructs instances, after confirming that every view exists.
   */
  private FragmentMyListBinding(@NonNull FrameLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnInvisible, @NonNull Button btnRemoveAll,
      @NonNull RelativeLayout noTitleLayout, @NonNull ProgressBar pbMyList,
      @NonNull RelativeLayout removeAll, @NonNull RelativeLayout rlMyList,
      @NonNull RelativeLayout rlMyListTopBar, @NonNull RecyclerView rvMyList,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvMyList,
      @NonNull TextView tvMyListEmpty) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnInvisible = btnInvisible;
    this.btnRemoveAll = btnRemoveAll;
    this.noTitleLayout = noTitleLayout;
    this.pbMyList = pbMyList;
    this.removeAll = removeAll;
    this.rlMyList = rlMyList;
    this.rlMyListTopBar = rlMyListTopBar;
    this.rvMyList = rvMyList;
    this.swipeContainer = swipeContainer;
    this.tvMyList = tvMyList;
    this.tvMyListEmpty = tvMyListEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own root; the parent, when
    // given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_list, parent, false);
    if (attachToParent) {
      // Attachment happens here rather than in the inflater, so bind always receives the layout
      // root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step assigns id before the lookup, so when a check breaks out of this block, id names
    // the missing view.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_invisible;
      Button btnInvisible = ViewBindings.findChildViewById(rootView, id);
      if (btnInvisible == null) {
        break missingId;
      }

      id = R.id.btn_remove_all;
      Button btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.no_title_layout;
      RelativeLayout noTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTitleLayout == null) {
        break missingId;
      }

      id = R.id.pb_my_list;
      ProgressBar pbMyList = ViewBindings.findChildViewById(rootView, id);
      if (pbMyList == null) {
        break missingId;
      }

      id = R.id.remove_all;
      RelativeLayout removeAll = ViewBindings.findChildViewById(rootView, id);
      if (removeAll == null) {
        break missingId;
      }

      id = R.id.rl_my_list;
      RelativeLayout rlMyList = ViewBindings.findChildViewById(rootView, id);
      if (rlMyList == null) {
        break missingId;
      }

      id = R.id.rl_my_list_top_bar;
      RelativeLayout rlMyListTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlMyListTopBar == null) {
        break missingId;
      }

      id = R.id.rv_my_list;
      RecyclerView rvMyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyList == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      // The lookup's result type follows the variable it is assigned to, so a view with this ID of
      // a different class fails with ClassCastException rather than returning null.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_my_list;
      TextView tvMyList = ViewBindings.findChildViewById(rootView, id);
      if (tvMyList == null) {
        break missingId;
      }

      id = R.id.tv_my_list_empty;
      TextView tvMyListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMyListEmpty == null) {
        break missingId;
      }

      // Reached only when every check passed; rootView must be a FrameLayout, or the cast throws.
      return new FragmentMyListBinding((FrameLayout) rootView, btnEdit, btnInvisible, btnRemoveAll,
          noTitleLayout, pbMyList, removeAll, rlMyList, rlMyListTopBar, rvMyList, swipeContainer,
          tvMyList, tvMyListEmpty);
    }
    // Reports only the first missing view in check order. For example, if btn_edit and tv_my_list
    // are both missing, the message names btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
