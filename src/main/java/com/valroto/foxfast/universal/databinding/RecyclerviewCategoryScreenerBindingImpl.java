/*
 * Implements the category screener row binding. It resolves the layout's views into one array and
 * records which bound values changed as bits in a long. When the binding runs, it applies only the
 * view updates those bits affect. Setters, and property changes from the observed Title, set bits
 * under the object lock and request a rebind. executeBindings later snapshots and clears the bits,
 * reads the Title's fields, and writes the titles, image, progress and VISIBLE/GONE states. Clicks
 * on the info and play buttons come back through _internalCallbackOnClick with source ids 1 and 2
 * and go to whichever callback is set at that moment.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valroto.foxfast.universal.R;

public class RecyclerviewCategoryScreenerBindingImpl extends RecyclerviewCategoryScreenerBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_marqee is located by its id, into slot 12 of the bindings array; the other slots
        // come from views the layout marks for binding.
        sViewsWithIds.put(R.id.iv_marqee, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView ivScreener;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mInfoClickListener;
    /**
     * Both listeners are created once in the constructor and are attached to the buttons only
     * during the full rebind that invalidateAll triggers.
     */
    @Nullable
    private final android.view.View.OnClickListener mPlayClickListener;

    public RecyclerviewCategoryScreenerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, one per bound view; index 0 is the card root, and index 3 is
        // the main image, which is kept in a private field because no public field exposes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecyclerviewCategoryScreenerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which setScreener registers for the current Title.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags the views carried in from the layout, leaving each view's tag free for
        // other code.
        this.btnInformation.setTag(null);
        this.btnPlay.setTag(null);
        this.cardScreener.setTag(null);
        this.ivBtnPlay.setTag(null);
        this.ivBtnSnowmanIcon.setTag(null);
        this.ivNonfinalCutSnipe.setTag(null);
        this.ivOnlineCutSnipe.setTag(null);
        this.ivOtherVersionsAvailable.setTag(null);
        this.ivScreener = (android.widget.ImageView) bindings[3];
        this.ivScreener.setTag(null);
        this.pbScreener.setTag(null);
        this.tvPrimaryTitle.setTag(null);
        this.tvSecondaryTitle.setTag(null);
        // Associates this binding with the root, so a later bind call on the same view finds it.
        setRootTag(root);
        // listeners
        mPlayClickListener = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 2);
        mInfoClickListener = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding, which also attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x100 is part of every mask that executeBindings tests,
                // so this single bit forces every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches none of the three variables changes nothing and returns false.
        boolean variableSet = true;
        // 8: callback, 97: type, 76: screener
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.ScreenersCallback) variable);
        }
        else if (97 == variableId) {
            setType((com.valroto.foxfast.universal.constants.CategoryType) variable);
        }
        else if (76 == variableId) {
            setScreener((com.valroto.foxfast.universal.model.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 appears in no mask in executeBindings, so a new callback redraws nothing; clicks
     * read mCallback at the moment they happen.
     */
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.ScreenersCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Only stores the value; no dirty bit, change notification or rebind follows.
     */
    public void setType(@Nullable com.valroto.foxfast.universal.constants.CategoryType Type) {
        this.mType = Type;
    }
    public void setScreener(@Nullable com.valroto.foxfast.universal.model.Title Screener) {
        // Moves observable slot 0 to the new Title, so its property changes reach onFieldChange
        // and the previous Title's changes no longer do.
        updateRegistration(0, Screener);
        this.mScreener = Screener;
        synchronized(this) {
            // Bit 0x1 is part of every mask that reads the Title, so a new Title refreshes every
            // view except the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeScreener((com.valroto.foxfast.universal.model.Title) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id of the observed Title to the narrowest dirty bit, so a change to one
     * field refreshes only the views that depend on it; fieldId 0 sets 0x1 and so refreshes
     * everything the Title drives.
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
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids not listed here mark nothing dirty and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes that arrive while views are
        // being updated set fresh bits and are applied on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valroto.foxfast.universal.callbacks.ScreenersCallback callback = mCallback;
        com.valroto.foxfast.universal.model.Title screener = mScreener;
        java.lang.String screenerPrimaryTitle = null;
        java.lang.String screenerSecondaryTitle = null;
        int screenerProgress = 0;
        boolean screenerNonfinalCut = false;
        boolean screenerOtherVersionsAvailable = false;
        boolean screenerOnlineCut = false;
        int screenerOtherVersionsAvailableViewVISIBLEViewGONE = 0;
        int screenerNonfinalCutViewVISIBLEViewGONE = 0;
        int screenerCategoryId = 0;
        boolean screenerCategoryIdInt1 = false;
        int screenerOnlineCutViewVISIBLEViewGONE = 0;
        int screenerCategoryIdInt1ViewVISIBLEViewGONE = 0;

        // 0x1f9 is the union of every mask that reads the Title; each block below reads only the
        // fields whose bits are set, and a null Title leaves the defaults of null text, zero
        // progress and false flags.
        if ((dirtyFlags & 0x1f9L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (screener != null) {
                    screenerSecondaryTitle = screener.getSecondary_title();
                }
            }
            // Progress and category id have no property bit of their own; they refresh only when
            // the Title is replaced or on a full rebind.
            if ((dirtyFlags & 0x101L) != 0) {
                if (screener != null) {
                    screenerProgress = screener.getProgress();
                    screenerCategoryId = screener.getCategoryId();
                }
                // A category id of -1 shows the play button, its icon, the snowman icon and the
                // progress bar; any other id, such as 5, hides all four with GONE, and a null
                // Title leaves the id at 0, which also hides them.
                screenerCategoryIdInt1 = (screenerCategoryId) == (-1);
                if ((dirtyFlags & 0x101L) != 0) {
                    if (screenerCategoryIdInt1) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                screenerCategoryIdInt1ViewVISIBLEViewGONE = ((screenerCategoryIdInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x109 matches a new Title, a full rebind, or a change to the other-versions
            // property.
            if ((dirtyFlags & 0x109L) != 0) {
                if (screener != null) {
                    screenerOtherVersionsAvailable = screener.isOther_versions_available();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (screenerOtherVersionsAvailable) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                screenerOtherVersionsAvailableViewVISIBLEViewGONE = ((screenerOtherVersionsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x121 matches a new Title, a full rebind, or a nonfinal-cut change; the snipe
            // is VISIBLE only while the flag is true.
            if ((dirtyFlags & 0x121L) != 0) {
                if (screener != null) {
                    screenerNonfinalCut = screener.isNonfinal_cut();
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (screenerNonfinalCut) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                screenerNonfinalCutViewVISIBLEViewGONE = ((screenerNonfinalCut) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (screener != null) {
                    screenerPrimaryTitle = screener.getPrimary_title();
                }
            }
            // Mask 0x111 matches a new Title, a full rebind, or an online-cut change.
            if ((dirtyFlags & 0x111L) != 0) {
                if (screener != null) {
                    screenerOnlineCut = screener.isOnline_cut();
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (screenerOnlineCut) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                screenerOnlineCutViewVISIBLEViewGONE = ((screenerOnlineCut) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // guarantees happens once.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnInformation.setOnClickListener(mInfoClickListener);
            this.btnPlay.setOnClickListener(mPlayClickListener);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.btnPlay.setVisibility(screenerCategoryIdInt1ViewVISIBLEViewGONE);
            this.ivBtnPlay.setVisibility(screenerCategoryIdInt1ViewVISIBLEViewGONE);
            this.ivBtnSnowmanIcon.setVisibility(screenerCategoryIdInt1ViewVISIBLEViewGONE);
            // The main image is reloaded from the whole Title only when the Title is replaced or
            // on a full rebind, not when a single property changes.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.loadImage(this.ivScreener, screener);
            this.pbScreener.setProgress(screenerProgress);
            this.pbScreener.setVisibility(screenerCategoryIdInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.ivNonfinalCutSnipe.setVisibility(screenerNonfinalCutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.ivOnlineCutSnipe.setVisibility(screenerOnlineCutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.ivOtherVersionsAvailable.setVisibility(screenerOtherVersionsAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Primary text updates on mask 0x141: a new Title, a full rebind or a primary-title
            // change; a null Title passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryTitle, screenerPrimaryTitle);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryTitle, screenerSecondaryTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mCallback into a local once, so a concurrent setCallback cannot change
        // it between the check and the call; with no callback set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.valroto.foxfast.universal.callbacks.ScreenersCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onInfoButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.valroto.foxfast.universal.callbacks.ScreenersCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onPlayButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: screener
        0x2L: callback
        0x8L: screener.other_versions_available
        0x10L: screener.online_cut
        0x20L: screener.nonfinal_cut
        0x40L: screener.primary_title
        0x80L: screener.secondary_title
        0x100L: null
        0x200L / 0x400L: screener.online_cut false / true
        0x800L / 0x1000L: screener.category_id != -1 / == -1
        0x2000L / 0x4000L: screener.nonfinal_cut false / true
        0x8000L / 0x10000L: screener.other_versions_available false / true
    flag mapping end*/
}
