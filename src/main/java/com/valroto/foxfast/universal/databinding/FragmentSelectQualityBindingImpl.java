/*
 * Concrete binding for the quality-selection screen that routes close-button clicks to a stored
 * callback and also accepts a view model. The header image, the options list and the quality label
 * are found by id, and the button and root are found through their tags. invalidateAll sets flag
 * 0x4, which makes executeBindings attach a single click listener. Both setViewModel and
 * setCallback only store their fields. The click handler reads mCallback at each click, and
 * executeBindings never reads mViewModel. Dirty flags are read and cleared while synchronized on
 * this.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;

public class FragmentSelectQualityBindingImpl extends FragmentSelectQualityBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-based lookups fill indices 2, 3 and 4 of the bindings array, leaving 0 and 1 for the
        // root and the button.
        sViewsWithIds.put(R.id.iv_select_quality_header, 2);
        sViewsWithIds.put(R.id.rv_download_quality_options, 3);
        sViewsWithIds.put(R.id.tv_download_quality, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public FragmentSelectQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the button, the header image, the options list and the quality label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelectQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so the view model is not registered for change tracking
        // here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnCloseButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The single listener uses source id 1, and the click handler ignores the id.
        mCallback41 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, and no setter in this class sets 0x1
                // or 0x2.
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
        // Id 102 goes to the view model and id 8 to the callback, and any other id makes the
        // method return false.
        if (102 == variableId) {
            setViewModel((com.valroto.foxfast.universal.viewModels.SelectQualityViewModel) variable);
        }
        else if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.SelectQualityFragmentCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valroto.foxfast.universal.viewModels.SelectQualityViewModel ViewModel) {
        // The value is only stored, with no flag and no rebind, because no binding step in this
        // class reads it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.SelectQualityFragmentCallback Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields no observed object can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag raised during the update for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener, which is why later callback changes
        // never need a rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCloseButton.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The callback is copied into a local so the null check and the call see the same value.
        com.valroto.foxfast.universal.callbacks.SelectQualityFragmentCallback callback = mCallback;
        if ((callback) != (null)) {
            callback.onCloseButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
