/*
 * Binds a Title and an HSSEpisodesItemCallback to one episode row. Setters and Title property
 * changes set bits in mDirtyFlags, and requestRebind schedules executeBindings. That pass reads
 * the Title once and updates only the views whose bits are set. Title changes reach onFieldChange
 * because setScreener registers the Title in observable slot 0. A click on btnPlay goes through
 * mboundView1 to _internalCallbackOnClick, which reads mCallback at the moment of the click. Every
 * read and reset of mDirtyFlags happens under the object's lock, so bits set while a pass runs are
 * kept for the next pass.
 */
package com.valroto.foxfast.universal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;

public class RecyclerviewRowEpisodeBindingImpl extends RecyclerviewRowEpisodeBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with plain ids are indexed here: rl_image_view in slot 11 and
        // iv_play_icon in slot 12. Slots 0 to 10 are filled from the binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image_view, 11);
        sViewsWithIds.put(R.id.iv_play_icon, 12);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mboundView1;
    /**
     * Root view, held in slot 0 of the bindings array. It is kept here because the base class has
     * no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks root and fills a 13-slot array, indices 0 to 12. The private constructor
     * then casts each slot into its field.
     */
    public RecyclerviewRowEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which is used for the Title registered in
        // setScreener. Each array index must match the layout: for example btnPlay is slot 1 and
        // tvSecondaryTitle is slot 10. A mismatch throws ClassCastException or wires the wrong
        // view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags the view lookup relied on, which frees each view's tag for other code.
        this.btnPlay.setTag(null);
        this.ivNewSnipe.setTag(null);
        this.ivNonfinalCutSnipeEpisodes.setTag(null);
        this.ivOnlineCutSnipeEpisodes.setTag(null);
        this.ivOtherVersionsSnipeEpisodes.setTag(null);
        this.ivScreenerThumbnail.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pbScreener.setTag(null);
        this.snipeRecentlyWatched.setTag(null);
        this.tvPrimaryTitle.setTag(null);
        this.tvSecondaryTitle.setTag(null);
        // Stores this binding on root, so a later bind on the same view returns this instance
        // instead of building a new one.
        setRootTag(root);
        // listeners
        mboundView1 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first bind, which also attaches the click
        // listener. The all-ones initial value of mDirtyFlags is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests, so a full invalidation
                // refreshes every view. It is also the only bit that reattaches the click
                // listener. The value is assigned rather than ORed because 0x20 already covers
                // every other bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the first setter call or Title change until executeBindings takes
            // and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched by number: 8 goes to setCallback and 76 goes to setScreener. An
        // object of the wrong type throws ClassCastException in the cast. Any other id returns
        // false without touching state.
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.HSSEpisodesItemCallback) variable);
        }
        else if (76 == variableId) {
            setScreener((com.valroto.foxfast.universal.model.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.HSSEpisodesItemCallback Callback) {
        // The new callback takes effect on the next click even without a rebind, because the click
        // handler reads mCallback when the button is pressed.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setScreener(@Nullable com.valroto.foxfast.universal.model.Title Screener) {
        // Moves observable slot 0 from the previous Title to this one, or clears the slot for
        // null. Later property changes on the new Title then arrive in onFieldChange, and changes
        // on the old one no longer do.
        updateRegistration(0, Screener);
        this.mScreener = Screener;
        synchronized(this) {
            // Bit 0x1 is in every Title mask, so replacing the Title rebinds all its views but
            // leaves the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeScreener((com.valroto.foxfast.universal.model.Title) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property change on the registered Title into a dirty bit. fieldId 0 (all properties)
     * sets 0x1 and refreshes every Title view. 63, 60 and 58 set 0x4, 0x8 and 0x10, which gate
     * only the other-versions, online-cut and nonfinal-cut snipes. Example: fieldId 60 sets 0x8,
     * so only the 0x29 branches run and only ivOnlineCutSnipeEpisodes changes. Returning true asks
     * the base class for a rebind; unknown ids return false.
     */
    private boolean onChangeScreener(com.valroto.foxfast.universal.model.Title Screener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change arriving after
        // this point sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so one pass works from a single Title even if
        // a setter runs meanwhile.
        com.valroto.foxfast.universal.model.Title screener = mScreener;
        // With a null screener, each boolean stays false and each Boolean stays null, which
        // unboxes to false. Every snipe then resolves to GONE and both titles receive null text.
        java.lang.String screenerSubTitleScreener = null;
        java.lang.Boolean screenerNew = null;
        java.lang.String screenerTitleScreener = null;
        int ivOnlineCutSnipeEpisodesAndroidVisibilityIsOnlineCutIsNonfinalCutIsOtherVersionsOnlineCutVisibilityIsNonfinalCutVisibilityIsOtherVersionsVisibility = 0;
        int ivNewSnipeAndroidVisibilityScreenerNewIsWatchedScreener = 0;
        com.valroto.foxfast.universal.callbacks.HSSEpisodesItemCallback callback = mCallback;
        boolean screenerNonfinalCut = false;
        boolean ivNewSnipeAndroidVisibilityScreenerNewIsWatchedScreenerScreenerNew = false;
        boolean screenerWatched = false;
        boolean screenerOtherVersionsAvailable = false;
        boolean screenerOnlineCut = false;
        int snipeRecentlyWatchedAndroidVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsOnlineCutIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsNonfinalCutIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsOtherVersionsIsOtherVersionsVisibilityVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibility = 0;
        int ivOtherVersionsSnipeEpisodesAndroidVisibilityIsOtherVersionsScreenerOtherVersionsAvailableIsOtherVersionsVisibility = 0;
        int ivNonfinalCutSnipeEpisodesAndroidVisibilityIsNonfinalCutScreenerNonfinalCutIsNonfinalCutVisibility = 0;

        // 0x3d is the union of the four branch masks below (0x21, 0x25, 0x31, 0x29). When only the
        // callback bit 0x2 is set, all reading is skipped.
        if ((dirtyFlags & 0x3dL) != 0) {

            // A new Title (0x1) or a full refresh (0x20) needs the new flag, the watched flag and
            // both title strings.
            if ((dirtyFlags & 0x21L) != 0) {

                if (screener != null) {
                    // read screener.getNew()
                    screenerNew = screener.getNew();
                    // read screener.getMvvmTitle()
                    screenerTitleScreener = screener.getMvvmTitle();
                    // read screener.isWatched()
                    screenerWatched = screener.isWatched();
                    // read screener.getMvvmTitle2()
                    screenerSubTitleScreener = screener.getMvvmTitle2();
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(screenerWatched) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(screener.getNew())
                ivNewSnipeAndroidVisibilityScreenerNewIsWatchedScreenerScreenerNew = androidx.databinding.ViewDataBinding.safeUnbox(screenerNew);
                // read screener.isWatched() ? View.VISIBLE : View.GONE
                snipeRecentlyWatchedAndroidVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsOnlineCutIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsNonfinalCutIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsOtherVersionsIsOtherVersionsVisibilityVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibility = ((screenerWatched) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x21L) != 0) {
                    if(ivNewSnipeAndroidVisibilityScreenerNewIsWatchedScreenerScreenerNew) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(screener.getNew()) ? View.VISIBLE : View.GONE
                ivNewSnipeAndroidVisibilityScreenerNewIsWatchedScreener = ((ivNewSnipeAndroidVisibilityScreenerNewIsWatchedScreenerScreenerNew) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Enters for a new Title, a full refresh, or an other-versions change (0x4), and
            // re-reads only isOther_versions_available.
            if ((dirtyFlags & 0x25L) != 0) {

                if (screener != null) {
                    // read screener.isOther_versions_available()
                    screenerOtherVersionsAvailable = screener.isOther_versions_available();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(screenerOtherVersionsAvailable) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read screener.isOther_versions_available() ? View.VISIBLE : View.GONE
                ivOtherVersionsSnipeEpisodesAndroidVisibilityIsOtherVersionsScreenerOtherVersionsAvailableIsOtherVersionsVisibility = ((screenerOtherVersionsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern as above, with 0x10 selecting nonfinal-cut changes.
            if ((dirtyFlags & 0x31L) != 0) {

                if (screener != null) {
                    // read screener.isNonfinal_cut()
                    screenerNonfinalCut = screener.isNonfinal_cut();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(screenerNonfinalCut) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read screener.isNonfinal_cut() ? View.VISIBLE : View.GONE
                ivNonfinalCutSnipeEpisodesAndroidVisibilityIsNonfinalCutScreenerNonfinalCutIsNonfinalCutVisibility = ((screenerNonfinalCut) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern as above, with 0x8 selecting online-cut changes.
            if ((dirtyFlags & 0x29L) != 0) {

                if (screener != null) {
                    // read screener.isOnline_cut()
                    screenerOnlineCut = screener.isOnline_cut();
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if(screenerOnlineCut) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read screener.isOnline_cut() ? View.VISIBLE : View.GONE
                ivOnlineCutSnipeEpisodesAndroidVisibilityIsOnlineCutIsNonfinalCutIsOtherVersionsOnlineCutVisibilityIsNonfinalCutVisibilityIsOtherVersionsVisibility = ((screenerOnlineCut) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // mboundView1 never changes, so the listener is only set on a full invalidation, such as
        // the first bind after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnPlay.setOnClickListener(mboundView1);
        }
        // Applies the values read in the 0x21 branch: tvPrimaryTitle gets getMvvmTitle2 and
        // tvSecondaryTitle gets getMvvmTitle. The thumbnail and progress adapters receive the
        // whole Title, which may be null.
        if ((dirtyFlags & 0x21L) != 0) {

            this.ivNewSnipe.setVisibility(ivNewSnipeAndroidVisibilityScreenerNewIsWatchedScreener);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setImageUrlEpisode(this.ivScreenerThumbnail, screener);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindProgressEpisodes(this.pbScreener, screener);
            this.snipeRecentlyWatched.setVisibility(snipeRecentlyWatchedAndroidVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsOnlineCutIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsNonfinalCutIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsOtherVersionsIsOtherVersionsVisibilityVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibilityIsWatchedIsNonfinalCutIsOtherVersionsIsOnlineCutFlagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryTitle, screenerSubTitleScreener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryTitle, screenerTitleScreener);
        }
        // Each snipe is set under the same mask that computed its value, so a visibility is never
        // applied from a branch that did not run in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivNonfinalCutSnipeEpisodes.setVisibility(ivNonfinalCutSnipeEpisodesAndroidVisibilityIsNonfinalCutScreenerNonfinalCutIsNonfinalCutVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.ivOnlineCutSnipeEpisodes.setVisibility(ivOnlineCutSnipeEpisodesAndroidVisibilityIsOnlineCutIsNonfinalCutIsOtherVersionsOnlineCutVisibilityIsNonfinalCutVisibilityIsOtherVersionsVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.ivOtherVersionsSnipeEpisodes.setVisibility(ivOtherVersionsSnipeEpisodesAndroidVisibilityIsOtherVersionsScreenerOtherVersionsAvailableIsOtherVersionsVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valroto.foxfast.universal.callbacks.HSSEpisodesItemCallback callback = mCallback;



        // mCallback is copied into a local, so a concurrent setCallback(null) cannot clear it
        // between the check and the call. With no callback the click does nothing. sourceId is not
        // consulted because btnPlay is the only source.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onPlayButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screener
        flag 1 (0x2L): callback
        flag 2 (0x4L): screener.other_versions_available
        flag 3 (0x8L): screener.online_cut
        flag 4 (0x10L): screener.nonfinal_cut
        flag 5 (0x20L): null
    flag mapping end*/
}
