/*
 * Implements the save-search binding: it maps the inflated views, keeps them in step with a
 * SaveSearchViewModel it observes, and routes the two button clicks to a
 * SaveSearchFragmentCallback. Each change arrives through setVariable, one of the two setters or
 * onFieldChange, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected view-model values onto the views. Bit 0x100 means
 * everything, so the first pass after construction also installs the click listeners and the text
 * watcher that writes edits back into the view model. The methods read and write mDirtyFlags while
 * holding this object's lock.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.viewModels.SaveSearchViewModel;

public class FragmentSaveSearchBindingImpl extends FragmentSaveSearchBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is located by its id, and it lands in slot 5 of the bindings array; the
        // other mapped views are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_save_search, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * Built once in the constructor with source ids 2 and 1, which _internalCallbackOnClick uses
     * to tell the save button from the close button.
     */
    private final View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSaveSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.value
            String etSaveSearchText = TextViewBindingAdapter.getTextString(etSaveSearch);
            // With no view model bound, the edited text is read but not stored anywhere.
            SaveSearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setValue(etSaveSearchText);
            }
        }
    };

    /**
     * mapBindings collects six views, slots 0 to 5, from the root before the private constructor
     * casts each slot.
     */
    public FragmentSaveSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSaveSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the view model registered as field 0 in
        // setViewModel; the slots must follow the base constructor's parameter order: 1 close, 3
        // save, 2 edit text, 4 error, 5 title.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on every mapped view except the title, which sViewsWithIds found by its
        // id.
        this.btnCloseButton.setTag(null);
        this.btnSaveSearch.setTag(null);
        this.etSaveSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorSaveSearch.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings installs the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x100 alone selects every block in executeBindings,
                // because each mask tested there includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the callback-only bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than callback (8) and view model (102) so the caller knows
        // the variable was not taken; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // callback
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.SaveSearchFragmentCallback) variable);
        }
        // viewModel
        else if (102 == variableId) {
            setViewModel((com.valroto.foxfast.universal.viewModels.SaveSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.SaveSearchFragmentCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No block in executeBindings tests 0x2 (0x1fd leaves it out), because the click
            // handlers read mCallback when a click happens rather than at bind time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valroto.foxfast.universal.viewModels.SaveSearchViewModel ViewModel) {
        // Registers the new view model in local slot 0, replacing any earlier one, so its property
        // changes come back through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so a new view model re-reads all six of its
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a true result makes the base class schedule a rebind,
        // while false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.valroto.foxfast.universal.viewModels.SaveSearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets just its own bit; for example a change to value (99) sets
     * 0x4, so the next pass runs only the 0x105 blocks and updates the edit text. Id 0 stands for
     * the whole object and sets 0x1, which every value mask includes.
     */
    private boolean onChangeViewModel(com.valroto.foxfast.universal.viewModels.SaveSearchViewModel ViewModel, int fieldId) {
        // viewModel
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.value
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.isDisney
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.alpha
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.isEnabled
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.backgroundColor
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // viewModel.isError
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown property ids set no bit and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock, so a change arriving while the views are being updated
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valroto.foxfast.universal.callbacks.SaveSearchFragmentCallback callback = mCallback;
        com.valroto.foxfast.universal.viewModels.SaveSearchViewModel viewModel = mViewModel;
        // Defaults for when no view model is bound: null text, false flags, and zero alpha and
        // color.
        java.lang.String viewModelValue = null;
        boolean viewModelError = false;
        int viewModelErrorViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable backgroundEtSaveSearchAndroidDrawableEditTextBackground = null;
        float viewModelAlpha = 0;
        boolean viewModelIsEnabled = false;
        boolean viewModelIsDisney = false;
        int viewModelBackgroundColor = 0;

        // 0x1fd is every bit except the callback bit 0x2, so a callback-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x109 covers all, isDisney and viewModel; the edit text background drawable is also
            // loaded in this block.
            if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDisney
                        viewModelIsDisney = viewModel.isDisney();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelIsDisney) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read com.valroto.foxfast.universal.R.drawable.edit_text_background
                    backgroundEtSaveSearchAndroidDrawableEditTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(etSaveSearch.getContext(), R.drawable.edit_text_background);
            }
            // For example, with isError true the error text becomes VISIBLE; with false or no view
            // model it becomes GONE and takes no space.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isError
                        viewModelError = viewModel.isError();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelError) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.isError ? View.VISIBLE : View.GONE
                viewModelErrorViewVISIBLEViewGONE = ((viewModelError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alpha
                        viewModelAlpha = viewModel.getAlpha();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.isEnabled();
                    }
            }
        }
        // The listeners and text watcher are set only on a full rebind; their handlers read the
        // current callback or view model when they fire, so later changes need no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnCloseButton.setOnClickListener(mCallback4);
            this.btnSaveSearch.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSaveSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSaveSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // View.setAlpha exists only from API level 11.
            if (getBuildSdkInt() >= 11) {
                this.btnSaveSearch.setAlpha(viewModelAlpha);
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.btnSaveSearch.setEnabled(viewModelIsEnabled);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // backgroundColor is passed to setBackgroundResource, so it is used as a resource id;
            // 0 removes the background.
            this.btnSaveSearch.setBackgroundResource(viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x105L) != 0) {

                // Both calls run when value or the view model changes, or on a full rebind, and
                // get the same string, which is null with no view model.
                com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setCursorPosition(this.etSaveSearch, viewModelValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSaveSearch, viewModelValue);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etSaveSearch, backgroundEtSaveSearchAndroidDrawableEditTextBackground);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Runs with 0x181, the same mask that computed the visibility above.
            this.tvErrorSaveSearch.setVisibility(viewModelErrorViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valroto.foxfast.universal.callbacks.SaveSearchFragmentCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // Both locals hold the same field; when the callback is null a click does nothing.
        com.valroto.foxfast.universal.callbacks.SaveSearchFragmentCallback callback1 = mCallback;



        // Source id 1 comes from mCallback4 on the close button and 2 from mCallback5 on the save
        // button; any other id is ignored.
        switch(sourceId) {
            // callback.onCloseButtonClicked
            case 1: {

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onCloseButtonClicked();
                }
                break;
            }
            // callback.onSaveSearchButtonClicked
            case 2: {

                callbackJavaLangObjectNull = (callback1) != (null);
                if (callbackJavaLangObjectNull) {


                    callback1.onSaveSearchButtonClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): viewModel.value
        flag 3 (0x8L): viewModel.isDisney
        flag 4 (0x10L): viewModel.alpha
        flag 5 (0x20L): viewModel.isEnabled
        flag 6 (0x40L): viewModel.backgroundColor
        flag 7 (0x80L): viewModel.isError
        flag 8 (0x100L): all
    flag mapping end*/
}
