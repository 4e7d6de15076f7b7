/*
 * Concrete snowman binding that keeps three text views in sync with an observed view model and
 * routes close-button clicks to a callback. setViewModel registers the model as observed field 0.
 * Later property changes reach onFieldChange, and onChangeViewModel turns each property id into
 * its own dirty bit. executeBindings reads all five model properties when any relevant bit is set,
 * then updates only the views whose mask matches. A model swap (0x1) or a full invalidation
 * (0x100) refreshes every view. The callback is not observed: the click handler reads it at click
 * time. All dirty-flag access is synchronized on this.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;

public class FragmentSnowmanBindingImpl extends FragmentSnowmanBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the options list is found by id, at index 5, while the button and the three text
        // views at indices 1 to 4 are found through their tags.
        sViewsWithIds.put(R.id.rv_snowman_options, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public FragmentSnowmanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the button, three text views and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSnowmanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which setViewModel uses to observe the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCloseButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOptionalText.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        setRootTag(root);
        // The single listener uses source id 1, and the click handler ignores the id.
        mCallback43 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so a full invalidation attaches
                // the listener and rewrites every text and visibility.
                mDirtyFlags = 0x100L;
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
        if (102 == variableId) {
            setViewModel((com.valroto.foxfast.universal.viewModels.SnowmanFragmentViewModel) variable);
        }
        else if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.SnowmanFragmentCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valroto.foxfast.universal.viewModels.SnowmanFragmentViewModel ViewModel) {
        // Registering in slot 0 starts property-change tracking on the new model and stops it on
        // the model it replaces.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 appears in every view mask, so swapping the model, or setting it to null,
            // refreshes all five bound values.
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding that property 102, the id setVariable maps to
        // the view model, changed.
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.SnowmanFragmentCallback Callback) {
        // Only stored, because the click handler reads it when a click happens.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other slot falls through to false.
                return onChangeViewModel((com.valroto.foxfast.universal.viewModels.SnowmanFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valroto.foxfast.universal.viewModels.SnowmanFragmentViewModel ViewModel, int fieldId) {
        // 0 (all), primary 65, secondary 82, optional 62, visibleSecondary 106, visibleOptional 105
        long flag;
        switch (fieldId) {
            // Field id 0 stands for any property having changed, so it sets the same bit as a
            // model swap and refreshes everything.
            case 0: flag = 0x1L; break;
            case 65: flag = 0x4L; break;
            case 82: flag = 0x8L; break;
            case 62: flag = 0x10L; break;
            case 106: flag = 0x20L; break;
            case 105: flag = 0x40L; break;
            // Unknown property ids return false, so changes that no view uses do not trigger a
            // rebind.
            default: return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        // Returning true asks the base class to schedule a rebind for the bit just set.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means every view in this pass uses the same model, even if
        // setViewModel runs during the pass.
        com.valroto.foxfast.universal.viewModels.SnowmanFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelPrimary = null;
        java.lang.String viewModelSecondary = null;
        java.lang.String viewModelOptional = null;
        boolean viewModelVisibleSecondary = false;
        boolean viewModelVisibleOptional = false;

        // 0x17d combines 0x100, 0x40, 0x20, 0x10, 0x8, 0x4 and 0x1, so the model is read for any
        // change that some view needs. With a null model, the texts stay null and both visibility
        // flags stay false.
        if ((dirtyFlags & 0x17dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.primary, secondary, optional, visibleSecondary, visibleOptional
                    viewModelPrimary = viewModel.getPrimary();
                    viewModelSecondary = viewModel.getSecondary();
                    viewModelOptional = viewModel.getOptional();
                    viewModelVisibleSecondary = viewModel.isVisibleSecondary();
                    viewModelVisibleOptional = viewModel.isVisibleOptional();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only a full invalidation (0x100) attaches the listener, because it never changes.
            this.btnCloseButton.setOnClickListener(mCallback43);
        }
        // 0x105 is 0x100 plus 0x4 plus 0x1. For example, a change that sets only 0x8 (secondary)
        // skips this view, because 0x105 & 0x8 is 0.
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, viewModelPrimary);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, viewModelSecondary);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionalText, viewModelOptional);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // GONE rather than INVISIBLE, so the hidden text takes no layout space. A null model
            // gives false here and hides the view.
            this.tvSecondaryText.setVisibility(((viewModelVisibleSecondary) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The same rule as for the secondary text: false, including when the model is null,
            // collapses the optional text with GONE.
            this.tvOptionalText.setVisibility(((viewModelVisibleOptional) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The callback is copied into a local so the null check and the call see the same value.
        com.valroto.foxfast.universal.callbacks.SnowmanFragmentCallback callback = mCallback;
        if ((callback) != (null)) {
            callback.onCloseButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): viewModel.primary
        flag 3 (0x8L): viewModel.secondary
        flag 4 (0x10L): viewModel.optional
        flag 5 (0x20L): viewModel.visibleSecondary
        flag 6 (0x40L): viewModel.visibleOptional
        flag 8 (0x100L): null
    flag mapping end*/
}
