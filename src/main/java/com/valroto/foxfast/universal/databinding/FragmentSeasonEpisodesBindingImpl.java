/*
 * Binds the season-episodes layout to an EpisodesModel, a MainActivity and a checkbox callback.
 * Setters and observed-field changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes those bits and then updates only the views they cover: the checkbox state from
 * shouldFilter, and the episode list from episodes and the activity. Checkbox clicks come back
 * through _internalCallbackOnClick to whichever callback is set at that moment.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;

public class FragmentSeasonEpisodesBindingImpl extends FragmentSeasonEpisodesBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The episodes list carries no id: it is found by its tag binding_4.
        sViewsWithIds = new android.util.SparseIntArray();
        // These views with ids take slots 1 to 3 and reach the base class in that order.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.rl_checkbox, 2);
        sViewsWithIds.put(R.id.tv_show_only_available, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public FragmentSeasonEpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSeasonEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the EpisodesModel.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which does not check it because
        // this binding has one click source.
        mCallback44 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside all four masks in executeBindings, so invalidating rebinds
                // everything and also attaches the click listener.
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
        boolean variableSet = true;
        // Ids 20 and 2 match those given to notifyPropertyChanged by setData and setActivity, and
        // 13 sets the checkbox callback. Any other id returns false.
        if (20 == variableId) {
            setData((com.valroto.foxfast.universal.model.EpisodesModel) variable);
        }
        else if (13 == variableId) {
            setCheckBoxCallback((com.valroto.foxfast.universal.callbacks.CheckboxCallback) variable);
        }
        else if (2 == variableId) {
            setActivity((com.valroto.foxfast.universal.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valroto.foxfast.universal.model.EpisodesModel Data) {
        // Moves the slot 0 observer to the new model so that its field changes reach onChangeData;
        // a null model leaves nothing observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCheckBoxCallback(@Nullable com.valroto.foxfast.universal.callbacks.CheckboxCallback CheckBoxCallback) {
        // Sets no dirty bit and requests no rebind, because the callback is read only when a click
        // arrives.
        this.mCheckBoxCallback = CheckBoxCallback;
    }
    @Override
    public void setActivity(@Nullable com.valroto.foxfast.universal.activities.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 falls in masks 0x2f and 0x2b, so the model is re-read and the list is rebound,
            // while the checkbox binding (0x25) is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is observed. Any other slot returns false, so no rebind follows.
            case 0 :
                return onChangeData((com.valroto.foxfast.universal.model.EpisodesModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valroto.foxfast.universal.model.EpisodesModel Data, int fieldId) {
        // Field id 0 means the whole model changed, and it is marked the same way setData marks
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // data.shouldFilter
        else if (fieldId == 88) {
            // 0x4 falls in masks 0x2f and 0x25, so shouldFilter is re-read and the checkbox is
            // updated without rebinding the list.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // data.episodes
        else if (fieldId == 29) {
            // 0x8 falls in masks 0x2f and 0x2b, so episodes are re-read and the list is rebound,
            // while the checkbox is left alone.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change made during binding sets
        // fresh bits and another pass follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valroto.foxfast.universal.model.EpisodesModel data = mData;
        com.valroto.foxfast.universal.activities.MainActivity activity = mActivity;
        boolean dataShouldFilter = false;
        java.util.List<com.valroto.foxfast.universal.model.Title> dataEpisodes = null;

        // The model is re-read when any of the bits 0x1, 0x2, 0x4, 0x8 or 0x20 is set. A null
        // model leaves shouldFilter false and episodes null.
        if ((dirtyFlags & 0x2fL) != 0) {

                if (data != null) {
                    // read data.shouldFilter
                    dataShouldFilter = data.getShouldFilter();
                    // read data.episodes
                    dataEpisodes = data.getEpisodes();
                }
        }
        // Only 0x20, which invalidateAll sets and which is included in the initial all-ones value,
        // attaches the click listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.checkbox.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Setting a new model (0x1) reaches both this binding and the list binding below.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelCheckbox(this.checkbox, dataShouldFilter);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // The list binding receives the episodes and the activity, and either one may be null.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindRecyclerViewEpisodes(this.mboundView4, dataEpisodes, activity);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same value.
        com.valroto.foxfast.universal.callbacks.CheckboxCallback checkBoxCallback = mCheckBoxCallback;
        if ((checkBoxCallback) != (null)) {
            checkBoxCallback.onCheckboxClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): activity
        flag 2 (0x4L): data.shouldFilter
        flag 3 (0x8L): data.episodes
        flag 4 (0x10L): checkBoxCallback
        flag 5 (0x20L): null
    flag mapping end*/
}
