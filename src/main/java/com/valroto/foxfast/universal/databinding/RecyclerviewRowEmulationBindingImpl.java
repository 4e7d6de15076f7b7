/*
 * Implements the emulation row binding by copying view-model values into the row's views and
 * routing clicks on the row to the callback. Setters and view-model change events set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes the bits, reads only the
 * view-model properties whose bits are set, and updates only the views that depend on them. A
 * single listener object created in the constructor forwards clicks to _internalCallbackOnClick.
 * That method reads the current callback at click time, so replacing the callback needs no view
 * update.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valroto.foxfast.universal.R;

public class RecyclerviewRowEmulationBindingImpl extends RecyclerviewRowEmulationBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once and attached to llRow on the first binding pass; its source id 1 is passed back
     * to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public RecyclerviewRowEmulationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 asks mapBindings for one slot per tagged view, indices 0 to 6, which the
        // private constructor casts to concrete types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowEmulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves observable slot 0, which setViewModel registers the
        // view model in; index 0 is the RelativeLayout root, index 1 is llRow.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find each view, so those tags no longer carry
        // binding markers.
        this.ivSeparator.setTag(null);
        this.llRow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvContactName.setTag(null);
        this.tvPersona.setTag(null);
        this.tvUserName.setTag(null);
        // Stores this binding on the root view so bind can find it later for the same view.
        setRootTag(root);
        // listeners
        mCallback14 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to set every view, including the click listener, before any
        // variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with the invalidate-all
                // bit 0x100. Every mask in executeBindings includes that bit, so every view is
                // written on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded and not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 routes to setCallback and 102 to setViewModel, the same ids those setters
        // pass to notifyPropertyChanged. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.EmulationItemCallback) variable);
        }
        else if (102 == variableId) {
            setViewModel((com.valroto.foxfast.universal.viewModels.EmulationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.EmulationItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so this rebind changes no view; clicks
            // pick up the new callback because _internalCallbackOnClick reads mCallback each time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valroto.foxfast.universal.viewModels.EmulationViewModel ViewModel) {
        // Moves the change listener in slot 0 from the old view model to the new one, so later
        // property changes reach onFieldChange with localFieldId 0.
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
        // Slot 0 is the only registered observable; changes from any other slot are ignored and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valroto.foxfast.universal.viewModels.EmulationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valroto.foxfast.universal.viewModels.EmulationViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so bit 0x1 is set; that bit is in every
        // view-model mask, and all properties are read again. Each other known id sets the single
        // bit the flag mapping gives for one property; unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedColorBlackColorBackground = 0;
        int viewModelVisibleSeparatorGoneVisible = 0;
        java.lang.String viewModelTvUserName = null;
        java.lang.String viewModelTvCompanyName = null;
        java.lang.String viewModelTvPersona = null;
        java.lang.String viewModelTvContactName = null;
        boolean viewModelSelected = false;
        boolean viewModelVisibleSeparator = false;

        // Later code uses these local copies, so one pass sees a single callback and view model
        // even if a setter runs meanwhile.
        com.valroto.foxfast.universal.callbacks.EmulationItemCallback callback = mCallback;
        com.valroto.foxfast.universal.viewModels.EmulationViewModel viewModel = mViewModel;

        // 0x1fd is every bit except the callback bit 0x2, so a pass caused only by setCallback
        // skips every view-model read.
        if ((dirtyFlags & 0x1fdL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null view model each value keeps its default: false, or null for
                    // text. The separator becomes GONE, the background uses colorBackground, and
                    // all four text views are set to null.
                    if (viewModel != null) {
                        // read viewModel.visibleSeparator
                        viewModelVisibleSeparator = viewModel.isVisibleSeparator();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelVisibleSeparator) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read viewModel.visibleSeparator ? View.VISIBLE : View.GONE
                    viewModelVisibleSeparatorGoneVisible = ((viewModelVisibleSeparator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelTvUserName = viewModel.getUserName();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.isSelected();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelSelected) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.selected ? @color/colorBlack : @color/colorBackground
                    viewModelSelectedColorBlackColorBackground = ((viewModelSelected) ? (getColorFromResource(mboundView0, R.color.colorBlack)) : (getColorFromResource(mboundView0, R.color.colorBackground)));
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactName
                        viewModelTvContactName = viewModel.getContactName();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.company
                        viewModelTvCompanyName = viewModel.getCompany();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.persona
                        viewModelTvPersona = viewModel.getPersona();
                    }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Shown or removed from layout entirely, depending on the separator flag; GONE also
            // frees the space it took.
            this.ivSeparator.setVisibility(viewModelVisibleSeparatorGoneVisible);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Set only on a full invalidation, because the listener object never changes and reads
            // the callback when it fires.
            this.llRow.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The background goes on the RelativeLayout root, not on llRow, so the whole row shows
            // the selection color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelSelectedColorBlackColorBackground));
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Each text view updates only when its own property bit, the view-model bit or
            // invalidate-all is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, viewModelTvCompanyName);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactName, viewModelTvContactName);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersona, viewModelTvPersona);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelTvUserName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valroto.foxfast.universal.callbacks.EmulationItemCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // A null callback makes the click a no-op, so rows can be shown before a callback is
        // assigned.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onEmulationItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): viewModel.contactName
        flag 4 (0x10L): viewModel.userName
        flag 5 (0x20L): viewModel.company
        flag 6 (0x40L): viewModel.persona
        flag 7 (0x80L): viewModel.visibleSeparator
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.selected ? @color/colorBlack : @color/colorBackground
        flag 10 (0x400L): viewModel.selected ? @color/colorBlack : @color/colorBackground
        flag 11 (0x800L): viewModel.visibleSeparator ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.visibleSeparator ? View.VISIBLE : View.GONE
    flag mapping end*/
}
