/*
 * Keeps the five bound row values plus a bit mask of which ones changed, and on rebind pushes only
 * the affected values into the views. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the object lock, notifies property observers and requests a rebind.
 * executeBindings then snapshots and clears the mask, and applies each view update whose mask
 * overlaps the snapshot. Clicks on the root layout go through one OnClickListener, which forwards
 * to the current callback's onVersionsItemClicked. The setters and executeBindings share the mask,
 * so every change to it is synchronized.
 */
package com.valroto.foxfast.universal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.generated.callback.OnClickListener;

public class RecyclerviewRowVersionBindingImpl extends RecyclerviewRowVersionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null, so mapBindings receives no include or id table for this layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // value updateFlag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 4 views; the private constructor reads indices 0 (root
     * layout), 1 and 2 (the text views) and 3 (the separator image), so the count and indices must
     * agree.
     */
    public RecyclerviewRowVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0: no bound value is observed for field changes, which is why
        // onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the mapped views; setRootTag then links the root view back to this
        // binding.
        this.ivBottomSeparatorVersions.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVersion.setTag(null);
        this.tvVersionWatched.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Schedules the first full pass, so every view gets its initial state even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, which every update mask in executeBindings contains (0x30,
                // 0x20, 0x21, 0x24, 0x22), so the next pass refreshes every view; the click
                // listener is attached only on such a pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; executeBindings zeroes the mask, so this turns
            // false after a completed pass until the next setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each variable id to its setter; each id is the one that setter passes to
        // notifyPropertyChanged. Unknown ids return false and change nothing, and a value of the
        // wrong type fails its cast.
        if (100 == variableId) {
            setVersion((String) variable);
        }
        else if (110 == variableId) {
            setWatchedVisibility((Boolean) variable);
        }
        else if (108 == variableId) {
            setWatched((String) variable);
        }
        else if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.HSSVersionsItemCallback) variable);
        }
        else if (85 == variableId) {
            setSeparator((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        synchronized(this) {
            // Bit 0x1 is set before requestRebind so the pass sees it. Example: after only
            // setVersion, the snapshot is 0x1, which overlaps only mask 0x21, so only tvVersion's
            // text is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setWatchedVisibility(@Nullable Boolean WatchedVisibility) {
        this.mWatchedVisibility = WatchedVisibility;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x22, so this recomputes and applies tvVersionWatched's
            // visibility and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setWatched(@Nullable String Watched) {
        this.mWatched = Watched;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x24, so only tvVersionWatched's text is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.HSSVersionsItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x8 is in none of executeBindings' masks, so a new callback changes no view; the
            // click handler reads mCallback at the moment of the click instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setSeparator(@Nullable Boolean Separator) {
        this.mSeparator = Separator;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x30, so only the separator image's visibility is
            // recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so every change report is ignored and returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under one lock means a setter that runs during the pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are copied to locals once, so a single pass works from one consistent set
        // even if a setter runs meanwhile.
        java.lang.String version = mVersion;
        java.lang.Boolean watchedVisibility = mWatchedVisibility;
        java.lang.String watched = mWatched;
        com.valroto.foxfast.universal.callbacks.HSSVersionsItemCallback callback = mCallback;
        java.lang.Boolean separator = mSeparator;

        // Both start at 0 and are only applied under the same mask that computes them, so the
        // initial value is never written to a view.
        int tvVersionWatchedVisibleOrGone = 0;
        int ivBottomSeparatorVersionsVisibleOrGone = 0;

        // Example: setWatchedVisibility(null) sets 0x2; the snapshot overlaps 0x22, safeUnbox
        // turns null into false, and tvVersionWatched becomes GONE.
        if ((dirtyFlags & 0x22L) != 0) {
                // read watchedVisibility, null counts as false
                boolean safeUnboxWatchedVisibility = androidx.databinding.ViewDataBinding.safeUnbox(watchedVisibility);
                if ((dirtyFlags & 0x22L) != 0) {
                        if (safeUnboxWatchedVisibility) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                tvVersionWatchedVisibleOrGone = (safeUnboxWatchedVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Same rule as above for the separator: a null or false separator hides
        // ivBottomSeparatorVersions, and true shows it.
        if ((dirtyFlags & 0x30L) != 0) {
                // read separator, null counts as false
                boolean safeUnboxSeparator = androidx.databinding.ViewDataBinding.safeUnbox(separator);
                if ((dirtyFlags & 0x30L) != 0) {
                        if (safeUnboxSeparator) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                ivBottomSeparatorVersionsVisibleOrGone = (safeUnboxSeparator) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            this.ivBottomSeparatorVersions.setVisibility(ivBottomSeparatorVersionsVisibleOrGone);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object is created once in the constructor and attached only on a full
            // pass.
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs for a version change (0x1) or a full pass (0x20); a null version is handed to
            // setText as-is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, version);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionWatched, watched);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.tvVersionWatched.setVisibility(tvVersionWatchedVisibleOrGone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valroto.foxfast.universal.callbacks.HSSVersionsItemCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // Checks the local copy, so a concurrent setCallback cannot swap the callback between the
        // check and the call; with no callback the click does nothing. sourceId is not consulted.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onVersionsItemClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): watchedVisibility
        flag 2 (0x4L): watched
        flag 3 (0x8L): callback
        flag 4 (0x10L): separator
        flag 5 (0x20L): null
        flag 6 (0x40L): watchedVisibility ? View.VISIBLE : View.GONE
        flag 7 (0x80L): watchedVisibility ? View.VISIBLE : View.GONE
        flag 8 (0x100L): separator ? View.VISIBLE : View.GONE
        flag 9 (0x200L): separator ? View.VISIBLE : View.GONE
    flag mapping end*/
}
