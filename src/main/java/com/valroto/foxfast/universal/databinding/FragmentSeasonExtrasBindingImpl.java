/*
 * Binds the season extras layout to an ExtrasModel and a MainActivity, and fills the rv_extras
 * list with both. The setters and the observed changes to the model or its title each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears the bits, reads the
 * model's title and extras, and passes them with the activity to
 * CustomBindingAdapters.bindRecyclerViewExtras. The dirty bits are read and written only while
 * holding this object's lock.
 */
package com.valroto.foxfast.universal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSeasonExtrasBindingImpl extends FragmentSeasonExtrasBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list goes to slot 1 of the bindings array and the root FrameLayout to slot 0, so
        // mapBindings below is asked for 2 slots.
        sViewsWithIds.put(com.valroto.foxfast.universal.R.id.rv_extras, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSeasonExtrasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSeasonExtrasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observed local fields: 0 is the title and 1 is the model.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit that no setter or change handler sets. It still passes the 0x1f
                // test in executeBindings, so the first pass binds even when no variable was ever
                // set, with null extras and title.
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
        // The ids 2 and 20 match those sent by notifyPropertyChanged in setActivity and setData.
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (2 == variableId) {
            setActivity((com.valroto.foxfast.universal.activities.MainActivity) variable);
        }
        else if (20 == variableId) {
            setData((com.valroto.foxfast.universal.model.ExtrasModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.valroto.foxfast.universal.activities.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.valroto.foxfast.universal.model.ExtrasModel Data) {
        // Observes the new model as local field 1 in place of the old one, so its changes reach
        // onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((com.valroto.foxfast.universal.model.Title) object, fieldId);
            case 1 :
                return onChangeData((com.valroto.foxfast.universal.model.ExtrasModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(com.valroto.foxfast.universal.model.Title DataTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(com.valroto.foxfast.universal.model.ExtrasModel Data, int fieldId) {
        // Field 0 marks the model as wholly changed (0x2), and fields 33 and 94 set 0x8 and 0x1.
        // Any other field returns false and asks for no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valroto.foxfast.universal.activities.MainActivity activity = mActivity;
        java.util.List<com.valroto.foxfast.universal.model.Asset> dataExtras = null;
        com.valroto.foxfast.universal.model.ExtrasModel data = mData;
        com.valroto.foxfast.universal.model.Title dataTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.extras
                    dataExtras = data.getExtras();
                }
                // Re-registers whatever title the model has now as local field 0. A null model or
                // title passes null here.
                updateRegistration(0, dataTitle);
        }
        // Any dirty bit rebinds the whole list. For example, a new activity alone (0x4) still
        // rereads the title and extras and calls the adapter.
        if ((dirtyFlags & 0x1fL) != 0) {

            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindRecyclerViewExtras(this.rvExtras, dataExtras, dataTitle, activity);
        }
    }
    /**
     * The all-ones start is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
