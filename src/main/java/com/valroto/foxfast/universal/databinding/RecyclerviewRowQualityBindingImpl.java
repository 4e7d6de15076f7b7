/*
 * Binds one quality-list row to a SelectQualityViewModel and a SelectQualityItemCallback. Setters
 * and view-model change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The view model's quality and description fill the two text views, its
 * color goes to both of them, and its isVisible flag shows or hides the separator image. A click
 * on the row goes through a listener made once in the constructor and reaches the callback only if
 * one is set at click time.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bits of mDirtyFlags: 0x1 view model replaced, 0x2 callback, 0x4 color, 0x8 quality, 0x10
 * description, 0x20 isVisible, 0x40 full refresh. mDirtyFlags starts at -1, and the invalidateAll
 * call in the constructor replaces that with 0x40.
 */
public class RecyclerviewRowQualityBindingImpl extends RecyclerviewRowQualityBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The one click listener for the row, created once and reused for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RecyclerviewRowQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: index 0 is the root layout, 1 tvQuality, 2 tvDescription and
        // 3 the separator image. There are no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which setViewModel uses at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each bound view carried so that mapBindings could locate it.
        this.ivSnowmanSeparator.setTag(null);
        this.rowSnowman.setTag(null);
        this.tvDescription.setTag(null);
        this.tvQuality.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to write every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier bits can be dropped because every mask tested
                // in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is waiting, including 0x2, which executeBindings never acts
            // on by itself.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 102 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller learns that the variable does not belong to this layout.
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.SelectQualityItemCallback) variable);
        }
        else if (102 == variableId) {
            setViewModel((com.valroto.foxfast.universal.viewModels.SelectQualityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.SelectQualityItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x2 matches no mask in executeBindings. The click handler reads mCallback when a
            // click happens, so swapping callbacks needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valroto.foxfast.universal.viewModels.SelectQualityViewModel ViewModel) {
        // Registers the new view model in local field 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every view-model mask, so replacing the view model rereads all four
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valroto.foxfast.universal.viewModels.SelectQualityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to dirty bits, with fieldId 0 meaning the whole object changed. For
     * example, a notification for fieldId 73 sets 0x8, so the next executeBindings passes only the
     * 0x49 tests and rewrites just tvQuality's text. Returning true asks for a rebind.
     */
    private boolean onChangeViewModel(com.valroto.foxfast.universal.viewModels.SelectQualityViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.color
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.quality
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.description
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.isVisible
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Property ids not listed here are ignored and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when viewModel is null: null texts and color, and false
        // visibility, which hides the separator.
        java.lang.String viewModelQuality = null;
        com.valroto.foxfast.universal.callbacks.SelectQualityItemCallback callback = mCallback;
        com.valroto.foxfast.universal.viewModels.SelectQualityViewModel viewModel = mViewModel;
        java.lang.Integer viewModelColor = null;
        java.lang.String viewModelDescription = null;
        boolean viewModelIsVisible = false;
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;

        // 0x7d is every bit except 0x2, so a change to the callback alone skips all view-model
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {



                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.quality
                            viewModelQuality = viewModel.getQuality();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.getDescription();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isVisible
                            viewModelIsVisible = viewModel.isVisible();
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsVisible) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.isVisible ? View.VISIBLE : View.GONE
                        viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.color
                            viewModelColor = viewModel.getColor();
                        }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // GONE rather than INVISIBLE, so a hidden separator takes no space in the row.
            this.ivSnowmanSeparator.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full refresh; the listener object never changes, so later passes
            // need not reattach it.
            this.rowSnowman.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The same color goes to both text views. A change to color alone (0x4) reaches this
            // point through the 0x45 mask.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setColor(this.tvDescription, viewModelColor);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setColor(this.tvQuality, viewModelColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuality, viewModelQuality);
        }
    }
    /**
     * Runs for the single row listener, created with source id 1, so sourceId is not examined.
     * With no callback set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valroto.foxfast.universal.callbacks.SelectQualityItemCallback callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onQualityItemClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
