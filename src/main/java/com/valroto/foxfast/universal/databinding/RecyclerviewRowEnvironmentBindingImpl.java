/*
 * Implements the environment row binding: it shows the environment text in its color, shows or
 * hides a checkmark image, and sends row clicks to the callback. Setters and view-model change
 * events set bits in mDirtyFlags and request a rebind. executeBindings takes those bits and reads
 * and applies only the affected properties. The click listener is created once. It reads the
 * current callback when a click happens, so swapping callbacks needs no view update.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerviewRowEnvironmentBindingImpl extends RecyclerviewRowEnvironmentBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Single listener attached to rowSnowman on the first pass; source id 1 comes back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public RecyclerviewRowEnvironmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 gives one slot per tagged view: index 0 is the RelativeLayout root, 1 the
        // text view and 2 the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowEnvironmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout is also exposed as rowSnowman, so the click target is the whole
        // row; local field count 1 reserves slot 0 for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.ivCheck.setTag(null);
        this.rowSnowman.setTag(null);
        this.tvEnvironmentRow.setTag(null);
        // Records this binding on the root so bind can recover it later for the same view.
        setRootTag(root);
        // listeners
        mCallback20 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidate-all bit 0x40. Every
                // mask below includes that bit, so the first pass writes every view and attaches
                // the click listener.
                mDirtyFlags = 0x40L;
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
        // Id 8 selects setCallback and 102 selects setViewModel, matching the ids those setters
        // notify; other ids return false.
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.EnvironmentItemCallback) variable);
        }
        else if (102 == variableId) {
            setViewModel((com.valroto.foxfast.universal.viewModels.EnvironmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.EnvironmentItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so no view changes; the new callback takes
            // effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valroto.foxfast.universal.viewModels.EnvironmentViewModel ViewModel) {
        // Re-points observable slot 0 at the new view model, so its property changes arrive at
        // onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valroto.foxfast.universal.viewModels.EnvironmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valroto.foxfast.universal.viewModels.EnvironmentViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, which every view-model mask
        // contains. The other known ids each set one property bit from the flag mapping, and
        // unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes made during the pass set new bits and
            // trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIcCheck = null;
        boolean viewModelVisibleCheckmark = false;
        java.lang.Integer viewModelTvEnvirionmentColor = null;
        java.lang.String viewModelTvEnvironmentRow = null;
        int viewModelVisibleCheckmarkVisibleGone = 0;
        // With a null view model every read is skipped: the check drawable and color stay null,
        // the text is set to null, and the check image becomes GONE.
        com.valroto.foxfast.universal.viewModels.EnvironmentViewModel viewModel = mViewModel;

        // 0x7d is every bit except the callback bit 0x2, so a callback-only change reads nothing
        // from the view model.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkmark
                        viewModelIcCheck = viewModel.getCheckmark();
                    }
            }
            // 0x61 is invalidate-all, visibleCheckmark and whole-view-model; for example, a
            // visibleCheckmark change sets 0x20, and only this read and the visibility update run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleCheckmark
                        viewModelVisibleCheckmark = viewModel.isVisibleCheckmark();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelVisibleCheckmark) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // getColor returns an Integer, so the value can be null and reaches
            // CustomBindingAdapters.setColor unchanged.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelTvEnvirionmentColor = viewModel.getColor();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.environment
                        viewModelTvEnvironmentRow = viewModel.getEnvironment();
                    }
            }
            // When only the checkmark drawable changed (0x10), this branch is skipped and the
            // visibility is left as it was, because the matching apply step uses the same mask.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.visibleCheckmark ? View.VISIBLE : View.GONE
                    viewModelVisibleCheckmarkVisibleGone = ((viewModelVisibleCheckmark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Image and visibility update separately; changing the drawable does not change
            // whether it is shown.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setCheckmark(this.ivCheck, viewModelIcCheck);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.ivCheck.setVisibility(viewModelVisibleCheckmarkVisibleGone);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only on full invalidation, since the listener object stays the same and looks up
            // the callback itself.
            this.rowSnowman.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Color and text both target tvEnvironmentRow; with a whole view-model change, the
            // color is applied before the text.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setColor(this.tvEnvironmentRow, viewModelTvEnvirionmentColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnvironmentRow, viewModelTvEnvironmentRow);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valroto.foxfast.universal.callbacks.EnvironmentItemCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // A null callback turns the click into a no-op, so the row can be shown before a callback
        // is set.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onEnvironmentItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): viewModel.color
        flag 3 (0x8L): viewModel.environment
        flag 4 (0x10L): viewModel.checkmark
        flag 5 (0x20L): viewModel.visibleCheckmark
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.visibleCheckmark ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.visibleCheckmark ? View.VISIBLE : View.GONE
    flag mapping end*/
}
