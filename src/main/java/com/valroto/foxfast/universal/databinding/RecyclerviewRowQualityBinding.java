/*
 * Declares the typed holder for the recyclerview_row_quality layout. It holds an ImageView
 * separator, the row's RelativeLayout and two TextViews, plus two bindable variables: a
 * SelectQualityViewModel and a SelectQualityItemCallback. Both setters are abstract, so a subclass
 * decides how each value is stored and reaches the views. The getters only return the stored
 * fields. The inflate and bind overloads resolve to inflateInternal or bind with this layout's id,
 * using the default component unless one is passed.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SelectQualityItemCallback;
import com.valroto.foxfast.universal.viewModels.SelectQualityViewModel;

public abstract class RecyclerviewRowQualityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSnowmanSeparator;
    @NonNull
    public final RelativeLayout rowSnowman;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvQuality;
    /**
     * View model for the row. It may be null and is returned unchanged by getViewModel.
     */
    @Bindable
    protected SelectQualityViewModel mViewModel;
    /**
     * Click target for the row. It may be null and is returned unchanged by getCallback.
     */
    @Bindable
    protected SelectQualityItemCallback mCallback;

    /**
     * Views arrive already located and are stored as passed. _localFieldCount sets how many
     * observable slots the base class reserves.
     */
    protected RecyclerviewRowQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ImageView ivSnowmanSeparator, RelativeLayout rowSnowman,
                                                   TextView tvDescription, TextView tvQuality) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSnowmanSeparator = ivSnowmanSeparator;
        this.rowSnowman = rowSnowman;
        this.tvDescription = tvDescription;
        this.tvQuality = tvQuality;
    }
    /**
     * Subclass stores the model; getViewModel returns whatever was last written to mViewModel.
     */
    public abstract void setViewModel(@Nullable SelectQualityViewModel viewModel);
    /**
     * Subclass stores the callback; getCallback returns whatever was last written to mCallback.
     */
    public abstract void setCallback(@Nullable SelectQualityItemCallback Callback);
    @Nullable
    public SelectQualityViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public SelectQualityItemCallback getCallback() {
        return mCallback;
    }

    @NonNull
    public static RecyclerviewRowQualityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the four-argument form does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerviewRowQualityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // returned view.
        return ViewDataBinding.<RecyclerviewRowQualityBinding>inflateInternal(inflater, R.layout.recyclerview_row_quality, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerviewRowQualityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerviewRowQualityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Detached inflation: no parent and not attached.
        return ViewDataBinding.<RecyclerviewRowQualityBinding>inflateInternal(inflater, R.layout.recyclerview_row_quality, null, false, component);
    }
    public static RecyclerviewRowQualityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerviewRowQualityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from recyclerview_row_quality.
        return (RecyclerviewRowQualityBinding)bind(component, view, R.layout.recyclerview_row_quality);
    }
}
