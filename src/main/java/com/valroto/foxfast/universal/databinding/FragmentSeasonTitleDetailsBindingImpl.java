/*
 * Binds a season details screen's views to a SeasonTitleDetailsViewModel and sends its three
 * button clicks to a SeasonCallback. Setters and observer callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, re-reads only the
 * model properties whose bits (or the full-refresh bit 0x1000) are set, and pushes the values into
 * views through CustomBindingAdapters. The data model, its current title, the handler model and
 * the handler's episodes are observed through registration slots 0, 4, 2 and 3, and their changes
 * arrive in onFieldChange. The constructor must end with invalidateAll so the first pass writes
 * every view and attaches the click listeners.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valroto.foxfast.universal.R;

public class FragmentSeasonTitleDetailsBindingImpl extends FragmentSeasonTitleDetailsBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so null is passed as the includes table to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id rather than by layout
        // tag; slots 8 to 12 are filled from this table, which is why the constructor reads
        // bindings[8] as the ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.rl_thumbnail_image_season_details, 9);
        sViewsWithIds.put(R.id.iv_top_separator_season_title_details, 10);
        sViewsWithIds.put(R.id.rl_action_buttons, 11);
        sViewsWithIds.put(R.id.iv_bottom_separator_episode_title_details, 12);
    }
    /**
     * Root FrameLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each listener is created once per binding and attached only on a full refresh; its id (3, 1
     * or 2) selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentSeasonTitleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSeasonTitleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable registration slots (0 to 4) that onFieldChange switches
        // on; each null argument is a view the base class declares that this layout does not
        // supply.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , null
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.ImageView) bindings[10]
            , null
            , null
            , (com.valroto.foxfast.universal.utilities.CustomPager) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[2]
            , null
            , null
            , null
            , null
            , null
            );
        // Clearing the tags removes the lookup markers that mapBindings used, so they do not stay
        // on the views.
        this.btnAddRemoveSeasonDetails.setTag(null);
        this.btnDownload.setTag(null);
        this.btnSelectSeason.setTag(null);
        this.ivThumbnailEpisodeTitleDetails.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        this.tabLayout.setTag(null);
        this.tvSeriesName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback19 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 2);
        // Leaves only the full-refresh bit set, replacing the all-ones initial value, so the first
        // executeBindings runs every branch, including the listener and tab wiring that needs bit
        // 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 is part of every mask tested in executeBindings,
                // so no other bit adds anything once it is set.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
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
        // The numbers are binding variable ids. An unlisted id returns false so the caller knows
        // this layout has no such variable; an object of the wrong type for a listed id fails the
        // cast.
        if (20 == variableId) {
            setData((com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel) variable);
        }
        else if (30 == variableId) {
            setEpisodesModel((com.valroto.foxfast.universal.model.EpisodesModel) variable);
        }
        else if (37 == variableId) {
            setHandlerSeason((com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel) variable);
        }
        else if (2 == variableId) {
            setActivity((com.valroto.foxfast.universal.activities.MainActivity) variable);
        }
        else if (11 == variableId) {
            setCallbackSeason((com.valroto.foxfast.universal.callbacks.SeasonCallback) variable);
        }
        else if (13 == variableId) {
            setCheckBoxCallback((com.valroto.foxfast.universal.callbacks.CheckboxCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel Data) {
        // Slot 0 now observes the new model so its property changes reach onChangeData. Bit 0x1 is
        // in every data-driven mask in executeBindings, so all of those views re-read the model.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setEpisodesModel(@Nullable com.valroto.foxfast.universal.model.EpisodesModel EpisodesModel) {
        // Only stores the reference: no bit is set, no observer is registered and no rebind is
        // requested.
        this.mEpisodesModel = EpisodesModel;
    }
    public void setHandlerSeason(@Nullable com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel HandlerSeason) {
        // Slot 2 observes the handler. Bit 0x4 is in mask 0x100c, so the pager adapter is rebuilt
        // from the new handler's episodes.
        updateRegistration(2, HandlerSeason);
        this.mHandlerSeason = HandlerSeason;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.valroto.foxfast.universal.activities.MainActivity Activity) {
        this.mActivity = Activity;
    }
    public void setCallbackSeason(@Nullable com.valroto.foxfast.universal.callbacks.SeasonCallback CallbackSeason) {
        // Bit 0x40 appears in no mask in executeBindings. _internalCallbackOnClick reads
        // mCallbackSeason when a click happens, so a new callback applies from the next click on.
        this.mCallbackSeason = CallbackSeason;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setCheckBoxCallback(@Nullable com.valroto.foxfast.universal.callbacks.CheckboxCallback CheckBoxCallback) {
        this.mCheckBoxCallback = CheckBoxCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 data, 1 episodes model, 2 handler, 3 handler's
        // episodes, 4 data's current title. Returning true means a dirty bit was set and a rebind
        // is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeEpisodesModel((com.valroto.foxfast.universal.model.EpisodesModel) object, fieldId);
            case 2 :
                return onChangeHandlerSeason((com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel) object, fieldId);
            case 3 :
                return onChangeHandlerSeasonEpisodes((com.valroto.foxfast.universal.model.EpisodesModel) object, fieldId);
            case 4 :
                return onChangeDataCurrentTitle((com.valroto.foxfast.universal.model.Title) object, fieldId);
        }
        // A slot outside 0 to 4 sets nothing and asks for no rebind.
        return false;
    }
    private boolean onChangeData(com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel Data, int fieldId) {
        // Field id 0 means the whole object changed, so bit 0x1 refreshes every data-driven view.
        // Each other id marks one property: for example 52 sets 0x100, which only the image URL
        // mask 0x1101 tests.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Field 19 marks the current title reference itself. It shares bit 0x10 with changes
            // inside the title (slot 4), so either one re-reads currentTitle and re-registers it.
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpisodesModel(com.valroto.foxfast.universal.model.EpisodesModel EpisodesModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerSeason(com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel HandlerSeason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerSeasonEpisodes(com.valroto.foxfast.universal.model.EpisodesModel HandlerSeasonEpisodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCurrentTitle(com.valroto.foxfast.universal.model.Title DataCurrentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock before any reads. A change that arrives
        // while views are being updated sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataHiddenDownloadButtonViewGONEViewVISIBLE = 0;
        java.lang.String dataSeriesName = null;
        java.lang.String dataSeasonNumber = null;
        com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel data = mData;
        com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel handlerSeason = mHandlerSeason;
        com.valroto.foxfast.universal.callbacks.SeasonCallback callbackSeason = mCallbackSeason;
        java.lang.Boolean dataHiddenDownloadButton = null;
        boolean safeUnboxDataHiddenDownloadButton = false;
        java.lang.String dataImageURL = null;
        com.valroto.foxfast.universal.model.Title dataCurrentTitle = null;
        com.valroto.foxfast.universal.model.EpisodesModel handlerSeasonEpisodes = null;

        // 0x1f11 is the union of 0x1000 and all data-derived bits (0x1, 0x10, 0x100, 0x200, 0x400,
        // 0x800); if none is set, the data model is not read at all.
        if ((dirtyFlags & 0x1f11L) != 0) {

            // 0x1201 means a full refresh, a new data object, or a seriesName change (0x200). For
            // example, field id 86 sets only 0x200, so only this property is re-read. A null data
            // object leaves the value null.
            if ((dirtyFlags & 0x1201L) != 0) {
                if (data != null) {
                    // read data.seriesName
                    dataSeriesName = data.getSeriesName();
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (data != null) {
                    // read data.imageURL
                    dataImageURL = data.getImageURL();
                }
            }
            // 0x1801 means a full refresh, a new data object, or a hiddenDownloadButton change
            // (0x800, field id 40).
            if ((dirtyFlags & 0x1801L) != 0) {
                if (data != null) {
                    // read data.hiddenDownloadButton
                    dataHiddenDownloadButton = data.getHiddenDownloadButton();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(data.hiddenDownloadButton)
                safeUnboxDataHiddenDownloadButton = androidx.databinding.ViewDataBinding.safeUnbox(dataHiddenDownloadButton);
                // safeUnbox has turned a null Boolean into false, so a null model or a null
                // property leaves the download button visible.
                if(safeUnboxDataHiddenDownloadButton) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(data.hiddenDownloadButton) ? View.GONE : View.VISIBLE
                dataHiddenDownloadButtonViewGONEViewVISIBLE = safeUnboxDataHiddenDownloadButton ? View.GONE : View.VISIBLE;
            }
            // 0x1401 means a full refresh, a new data object, or a seasonNumber change (0x400,
            // field id 81).
            if ((dirtyFlags & 0x1401L) != 0) {
                if (data != null) {
                    // read data.seasonNumber
                    dataSeasonNumber = data.getSeasonNumber();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if (data != null) {
                    // read data.currentTitle
                    dataCurrentTitle = data.getCurrentTitle();
                }
                // Points slot 4 at the title just read, or at nothing when data is null, so
                // changes inside the current title keep arriving as bit 0x10.
                updateRegistration(4, dataCurrentTitle);
            }
        }


        // 0x100c means a full refresh, a new handler (0x4), or an episodes change (0x8). The
        // episodes object is re-registered in slot 3 so later changes inside it set 0x8.
        if((dirtyFlags & 0x100cL) != 0) {



                if (handlerSeason != null) {
                    // read handlerSeason.episodes
                    handlerSeasonEpisodes = handlerSeason.getEpisodes();
                }
                updateRegistration(3, handlerSeasonEpisodes);


        }
        // batch finished
        if ((dirtyFlags & 0x1011L) != 0) {

            // Both buttons are configured from the same current title value, which may be null.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelButtonSeason(this.btnAddRemoveSeasonDetails, dataCurrentTitle);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelButtonSeason(this.btnDownload, dataCurrentTitle);
        }
        // Listeners and the tab-to-pager link depend on nothing observable, so they are set only
        // on a full refresh such as the constructor's invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnAddRemoveSeasonDetails.setOnClickListener(mCallback18);
            this.btnDownload.setOnClickListener(mCallback19);
            this.btnSelectSeason.setOnClickListener(mCallback17);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewPagerTabs(this.tabLayout, this.pager);
        }
        // Uses the same mask as the branch that computed the visibility, so the value written is
        // always freshly computed.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.btnDownload.setVisibility(dataHiddenDownloadButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelButton(this.btnSelectSeason, dataSeasonNumber);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setImageUrl(this.ivThumbnailEpisodeTitleDetails, dataImageURL);
        }
        if ((dirtyFlags & 0x100cL) != 0) {

                // Receives both the handler and its episodes; either may be null when no handler
                // is set.
                com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewPagerAdapterSeason(this.pager, handlerSeason, handlerSeasonEpisodes);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesName, dataSeriesName);
        }
    }
    /**
     * Entry point for the three click listeners: sourceId 1 is the season selector, 2 is
     * add/remove and 3 is download, as wired in the constructor and executeBindings.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callbackSeason != null
        boolean callbackSeasonJavaLangObjectNull = false;
        // callbackSeason
        com.valroto.foxfast.universal.callbacks.SeasonCallback callbackSeason = mCallbackSeason;



        // The callback field was read once into a local, so each case checks and calls the same
        // reference; a null callback makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // callbackSeason.onSeasonSelectorClicked()
                callbackSeasonJavaLangObjectNull = (callbackSeason) != (null);
                if (callbackSeasonJavaLangObjectNull) {

                    callbackSeason.onSeasonSelectorClicked();
                }
                break;
            }
            case 2: {
                // callbackSeason.onAddRemoveClicked()
                callbackSeasonJavaLangObjectNull = (callbackSeason) != (null);
                if (callbackSeasonJavaLangObjectNull) {

                    callbackSeason.onAddRemoveClicked();
                }
                break;
            }
            case 3: {
                // callbackSeason.onDownloadButtonClicked()
                callbackSeasonJavaLangObjectNull = (callbackSeason) != (null);
                if (callbackSeasonJavaLangObjectNull) {

                    callbackSeason.onDownloadButtonClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
