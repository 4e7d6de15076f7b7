/*
 * Generated data-binding implementation that loads a `Title`'s image and both title strings into
 * the item's views and forwards info-button clicks to the `ScreenersCallback`. Setters and change
 * events from the observed `Title` only set bits in `mDirtyFlags` and request a rebind.
 * `executeBindings` later snapshots and clears those bits under the lock, then updates only the
 * views whose bits are set. The flag mapping at the end of the class names each bit.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecyclerviewTemplateItemBindingImpl extends RecyclerviewTemplateItemBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public RecyclerviewTemplateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root's view tree and collects the 5 tagged views into an array
        // indexed by binding position, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerviewTemplateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, namely the `Title` in slot 0. Array slots 0 to 4
        // hold the card, button, image, primary title and secondary title.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that `mapBindings` used to locate these
        // views.
        this.btnInfoScreener.setTag(null);
        this.cardScreener.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPrimaryTitle.setTag(null);
        this.tvSecondaryTitle.setTag(null);
        // Stores this binding on the root view so a later `bind` of the same view can retrieve it.
        setRootTag(root);
        // listeners
        mCallback40 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Schedules a first full pass so the click listener is attached even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 alone acts as a full refresh, because every mask tested in
                // `executeBindings` (0x1d, 0x10, 0x11, 0x15, 0x19) includes 0x10.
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
        // 8 and 76 are the IDs this binding pairs with the callback and screener variables. Any
        // other ID returns false, telling the caller that this layout has no such variable.
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.ScreenersCallback) variable);
        }
        else if (76 == variableId) {
            setScreener((com.valroto.foxfast.universal.model.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.ScreenersCallback Callback) {
        // This sets flag 1 (0x2), which no view mask in `executeBindings` tests, so no view is
        // redrawn; clicks read `mCallback` directly at click time.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setScreener(@Nullable com.valroto.foxfast.universal.model.Title Screener) {
        // Registers the new `Title` in observed slot 0, so its property changes arrive through
        // `onFieldChange`.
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
        // Slot 0 is the only observed field, which matches the count of 1 passed to the
        // superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeScreener((com.valroto.foxfast.universal.model.Title) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreener(com.valroto.foxfast.universal.model.Title Screener, int fieldId) {
        // `fieldId` 0 marks the whole screener dirty. 66 and 83 set the primary-title and
        // secondary-title bits respectively, so only the matching text view is refreshed.
        // Returning true requests a rebind.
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
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String screenerSecondaryTitle = null;
        com.valroto.foxfast.universal.callbacks.ScreenersCallback callback = mCallback;
        com.valroto.foxfast.universal.model.Title screener = mScreener;
        java.lang.String screenerPrimaryTitle = null;

        // 0x1d covers the screener, both title bits and the full refresh; the strings are read
        // only when a text view will actually be updated.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: a `secondary_title` change sets 0x8. Since 0x8 & 0x19 is non-zero and 0x8 &
            // 0x15 is zero, only `tvSecondaryTitle` is read and set.
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (screener != null) {
                        // read screener.secondary_title
                        screenerSecondaryTitle = screener.getSecondary_title();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (screener != null) {
                        // read screener.primary_title
                        screenerPrimaryTitle = screener.getPrimary_title();
                    }
            }
        }
        // Only a full refresh attaches the click listener, and the listener object never changes
        // afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnInfoScreener.setOnClickListener(mCallback40);
        }
        // The image reloads when the `Title` object is replaced or fully refreshed, not when only
        // a title string changes; a null screener is passed to the adapter unchanged.
        if ((dirtyFlags & 0x11L) != 0) {

            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.loadImage(this.mboundView2, screener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null `Title` both strings stay null, and those nulls are what the adapters
            // receive.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryTitle, screenerPrimaryTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryTitle, screenerSecondaryTitle);
        }
    }
    /**
     * `sourceId` is not checked because the button is the only click source. The callback is
     * copied into a local so that the null check and the call see the same object.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        com.valroto.foxfast.universal.callbacks.ScreenersCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            callback.onInfoButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screener
        flag 1 (0x2L): callback
        flag 2 (0x4L): screener.primary_title
        flag 3 (0x8L): screener.secondary_title
        flag 4 (0x10L): null
    flag mapping end*/
}
