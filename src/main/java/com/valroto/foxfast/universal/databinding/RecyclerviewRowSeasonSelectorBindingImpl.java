/*
 * Binds one season-selector row to a SelectSeasonViewModel. The view model supplies season text
 * and color for the TextView, a checkmark drawable and its visibility for one ImageView, and
 * separator visibility for another, while a click on the whole row forwards to
 * SelectSeasonItemCallback. The view model is registered as an observable under local field 0, so
 * its property changes reach onChangeViewModel, which sets one dirty bit per property. Setters and
 * property changes only mark bits and request a rebind. executeBindings then reads each view-model
 * property, and rewrites its view, only when that view's mask matches.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements Listener so the row's OnClickListener can route clicks into _internalCallbackOnClick.
 */
public class RecyclerviewRowSeasonSelectorBindingImpl extends RecyclerviewRowSeasonSelectorBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback2;

    public RecyclerviewRowSeasonSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the casts below: 0 the root RelativeLayout, 1 the season TextView,
        // 2 the check icon, 3 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerviewRowSeasonSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, for the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.ivCheckIcon.setTag(null);
        this.ivSeparator.setTag(null);
        this.rowSnowman.setTag(null);
        this.tvSeasonRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Flag 0x80 is in every view mask in executeBindings, so the first pass writes all views
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit 0x80, means views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 8 is the callback and 102 the view model; any other id is rejected with false.
        boolean variableSet = true;
        // callback
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.SelectSeasonItemCallback) variable);
        }
        // viewModel
        else if (102 == variableId) {
            setViewModel((com.valroto.foxfast.universal.viewModels.SelectSeasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.SelectSeasonItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is outside every view mask (0xfd leaves it out), so a new callback changes
            // no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valroto.foxfast.universal.viewModels.SelectSeasonViewModel ViewModel) {
        // Moves the property-change listener from the previous view model to this one under slot
        // 0; passing null only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every view-model mask, so a new view model rewrites color, text, checkmark
            // and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; a true result tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valroto.foxfast.universal.viewModels.SelectSeasonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.valroto.foxfast.universal.viewModels.SelectSeasonViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // color
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // season
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // checkmark
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // visibleCheckmark
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // visibleSeparator
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        com.valroto.foxfast.universal.callbacks.SelectSeasonItemCallback callback = mCallback;
        com.valroto.foxfast.universal.viewModels.SelectSeasonViewModel viewModel = mViewModel;
        java.lang.Integer viewModelColor = null;
        boolean viewModelVisibleSeparator = false;
        boolean viewModelVisibleCheckmark = false;
        java.lang.String viewModelSeason = null;
        android.graphics.drawable.Drawable viewModelCheckmark = null;
        int viewModelVisibleSeparatorViewVISIBLEViewGONE1 = 0;
        int viewModelVisibleCheckmarkViewVISIBLEViewGONE = 0;

        // 0xfd is every bit from 0x1 to 0x80 except 0x2, the callback, so a callback-only change
        // skips all view-model reads.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Mask 0xc1 is visibleSeparator (0x40), the view model (0x1) or a full rebind (0x80).
            // Example: with viewModel null the flag stays false and the separator becomes GONE.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelVisibleSeparator = false;
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.visibleSeparator
                        viewModelVisibleSeparator = viewModel.isVisibleSeparator();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelVisibleSeparator) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.visibleSeparator ? View.VISIBLE : View.GONE
                    viewModelVisibleSeparatorViewVISIBLEViewGONE1 = ((viewModelVisibleSeparator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            viewModelVisibleCheckmark = false;
            // Mask 0xa1 joins visibleCheckmark (0x20) to the view-model and full-rebind bits; a
            // false value or a missing view model hides the check icon.
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.isVisibleCheckmark()
                        viewModelVisibleCheckmark = viewModel.isVisibleCheckmark();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelVisibleCheckmark) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.isVisibleCheckmark() ? View.VISIBLE : View.GONE
                    viewModelVisibleCheckmarkViewVISIBLEViewGONE = ((viewModelVisibleCheckmark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // Mask 0x85 uses color bit 0x4; viewModelColor stays null when there is no view
                // model, and that null reaches setColor.
                if ((dirtyFlags & 0x85L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;


                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.color
                            viewModelColor = viewModel.getColor();
                        }
                }
                // Mask 0x89 uses season bit 0x8. Example: a season change (fieldId 80) sets only
                // 0x8, so 0x8 & 0x89 is non-zero while 0x8 & 0x85 and 0x8 & 0x91 are zero, and
                // only the text is read and written.
                if ((dirtyFlags & 0x89L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;


                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.season
                            viewModelSeason = viewModel.getSeason();
                        }
                }
                // Mask 0x91 uses checkmark bit 0x10; the drawable stays null without a view model.
                if ((dirtyFlags & 0x91L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;


                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            // read viewModel.checkmark
                            viewModelCheckmark = viewModel.getCheckmark();
                        }
                }
        }

            // Each write repeats the mask that guarded its read, so a view is touched only when
            // its value was just computed rather than left at a default.
            if ((dirtyFlags & 0x91L) != 0) {

                com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setCheckmark(this.ivCheckIcon, viewModelCheckmark);
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                this.ivCheckIcon.setVisibility(viewModelVisibleCheckmarkViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                this.ivSeparator.setVisibility(viewModelVisibleSeparatorViewVISIBLEViewGONE1);
            }
            if ((dirtyFlags & 0x80L) != 0) {

                // Attached only on a full rebind, because the listener object never changes.
                this.rowSnowman.setOnClickListener(mCallback2);
            }
            if ((dirtyFlags & 0x85L) != 0) {

                // The text color and the text use separate masks, so a color change leaves the
                // text alone.
                com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setColor(this.tvSeasonRow, viewModelColor);
            }
            if ((dirtyFlags & 0x89L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeasonRow, viewModelSeason);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valroto.foxfast.universal.callbacks.SelectSeasonItemCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set, the row click is ignored.
        if (callbackJavaLangObjectNull) {




            callback.onSeasonItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): viewModel.color
        flag 3 (0x8L): viewModel.season
        flag 4 (0x10L): viewModel.checkmark
        flag 5 (0x20L): viewModel.visibleCheckmark
        flag 6 (0x40L): viewModel.visibleSeparator
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.visibleCheckmark false
        flag 9 (0x200L): viewModel.visibleCheckmark true
        flag 10 (0x400L): viewModel.visibleSeparator false
        flag 11 (0x800L): viewModel.visibleSeparator true
    flag mapping end*/
}
