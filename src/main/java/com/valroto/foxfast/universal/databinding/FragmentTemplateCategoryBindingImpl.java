/*
 * Concrete template-category binding that writes the category name into the header TextView. The
 * constructor resolves the header and both lists by id, then calls invalidateAll. invalidateAll
 * sets 0x2 so the first pass writes the header. setCategoryName sets 0x1, notifies listeners and
 * requests a rebind. executeBindings then writes the header when either bit is set. Dirty flags
 * are read and changed under a lock on this.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;

public class FragmentTemplateCategoryBindingImpl extends FragmentTemplateCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All three child views are found by id, at indices 1 to 3, and only the root at index 0
        // comes from its tag.
        sViewsWithIds.put(R.id.tv_category_header, 1);
        sViewsWithIds.put(R.id.rv_spotlights, 2);
        sViewsWithIds.put(R.id.rv_screeners, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTemplateCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the header and the two lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the category name is a plain String with nothing to
        // subscribe to.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategoryHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which the 0x3 mask in executeBindings accepts, so the header is
                // written even before any name is set.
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
        // Id 12 is the only variable taken; any other id returns false.
        if (12 == variableId) {
            setCategoryName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryName(@Nullable java.lang.String CategoryName) {
        this.mCategoryName = CategoryName;
        synchronized(this) {
            // The bit is set before the rebind request so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        // Id 12 matches the id setVariable uses for this variable.
        notifyPropertyChanged(12);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so this pass writes a single value even if the setter runs
        // concurrently.
        java.lang.String categoryName = mCategoryName;

        // 0x3 is 0x1 (name set) plus 0x2 (full invalidation), so either one rewrites the header.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryHeader, categoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryName
        flag 1 (0x2L): null
    flag mapping end*/
}
