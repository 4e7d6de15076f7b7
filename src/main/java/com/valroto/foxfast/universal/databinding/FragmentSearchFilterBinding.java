/*
 * Finds the five required children of the search-filter layout and keeps them, with the
 * FrameLayout root, in final fields. Both inflate paths end in bind, which looks up each id in
 * turn and stops at the first one that is absent. A missing view is reported as a
 * NullPointerException naming that resource, so a binding with unfilled fields is never returned.
 * The class only holds references: it observes no data and sets no listeners.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class FragmentSearchFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSearchFilterSave;

  @NonNull
  public final LinearLayout llFieldsFacets;

  @NonNull
  public final RelativeLayout rlBtnFilter;

  @NonNull
  public final RelativeLayout rlSearchFilterArea;

  @NonNull
  public final TextView tvKeyword;

  /**
   * Private so that instances come only from bind, after all five lookups have succeeded.
   */
  private FragmentSearchFilterBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSearchFilterSave, @NonNull LinearLayout llFieldsFacets,
      @NonNull RelativeLayout rlBtnFilter, @NonNull RelativeLayout rlSearchFilterArea,
      @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.btnSearchFilterSave = btnSearchFilterSave;
    this.llFieldsFacets = llFieldsFacets;
    this.rlBtnFilter = rlBtnFilter;
    this.rlSearchFilterArea = rlSearchFilterArea;
    this.tvKeyword = tvKeyword;
  }

  /**
   * bind casts the root to FrameLayout, so a root of another type throws ClassCastException there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so parent still supplies layout parameters;
    // with attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.btn_search_filter_save;
      Button btnSearchFilterSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFilterSave == null) {
        break missingId;
      }

      id = R.id.ll_fields_facets;
      LinearLayout llFieldsFacets = ViewBindings.findChildViewById(rootView, id);
      if (llFieldsFacets == null) {
        break missingId;
      }

      id = R.id.rl_btn_filter;
      RelativeLayout rlBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnFilter == null) {
        break missingId;
      }

      id = R.id.rl_search_filter_area;
      RelativeLayout rlSearchFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchFilterArea == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentSearchFilterBinding((FrameLayout) rootView, btnSearchFilterSave,
          llFieldsFacets, rlBtnFilter, rlSearchFilterArea, tvKeyword);
    }
    // Turns the numeric id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
