/*
 * Binds one snowman row to a SnowmanViewModel. The view model's icon drawable goes to one
 * ImageView, its action string to the TextView, and its separator flag to the visibility of a
 * second ImageView, while a click on the row forwards to SnowmanItemCallback. The view model is
 * observed under local field 0, and onChangeViewModel turns each property change into its own
 * dirty bit. executeBindings takes the accumulated bits and re-reads, and rewrites, only the
 * properties whose masks match.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements Listener so the row's OnClickListener can route clicks into _internalCallbackOnClick.
 */
public class RecyclerviewRowSnowmanBindingImpl extends RecyclerviewRowSnowmanBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RecyclerviewRowSnowmanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the casts below: 0 the root RelativeLayout, 1 the icon, 2 the
        // TextView, 3 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowSnowmanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, for the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivSnowmanRowIcon.setTag(null);
        this.ivSnowmanSeparator.setTag(null);
        this.rowSnowman.setTag(null);
        this.tvSnowmanRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Flag 0x20 is in every view mask, so the first pass writes icon, text and separator and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Id 8 is the callback and 102 the view model; any other id returns false.
        boolean variableSet = true;
        // callback
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.SnowmanItemCallback) variable);
        }
        // viewModel
        else if (102 == variableId) {
            setViewModel((com.valroto.foxfast.universal.viewModels.SnowmanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.SnowmanItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is outside every view mask (0x3d leaves it out), so a new callback changes
            // no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valroto.foxfast.universal.viewModels.SnowmanViewModel ViewModel) {
        // Moves the property-change listener from the previous view model to this one under slot
        // 0; null only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; a true result from onChangeViewModel schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valroto.foxfast.universal.viewModels.SnowmanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valroto.foxfast.universal.viewModels.SnowmanViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // icon
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // action
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // visibleSeparator
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Property ids this layout does not use return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valroto.foxfast.universal.callbacks.SnowmanItemCallback callback = mCallback;
        com.valroto.foxfast.universal.viewModels.SnowmanViewModel viewModel = mViewModel;
        java.lang.String viewModelAction = null;
        boolean viewModelVisibleSeparator = false;
        int viewModelVisibleSeparatorViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIcon = null;

        // 0x3d is every bit from 0x1 to 0x20 except 0x2, the callback.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Mask 0x31 is visibleSeparator (0x10), the view model (0x1) or a full rebind (0x20);
            // without a view model the separator is GONE.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelVisibleSeparator = false;
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.visibleSeparator
                        viewModelVisibleSeparator = viewModel.isVisibleSeparator();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelVisibleSeparator) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.visibleSeparator ? View.VISIBLE : View.GONE
                    viewModelVisibleSeparatorViewVISIBLEViewGONE = ((viewModelVisibleSeparator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // Mask 0x25 uses icon bit 0x4. Example: an icon change (fieldId 50) sets only 0x4,
                // so 0x4 & 0x25 is non-zero while 0x4 & 0x29 and 0x4 & 0x31 are zero, and only the
                // icon is refreshed.
                if ((dirtyFlags & 0x25L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;


                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.icon
                            viewModelIcon = viewModel.getIcon();
                        }
                }
                // Mask 0x29 uses action bit 0x8; the action string becomes the row text, null
                // without a view model.
                if ((dirtyFlags & 0x29L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;


                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.action
                            viewModelAction = viewModel.getAction();
                        }
                }
        }

            // Each write repeats the mask that guarded its read, so only freshly computed values
            // reach the views.
            if ((dirtyFlags & 0x25L) != 0) {

                com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setSnowmanIcon(this.ivSnowmanRowIcon, viewModelIcon);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                this.ivSnowmanSeparator.setVisibility(viewModelVisibleSeparatorViewVISIBLEViewGONE);
            }
            // Attached only on a full rebind, because the listener object never changes.
            if ((dirtyFlags & 0x20L) != 0) {

                this.rowSnowman.setOnClickListener(mCallback3);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnowmanRow, viewModelAction);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valroto.foxfast.universal.callbacks.SnowmanItemCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set, the row click is ignored.
        if (callbackJavaLangObjectNull) {




            callback.onSnowmanItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): viewModel.action
        flag 4 (0x10L): viewModel.visibleSeparator
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visibleSeparator false
        flag 7 (0x80L): viewModel.visibleSeparator true
    flag mapping end*/
}
