/*
 * Abstract binding for the template-category screen that exposes two RecyclerViews, for screeners
 * and spotlights, and a header TextView. It holds one bindable string, the category name, which
 * the concrete subclass stores through the abstract setter and the getter returns. The inflate and
 * bind overloads build from R.layout.fragment_template_category or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;

public abstract class FragmentTemplateCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvScreeners;

  @NonNull
  public final RecyclerView rvSpotlights;

  @NonNull
  public final TextView tvCategoryHeader;

  /**
   * The header text source; it is null until setCategoryName runs. A String is not observable, so
   * only calls to the setter mark it changed.
   */
  @Bindable
  protected String mCategoryName;

  /**
   * The views arrive already resolved from the root, and _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected FragmentTemplateCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvScreeners, RecyclerView rvSpotlights, TextView tvCategoryHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvScreeners = rvScreeners;
    this.rvSpotlights = rvSpotlights;
    this.tvCategoryHeader = tvCategoryHeader;
  }

  public abstract void setCategoryName(@Nullable String categoryName);

  @Nullable
  public String getCategoryName() {
    return mCategoryName;
  }

  @NonNull
  public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, if given, is handed to the inflater, and attachToRoot decides whether the new view
    // is added under it.
    return ViewDataBinding.<FragmentTemplateCategoryBinding>inflateInternal(inflater, R.layout.fragment_template_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the tree.
    return ViewDataBinding.<FragmentTemplateCategoryBinding>inflateInternal(inflater, R.layout.fragment_template_category, null, false, component);
  }

  @NonNull
  public static FragmentTemplateCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the cast narrows
    // the result to this type.
    return (FragmentTemplateCategoryBinding)bind(component, view, R.layout.fragment_template_category);
  }
}
