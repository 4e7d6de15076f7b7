/*
 * Declares the typed view holder for the recyclerview_row_episode layout. It holds twelve non-null
 * view fields, two bindable variables (an HSSEpisodesItemCallback and a Title), and static
 * factories that either inflate the layout or attach to a view that is already inflated. Both
 * variable setters are abstract, so a subclass must store mCallback and mScreener and refresh the
 * views. The getters here only read those fields back. Every factory overload ends in
 * inflateInternal or bind with this layout's id, using the default component unless one is passed.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.HSSEpisodesItemCallback;
import com.valroto.foxfast.universal.model.Title;

public abstract class RecyclerviewRowEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPlay;
    @NonNull
    public final ImageView ivNewSnipe;
    @NonNull
    public final ImageView ivNonfinalCutSnipeEpisodes;
    @NonNull
    public final ImageView ivOnlineCutSnipeEpisodes;
    @NonNull
    public final ImageView ivOtherVersionsSnipeEpisodes;
    @NonNull
    public final ImageView ivPlayIcon;
    @NonNull
    public final ImageView ivScreenerThumbnail;
    @NonNull
    public final ProgressBar pbScreener;
    @NonNull
    public final RelativeLayout rlImageView;
    @NonNull
    public final ImageView snipeRecentlyWatched;
    @NonNull
    public final TextView tvPrimaryTitle;
    @NonNull
    public final TextView tvSecondaryTitle;
    /**
     * Written by setCallback and returned by getCallback. It may be null, and it stays null until
     * a callback is set.
     */
    @Bindable
    protected HSSEpisodesItemCallback mCallback;
    /**
     * Title whose properties feed the row's views and snipes. It may be null, and getScreener
     * returns it unchanged.
     */
    @Bindable
    protected Title mScreener;

    /**
     * Subclass stores the callback and schedules a rebind. Null is accepted.
     */
    public abstract void setCallback(@Nullable HSSEpisodesItemCallback callback);

    /**
     * Subclass stores the Title and schedules a rebind. Null is accepted and leaves the row with
     * empty values.
     */
    public abstract void setScreener(@Nullable Title screener);
    @Nullable
    public Title getScreener() {
        return mScreener;
    }

    @Nullable
    public HSSEpisodesItemCallback getCallback() {
        return mCallback;
    }

    /**
     * Receives views that the subclass has already located, and stores them exactly as passed.
     * _localFieldCount is the number of observable slots the base class reserves.
     */
    protected RecyclerviewRowEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   Button btnPlay, ImageView ivNewSnipe,
                                                   ImageView ivNonfinalCutSnipeEpisodes,
                                                   ImageView ivOnlineCutSnipeEpisodes,
                                                   ImageView ivOtherVersionsSnipeEpisodes,
                                                   ImageView ivPlayIcon, ImageView ivScreenerThumbnail,
                                                   ProgressBar pbScreener, RelativeLayout rlImageView,
                                                   ImageView snipeRecentlyWatched, TextView tvPrimaryTitle,
                                                   TextView tvSecondaryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.ivNewSnipe = ivNewSnipe;
        this.ivNonfinalCutSnipeEpisodes = ivNonfinalCutSnipeEpisodes;
        this.ivOnlineCutSnipeEpisodes = ivOnlineCutSnipeEpisodes;
        this.ivOtherVersionsSnipeEpisodes = ivOtherVersionsSnipeEpisodes;
        this.ivPlayIcon = ivPlayIcon;
        this.ivScreenerThumbnail = ivScreenerThumbnail;
        this.pbScreener = pbScreener;
        this.rlImageView = rlImageView;
        this.snipeRecentlyWatched = snipeRecentlyWatched;
        this.tvPrimaryTitle = tvPrimaryTitle;
        this.tvSecondaryTitle = tvSecondaryTitle;
    }

    @NonNull
    public static RecyclerviewRowEpisodeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerviewRowEpisodeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout under root. With attachToRoot false, root only supplies layout
        // params and the caller must add the returned view itself.
        return ViewDataBinding.<RecyclerviewRowEpisodeBinding>inflateInternal(inflater, R.layout.recyclerview_row_episode, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerviewRowEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and not attached, the same as the four-argument form with
        // root null and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerviewRowEpisodeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<RecyclerviewRowEpisodeBinding>inflateInternal(inflater, R.layout.recyclerview_row_episode, null, false, component);
    }
    /**
     * Wraps a view that was already inflated, using the default component.
     */
    public static RecyclerviewRowEpisodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerviewRowEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for view against this layout id. The cast assumes view was
        // inflated from recyclerview_row_episode.
        return (RecyclerviewRowEpisodeBinding)bind(component, view, R.layout.recyclerview_row_episode);
    }
}
