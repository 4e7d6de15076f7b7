/*
 * Implements the autocomplete row binding with three dirty bits: 0x1 for the text, 0x2 for the
 * callback and 0x4 for a full rebind. Setters record their bit under the lock and request a
 * rebind. executeBindings takes and clears the bits, sets the text, and attaches the click
 * listener only on a full rebind. Clicks on the text arrive in _internalCallbackOnClick and go to
 * the callback set at that moment.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerviewRowAutocompleteBindingImpl extends RecyclerviewRowAutocompleteBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, no view is located by id alone; both slots come from views the layout
        // marks for binding.
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mAutocompleteClickListener;

    public RecyclerviewRowAutocompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the RelativeLayout root and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowAutocompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since a String cannot report property changes; that is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rowSnowman.setTag(null);
        this.tvAutocomplete.setTag(null);
        setRootTag(root);
        // listeners
        mAutocompleteClickListener = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Starts the first full rebind, which attaches the listener and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks that executeBindings tests, so it forces every update.
                mDirtyFlags = 0x4L;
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
        // 5: autocomplete, 8: callback
        if (5 == variableId) {
            setAutocomplete((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.AutocompleteCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass reset the text; the listener is left alone.
     */
    public void setAutocomplete(@Nullable java.lang.String Autocomplete) {
        this.mAutocomplete = Autocomplete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no mask, so a new callback refreshes no views; the click handler reads
     * it when the click happens.
     */
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.AutocompleteCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change made during the pass sets new
            // bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String autocomplete = mAutocomplete;
        com.valroto.foxfast.universal.callbacks.AutocompleteCallback callback = mCallback;

        if ((dirtyFlags & 0x4L) != 0) {
            this.tvAutocomplete.setOnClickListener(mAutocompleteClickListener);
        }
        // Mask 0x5 matches a new string or a full rebind; a null string is passed to the adapter
        // as given.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAutocomplete, autocomplete);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valroto.foxfast.universal.callbacks.AutocompleteCallback callback = mCallback;



        // mCallback is copied to a local before the null check, so the call uses the same value
        // that was checked; with no callback set, the click is ignored.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.onAutocompleteClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autocomplete
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
