/*
 * Shows one Title on a search card: primary and secondary title texts, a thumbnail loaded through
 * CustomBindingAdapters.loadImage, and an info button that forwards clicks to the callback's
 * onInfoButtonClicked. The Title is also registered as observed field 0, so change reports from it
 * set dirty bits just as the setters do. executeBindings takes the bits, reads only the title
 * strings whose bits are set, and updates only the matching views.
 */
package com.valroto.foxfast.universal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.generated.callback.OnClickListener;

public class RecyclerviewSearchScreenerBindingImpl extends RecyclerviewSearchScreenerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // value updateFlag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings collects 5 views; the private constructor reads index 0 (the card root), 1 (the
     * info button), 2 (the thumbnail) and 3 and 4 (the primary and secondary titles).
     */
    public RecyclerviewSearchScreenerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerviewSearchScreenerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot that setScreener uses to observe the Title.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnInfoScreener.setTag(null);
        this.cardScreener.setTag(null);
        this.ivScreenerThumbnail.setTag(null);
        this.tvPrimaryTitle.setTag(null);
        this.tvSecondaryTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Queues the first full pass, so the button listener and all views are set even if no
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every update mask (0x10, 0x11, 0x15, 0x19), so a full pass
                // refreshes every view and attaches the info button listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each variable id to the setter that reports the same id through
        // notifyPropertyChanged; unknown ids return false, and a value of the wrong type fails its
        // cast.
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.SearchItemCallback) variable);
        }
        else if (76 == variableId) {
            setScreener((com.valroto.foxfast.universal.model.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.SearchItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is in no update mask, so a new callback changes no view; the click handler
            // reads mCallback at the moment of the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setScreener(@Nullable com.valroto.foxfast.universal.model.Title Screener) {
        // Moves field-0 observation onto this Title before storing it, so later change reports
        // come from the current Title.
        updateRegistration(0, Screener);
        this.mScreener = Screener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the Title registered in setScreener; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeScreener((com.valroto.foxfast.universal.model.Title) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreener(com.valroto.foxfast.universal.model.Title Screener, int fieldId) {
        // fieldId 0 marks the whole screener (0x1); 66 and 83 mark 0x4 and 0x8, which refresh only
        // the primary or secondary title. Any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so bits set by a concurrent setter
            // or field change carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valroto.foxfast.universal.callbacks.SearchItemCallback callback = mCallback;
        com.valroto.foxfast.universal.model.Title screener = mScreener;
        java.lang.String secondaryTitle = null;
        java.lang.String primaryTitle = null;

        // Example: a Title change with fieldId 83 sets only 0x8. That overlaps 0x1d and 0x19 but
        // not 0x15 or 0x11, so only the secondary title is read and set, and the thumbnail is not
        // reloaded.
        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                        // With a null screener both strings stay null, and those nulls are passed
                        // to setText.
                        if (screener != null) {
                            // read screener.secondary_title
                            secondaryTitle = screener.getSecondary_title();
                        }
                }

                if ((dirtyFlags & 0x15L) != 0) {
                        if (screener != null) {
                            // read screener.primary_title
                            primaryTitle = screener.getPrimary_title();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnInfoScreener.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs for a new screener (0x1) or a full pass, not for title-only changes; a null
            // screener is passed to loadImage as-is.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.loadImage(this.ivScreenerThumbnail, screener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryTitle, primaryTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryTitle, secondaryTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valroto.foxfast.universal.callbacks.SearchItemCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // Checks the local copy, so a concurrent setCallback cannot swap the callback between the
        // check and the call; with no callback the click does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onInfoButtonClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): screener
        flag 1 (0x2L): callback
        flag 2 (0x4L): screener.primary_title
        flag 3 (0x8L): screener.secondary_title
        flag 4 (0x10L): null
    flag mapping end*/
}
