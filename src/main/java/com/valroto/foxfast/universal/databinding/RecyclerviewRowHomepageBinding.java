/*
 * Declares the typed holder for the recyclerview_row_homepage layout. It holds the outer
 * RelativeLayout, an inner RecyclerView and a header TextView, plus one bindable String,
 * mCategoryName. The setter is abstract, so a subclass stores the name and refreshes the header.
 * The inflate and bind overloads resolve to inflateInternal or bind with this layout's id, using
 * the default component unless one is passed. No binding variable drives rvInner.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;

public abstract class RecyclerviewRowHomepageBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlInner;
    @NonNull
    public final RecyclerView rvInner;
    @NonNull
    public final TextView tvCategoryHeader;
    /**
     * Text for the category header. It may be null and stays null until setCategoryName runs.
     */
    @Bindable
    protected String mCategoryName;

    /**
     * _localFieldCount is the number of observable slots to reserve, and the three views are
     * stored as passed.
     */
    protected RecyclerviewRowHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    RelativeLayout rlInner, RecyclerView rvInner,
                                                    TextView tvCategoryHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlInner = rlInner;
        this.rvInner = rvInner;
        this.tvCategoryHeader = tvCategoryHeader;
    }
    /**
     * Subclass stores the name and schedules a header refresh.
     */
    public abstract void setCategoryName(@Nullable String categoryName);
    @Nullable
    public String getCategoryName() {
        return mCategoryName;
    }

    @NonNull
    public static RecyclerviewRowHomepageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the four-argument form does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerviewRowHomepageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // returned view.
        return ViewDataBinding.<RecyclerviewRowHomepageBinding>inflateInternal(inflater, R.layout.recyclerview_row_homepage, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerviewRowHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerviewRowHomepageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Detached inflation: no parent and not attached.
        return ViewDataBinding.<RecyclerviewRowHomepageBinding>inflateInternal(inflater, R.layout.recyclerview_row_homepage, null, false, component);
    }
    public static RecyclerviewRowHomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerviewRowHomepageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from recyclerview_row_homepage.
        return (RecyclerviewRowHomepageBinding)bind(component, view, R.layout.recyclerview_row_homepage);
    }
}
