/*
 * Exposes the five views of the save-search layout as public final fields and holds two bindable
 * variables, a SaveSearchFragmentCallback and a SaveSearchViewModel. The static inflate and bind
 * factories ask the data binding library to build the binding for the fragment_save_search layout
 * id. Callers get a concrete object that implements the two abstract setters, and the getters only
 * read the protected fields those setters fill, so they return null until a value is set.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SaveSearchFragmentCallback;
import com.valroto.foxfast.universal.viewModels.SaveSearchViewModel;

public abstract class FragmentSaveSearchBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCloseButton;

    @NonNull
    public final Button btnSaveSearch;

    @NonNull
    public final EditText etSaveSearch;

    @NonNull
    public final TextView tvErrorSaveSearch;

    @NonNull
    public final TextView tvTitleSaveSearch;

    /**
     * Read only when a button is clicked, so while it is null the clicks do nothing.
     */
    @Bindable
    protected SaveSearchFragmentCallback mCallback;

    /**
     * Source of every bound value; while it is null the views get defaults such as null text and a
     * hidden error line.
     */
    @Bindable
    protected SaveSearchViewModel mViewModel;

    /**
     * Callers pass views they have already located; _localFieldCount is how many observable
     * objects the base class tracks.
     */
    protected FragmentSaveSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCloseButton, Button btnSaveSearch, EditText etSaveSearch,
        TextView tvErrorSaveSearch, TextView tvTitleSaveSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseButton = btnCloseButton;
        this.btnSaveSearch = btnSaveSearch;
        this.etSaveSearch = etSaveSearch;
        this.tvErrorSaveSearch = tvErrorSaveSearch;
        this.tvTitleSaveSearch = tvTitleSaveSearch;
    }

    @Nullable
    public SaveSearchViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public SaveSearchFragmentCallback getCallback() {
        return mCallback;
    }

    /**
     * Abstract; the concrete binding stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setCallback(@Nullable SaveSearchFragmentCallback callback);

    public abstract void setViewModel(@Nullable SaveSearchViewModel viewModel);

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentSaveSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSaveSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSaveSearchBinding>inflateInternal(inflater, R.layout.fragment_save_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSaveSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSaveSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSaveSearchBinding>inflateInternal(inflater, R.layout.fragment_save_search, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentSaveSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSaveSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSaveSearchBinding)bind(component, view, R.layout.fragment_save_search);
    }
}
