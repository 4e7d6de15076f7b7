/*
 * Wires the environment-switch fragment layout to a callback. The constructor maps the inflated
 * views, creates one click listener and marks the binding dirty, and executeBindings then attaches
 * that listener to the close button. setCallback, or setVariable with id 8, stores the callback
 * and asks for a rebind. A click looks up the callback only when it happens, and a long bit mask,
 * read and cleared under the object's lock, records what needs rebinding.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;

public class FragmentEnvironmentBindingImpl extends FragmentEnvironmentBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array: slot 0 is the root and slot 1 the close
        // button, so mapBindings is sized for seven entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_btn_close, 3);
        sViewsWithIds.put(R.id.env_separator, 4);
        sViewsWithIds.put(R.id.tv_switch_environment, 5);
        sViewsWithIds.put(R.id.rv_environment, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public FragmentEnvironmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEnvironmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags after mapping removes the binding markers from these views; setRootTag
        // then ties the root back to this binding.
        this.btnClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x2 rather than OR-ing it in, so the next
                // executeBindings reattaches the close listener.
                mDirtyFlags = 0x2L;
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
        // Only id 8 is accepted and any other id returns false; for id 8, a value of the wrong
        // type fails the cast with ClassCastException.
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.EnvironmentFragmentCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.EnvironmentFragmentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Only flag 0x1 is set here, and executeBindings acts on 0x2 alone; a new callback
            // needs no listener reattachment because clicks read mCallback at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock keeps any flags another thread sets
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valroto.foxfast.universal.callbacks.EnvironmentFragmentCallback Callback = mCallback;

        if ((dirtyFlags & 0x2L) != 0) {

            this.btnClose.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean callbackOnCloseButtonClickedJavaLangObjectNull = false;
        // callback
        com.valroto.foxfast.universal.callbacks.EnvironmentFragmentCallback callback = mCallback;


        // mCallback is read once into a local, so a concurrent setCallback(null) cannot clear it
        // between the check and the call; with no callback set, the click does nothing.
        callbackOnCloseButtonClickedJavaLangObjectNull = (callback) != (null);
        if (callbackOnCloseButtonClickedJavaLangObjectNull) {



            callback.onCloseButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
