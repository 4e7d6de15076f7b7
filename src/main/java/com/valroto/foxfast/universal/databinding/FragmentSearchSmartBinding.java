/*
 * Exposes sixteen views of the smart-search layout (buttons, icons, containers, lists and text
 * fields) as public final fields, plus one bindable SearchViewsVisibility variable. Static
 * factories either inflate the fragment_save_search sibling layout named fragment_search_smart or
 * wrap an existing view; each asks the data binding library to build the binding for that layout
 * id. The object returned is concrete and supplies the abstract setter. The getter only reads the
 * protected field, so it returns null until a value has been set.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.model.SearchViewsVisibility;

public abstract class FragmentSearchSmartBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClearAllTags;

    @NonNull
    public final Button btnFilter;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView ivBtnFilter;

    @NonNull
    public final ImageView ivBtnShare;

    @NonNull
    public final RelativeLayout rlAutocompletes;

    @NonNull
    public final RelativeLayout rlFiltersTags;

    @NonNull
    public final RelativeLayout rlRecentAndSavedSearches;

    @NonNull
    public final RelativeLayout rlSearchFilterArea;

    @NonNull
    public final RecyclerView rvAutocomplete;

    @NonNull
    public final RecyclerView rvFilterTags;

    @NonNull
    public final RecyclerView rvRecentAndSavedSearches;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final FrameLayout searchFragment;

    @NonNull
    public final TextView tvNoResults;

    @NonNull
    public final TextView tvSearchTotal;

    /**
     * Filled by the concrete setter; null until then.
     */
    @Bindable
    protected SearchViewsVisibility mSearchViewsVisibility;

    /**
     * Callers pass views they have already located, in this parameter order; _localFieldCount is
     * how many observable objects the base class tracks.
     */
    protected FragmentSearchSmartBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnClearAllTags, Button btnFilter, Button btnShare,
        ImageView ivBtnFilter, ImageView ivBtnShare, RelativeLayout rlAutocompletes,
        RelativeLayout rlFiltersTags, RelativeLayout rlRecentAndSavedSearches,
        RelativeLayout rlSearchFilterArea, RecyclerView rvAutocomplete,
        RecyclerView rvFilterTags, RecyclerView rvRecentAndSavedSearches,
        RecyclerView rvSearch, FrameLayout searchFragment, TextView tvNoResults,
        TextView tvSearchTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearAllTags = btnClearAllTags;
        this.btnFilter = btnFilter;
        this.btnShare = btnShare;
        this.ivBtnFilter = ivBtnFilter;
        this.ivBtnShare = ivBtnShare;
        this.rlAutocompletes = rlAutocompletes;
        this.rlFiltersTags = rlFiltersTags;
        this.rlRecentAndSavedSearches = rlRecentAndSavedSearches;
        this.rlSearchFilterArea = rlSearchFilterArea;
        this.rvAutocomplete = rvAutocomplete;
        this.rvFilterTags = rvFilterTags;
        this.rvRecentAndSavedSearches = rvRecentAndSavedSearches;
        this.rvSearch = rvSearch;
        this.searchFragment = searchFragment;
        this.tvNoResults = tvNoResults;
        this.tvSearchTotal = tvSearchTotal;
    }

    /**
     * Returns the last value stored by the setter, or null if none has been set.
     */
    @Nullable
    public SearchViewsVisibility getSearchViewsVisibility() {
        return mSearchViewsVisibility;
    }

    /**
     * Abstract; the concrete binding stores the value and decides which views it refreshes.
     */
    public abstract void setSearchViewsVisibility(@Nullable SearchViewsVisibility searchViewsVisibility);

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentSearchSmartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchSmartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload with a parent ends here; component lets a caller supply its own
        // binding adapters instead of the default.
        return ViewDataBinding.<FragmentSearchSmartBinding>inflateInternal(inflater, R.layout.fragment_search_smart, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflated root is not attached and gets no layout parameters from
     * a container.
     */
    @NonNull
    public static FragmentSearchSmartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchSmartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attach false, matching the single-argument inflate.
        return ViewDataBinding.<FragmentSearchSmartBinding>inflateInternal(inflater, R.layout.fragment_search_smart, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static FragmentSearchSmartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchSmartBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call resolves the binding for the layout id, and the result is cast to
        // this type.
        return (FragmentSearchSmartBinding)bind(component, view, R.layout.fragment_search_smart);
    }
}
