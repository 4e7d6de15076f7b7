/*
 * Binds one season row: a Boolean indicator that shows or hides an ImageView, a season-number
 * string written to a TextView, and a click handler on that TextView that forwards to the current
 * HSSSeasonsItemCallback. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views whose bits
 * are set. The click listener is attached once and reads mCallback when a click happens, so
 * replacing the callback needs no view update.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements Listener so the shared OnClickListener object can route clicks back into
 * _internalCallbackOnClick.
 */
public class RecyclerviewRowSeasonBindingImpl extends RecyclerviewRowSeasonBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: the row has no included layouts and no views reached by id rather
        // than by binding index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RecyclerviewRowSeasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the view tree, and the private constructor's casts
        // expect this order: 0 the root RelativeLayout, 1 the season TextView, 2 the indicator
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowSeasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: none of this row's variables is watched for property
        // changes, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings found these views by their tags; the tags are cleared once the views are
        // held in fields.
        this.ivIndicator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSeasonNumber.setTag(null);
        // Links the root view to this binding so later lookups on that view return this object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8, which every mask in executeBindings includes, so the first pass writes
        // visibility and text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A remaining bit means a setter or invalidateAll ran after the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves the row untouched and returns false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // indicator
        if (53 == variableId) {
            setIndicator((java.lang.Boolean) variable);
        }
        // seasonNumber
        else if (81 == variableId) {
            setSeasonNumber((java.lang.String) variable);
        }
        // callback
        else if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.HSSSeasonsItemCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndicator(@Nullable java.lang.Boolean Indicator) {
        this.mIndicator = Indicator;
        synchronized(this) {
            // Bit 0x1 selects only the indicator visibility. notifyPropertyChanged uses the same
            // id 53 that setVariable matched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setSeasonNumber(@Nullable java.lang.String SeasonNumber) {
        this.mSeasonNumber = SeasonNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.HSSSeasonsItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, so a new callback rewrites no view; clicks
            // read mCallback directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass marks
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean indicator = mIndicator;
        java.lang.String seasonNumber = mSeasonNumber;
        com.valroto.foxfast.universal.callbacks.HSSSeasonsItemCallback callback = mCallback;

        int javaLangBooleanFalseViewVISIBLEViewGONE = 0;

        // Mask 0x9 is indicator (0x1) or full rebind (0x8). Example: setIndicator(null) sets 0x1;
        // safeUnbox turns null into false, so the ImageView becomes GONE, and the text, mask 0xa,
        // is left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read androidSafeUnboxIndicator
                    boolean androidSafeUnboxIndicator = androidx.databinding.ViewDataBinding.safeUnbox(indicator);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidSafeUnboxIndicator) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read androidSafeUnboxIndicator ? view.VISIBLE : view.GONE
                    javaLangBooleanFalseViewVISIBLEViewGONE = ((androidSafeUnboxIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x9L) != 0) {

                this.ivIndicator.setVisibility(javaLangBooleanFalseViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x8L) != 0) {

                // Attached only on a full rebind, because the listener object never changes.
                this.tvSeasonNumber.setOnClickListener(mCallback1);
            }
            // Mask 0xa is seasonNumber (0x2) or full rebind (0x8); a null string is passed on to
            // the adapter as is.
            if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeasonNumber, seasonNumber);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valroto.foxfast.universal.callbacks.HSSSeasonsItemCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set, the click is ignored.
        if (callbackJavaLangObjectNull) {




            callback.onSeasonItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicator
        flag 1 (0x2L): seasonNumber
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(indicator) false
        flag 5 (0x20L): safeUnbox(indicator) true
    flag mapping end*/
}
