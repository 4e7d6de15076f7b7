/*
 * Connects the episode title details screen's views to two EpisodeTitleDetailsViewModel instances
 * and a click callback. Setters and change listeners only record bits in mDirtyFlags under a lock
 * and ask for a rebind. executeBindings later takes and clears those bits, rereads just the
 * getters whose bits are set, and pushes the values into the views. The handler model drives the
 * pager adapter; the data model drives the texts, image, sizes, progress and badge visibility; the
 * Title each model exposes as currentTitle is observed as well. Clicks on three buttons come back
 * through _internalCallbackOnClick, which forwards them to whatever callback is held when the
 * click arrives.
 */
package com.valroto.foxfast.universal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.adapters.CustomBindingAdapters;
import com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback;
import com.valroto.foxfast.universal.generated.callback.OnClickListener;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel;

public class FragmentEpisodeTitleDetailsBindingImpl extends FragmentEpisodeTitleDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have layout ids but no binding expression get array slots 18 to 21, after the
        // tagged views at slots 0 to 17, which is why mapBindings is asked for 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.iv_top_separator_episode_title_details, 19);
        sViewsWithIds.put(R.id.rl_action_buttons, 20);
        sViewsWithIds.put(R.id.iv_bottom_separator_episode_title_details, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Click listeners for the download, play and add/remove/go-to-season buttons; the number each
     * is built with in the constructor is the source id that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Public entry point: finds the layout's views once and hands the filled array to the private
     * constructor.
     */
    public FragmentEpisodeTitleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeTitleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed objects: handler, data and each model's currentTitle,
        // matching cases 0 to 3 in onFieldChange. Slots passed null get no view from this layout,
        // so those parent fields stay null here.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , null
            , null
            , (com.valroto.foxfast.universal.utilities.CustomPager) bindings[17]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[20]
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[12]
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
            , (android.widget.TextView) bindings[11]
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[13]
            );
        // mapBindings located these views by their binding tags, and with the views now held in
        // fields the tags are cleared.
        this.btnAddRemoveGoToSeason.setTag(null);
        this.btnDownload.setTag(null);
        this.btnPlayEpisodeTitleDetails.setTag(null);
        this.ivNewSnipe.setTag(null);
        this.ivNonfinalCutSnipe.setTag(null);
        this.ivOnlineCutSnipe.setTag(null);
        this.ivOtherVersionsSnipe.setTag(null);
        this.ivPlayIconEpisodeTitleDetails.setTag(null);
        this.ivThumbnailEpisodeTitleDetails.setTag(null);
        this.ivWatchedSnipe.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        this.pbScreenerEpisodeTitleDetails.setTag(null);
        this.rlThumbnailImage.setTag(null);
        this.tabLayout.setTag(null);
        this.tvEpisodeNameEpisodeTitleDetails.setTag(null);
        this.tvSeriesTitleNameEpisodeTitleDetails.setTag(null);
        this.tvVersionsEpisodeTitleDetails.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // The first pass must set every view, so the all-work bit 0x400000 is raised and a rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400000 appears in every mask tested in executeBindings, so this one bit makes
                // each branch run; plain assignment is enough because no other bit is needed for a
                // full pass.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 8, 2, 36 and 20 route to the setters below; any other id returns false so
        // the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (8 == variableId) {
            setCallback((com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback) variable);
        }
        else if (2 == variableId) {
            setActivity((com.valroto.foxfast.universal.activities.MainActivity) variable);
        }
        else if (36 == variableId) {
            setHandler((com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel) variable);
        }
        else if (20 == variableId) {
            setData((com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is recorded, but no view reads the callback during binding: the click listeners
     * fetch mCallback only when a click arrives, so a new callback takes effect on the next click.
     */
    public void setCallback(@Nullable com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Only stores the activity; it sets no bit and requests no rebind.
     */
    public void setActivity(@Nullable com.valroto.foxfast.universal.activities.MainActivity Activity) {
        this.mActivity = Activity;
    }
    public void setHandler(@Nullable com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Handler) {
        // Moves observation from the previous handler to this one as local field 0, so its
        // property changes reach onFieldChange case 0; bit 0x1 then makes executeBindings reread
        // currentTitle and rebind the pager.
        updateRegistration(0, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the handler variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setData(@Nullable com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Data) {
        // Same pattern as setHandler, for local field 1; bit 0x2 is part of every data mask, so a
        // new data object rereads all of its getters.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 and 1 for the two models, 2 and
        // 3 for the Title objects registered in executeBindings. Returning true reports that a
        // rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeData((com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel) object, fieldId);
            case 2 :
                return onChangeHandlerCurrentTitle((com.valroto.foxfast.universal.model.Title) object, fieldId);
            case 3 :
                return onChangeDataCurrentTitle((com.valroto.foxfast.universal.model.Title) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Handler, int fieldId) {
        // fieldId 0 means the whole object changed; 19 is the currentTitle property, which sets
        // 0x4 so the Title is fetched again and re-registered.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Data, int fieldId) {
        // Each property id maps to one bit, and that bit decides which getter is reread. Example:
        // id 39 sets 0x4000; in executeBindings both 0x7fffca and 0x404002 match it, so only
        // getHidden is read and the play button, play icon and progress bar get new visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // 19 is currentTitle here as well; its bit 0x8 shares the 0x50000a mask with the
            // isInPlaylist bit 0x100000, so a change to either rereads both values.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerCurrentTitle(com.valroto.foxfast.universal.model.Title HandlerCurrentTitle, int fieldId) {
        // Any change inside the observed Title sets the same bit as replacing it, so the pager
        // adapter is bound again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeDataCurrentTitle(com.valroto.foxfast.universal.model.Title DataCurrentTitle, int fieldId) {
        // Any change inside the data model's Title sets 0x8, which rebinds both action buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them under one lock, so changes that arrive while
            // views are being set raise new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model and callback fields are copied to locals so the whole pass works on one consistent
        // set, even if a setter runs meanwhile.
        EpisodeTitleDetailsActionCallback callback = mCallback;
        EpisodeTitleDetailsViewModel handler = mHandler;
        EpisodeTitleDetailsViewModel data = mData;
        Title handlerCurrentTitle = null;
        Title dataCurrentTitle = null;
        java.lang.Boolean dataIsInPlaylist = null;
        java.lang.String dataTitleName = null;
        java.lang.String dataImageURL = null;
        java.lang.String dataEpisodeName = null;
        java.lang.String dataVersion = null;
        int dataMargin = 0;
        int dataHeight = 0;
        int dataProgress = 0;
        int hiddenVisibility = 0;
        int watchedSnipeVisibility = 0;
        int onlinecutSnipeVisibility = 0;
        int downloadButtonVisibility = 0;
        int newSnipeVisibility = 0;
        int versionsVisibility = 0;
        int versionsSnipeVisibility = 0;
        int nonfinalcutSnipeVisibility = 0;

        // Runs on a new handler (0x1), a changed currentTitle (0x4) or a full rebind.
        // Re-registering slot 2 moves observation to the current Title; with a null handler, null
        // is registered, which ends observation of the old Title.
        if ((dirtyFlags & 0x400005L) != 0) {
            if (handler != null) {
                // read handler.currentTitle
                handlerCurrentTitle = handler.getCurrentTitle();
            }
            updateRegistration(2, handlerCurrentTitle);
        }
        // 0x7fffca holds bit 0x2, bit 0x8 and every data property bit from 0x40 up, but not the
        // handler bits 0x1 and 0x4, so handler-only changes skip this whole section.
        if ((dirtyFlags & 0x7fffcaL) != 0) {
            if ((dirtyFlags & 0x410002L) != 0) {
                if (data != null) {
                    dataTitleName = data.getTitleName();
                }
            }
            if ((dirtyFlags & 0x401002L) != 0) {
                if (data != null) {
                    dataMargin = data.getMargin();
                }
            }
            if ((dirtyFlags & 0x404002L) != 0) {
                // safeUnbox turns a null Boolean, or the null produced when data is null, into
                // false, so the play controls default to VISIBLE.
                boolean dataHidden = ViewDataBinding.safeUnbox(data != null ? data.getHidden() : null);
                if ((dirtyFlags & 0x404002L) != 0) {
                    if (dataHidden) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // GONE rather than INVISIBLE, so hidden controls also give up their space in the
                // layout.
                hiddenVisibility = dataHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x400102L) != 0) {
                boolean dataWatchedHidden = ViewDataBinding.safeUnbox(data != null ? data.getWatchedHidden() : null);
                if ((dirtyFlags & 0x400102L) != 0) {
                    if (dataWatchedHidden) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                watchedSnipeVisibility = dataWatchedHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x400402L) != 0) {
                boolean dataOnlinecutSnipeHidden = ViewDataBinding.safeUnbox(data != null ? data.getOnlinecutSnipeHidden() : null);
                if ((dirtyFlags & 0x400402L) != 0) {
                    if (dataOnlinecutSnipeHidden) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                onlinecutSnipeVisibility = dataOnlinecutSnipeHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // isInPlaylist and currentTitle are read together because the add/remove button
            // adapter needs both; re-registering slot 3 moves observation to the data model's
            // current Title.
            if ((dirtyFlags & 0x50000aL) != 0) {
                if (data != null) {
                    dataIsInPlaylist = data.getIsInPlaylist();
                    dataCurrentTitle = data.getCurrentTitle();
                }
                updateRegistration(3, dataCurrentTitle);
            }
            if ((dirtyFlags & 0x400082L) != 0) {
                if (data != null) {
                    dataImageURL = data.getImageURL();
                }
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                // Same null-to-false rule: with no data, or a null flag, the download button stays
                // VISIBLE.
                boolean dataHiddenDownloadButton = ViewDataBinding.safeUnbox(data != null ? data.getHiddenDownloadButton() : null);
                if ((dirtyFlags & 0x600002L) != 0) {
                    if (dataHiddenDownloadButton) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                downloadButtonVisibility = dataHiddenDownloadButton ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x402002L) != 0) {
                boolean dataNewSnipeHidden = ViewDataBinding.safeUnbox(data != null ? data.getNewSnipeHidden() : null);
                if ((dirtyFlags & 0x402002L) != 0) {
                    if (dataNewSnipeHidden) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                newSnipeVisibility = dataNewSnipeHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x400042L) != 0) {
                if (data != null) {
                    dataHeight = data.getHeight();
                }
            }
            if ((dirtyFlags & 0x480002L) != 0) {
                boolean dataHideVersions = ViewDataBinding.safeUnbox(data != null ? data.getHideVersions() : null);
                if ((dirtyFlags & 0x480002L) != 0) {
                    if (dataHideVersions) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                versionsVisibility = dataHideVersions ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x420002L) != 0) {
                if (data != null) {
                    dataEpisodeName = data.getEpisodeName();
                }
            }
            if ((dirtyFlags & 0x440002L) != 0) {
                if (data != null) {
                    dataVersion = data.getVersion();
                }
            }
            if ((dirtyFlags & 0x400202L) != 0) {
                boolean dataVersionsSnipeHidden = ViewDataBinding.safeUnbox(data != null ? data.getVersionsSnipeHidden() : null);
                if ((dirtyFlags & 0x400202L) != 0) {
                    if (dataVersionsSnipeHidden) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                versionsSnipeVisibility = dataVersionsSnipeHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x400802L) != 0) {
                boolean dataNonfinalcutSnipeHidden = ViewDataBinding.safeUnbox(data != null ? data.getNonfinalcutSnipeHidden() : null);
                if ((dirtyFlags & 0x400802L) != 0) {
                    if (dataNonfinalcutSnipeHidden) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                nonfinalcutSnipeVisibility = dataNonfinalcutSnipeHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x408002L) != 0) {
                if (data != null) {
                    dataProgress = data.getProgress();
                }
            }
        }

        // The three listeners and the tab-to-pager link are set only on a full rebind, because
        // none of them depends on model values.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.btnAddRemoveGoToSeason.setOnClickListener(mCallback22);
            this.btnDownload.setOnClickListener(mCallback23);
            this.btnPlayEpisodeTitleDetails.setOnClickListener(mCallback21);
            CustomBindingAdapters.bindViewPagerTabs(this.tabLayout, this.pager);
        }
        if ((dirtyFlags & 0x50000aL) != 0) {
            // Gets both the Title and the playlist flag, so it runs when either changes; the
            // download binding below uses only the Title, and its mask 0x40000a leaves out the
            // playlist bit.
            CustomBindingAdapters.bindViewModelButton(this.btnAddRemoveGoToSeason, dataCurrentTitle, dataIsInPlaylist);
        }
        if ((dirtyFlags & 0x40000aL) != 0) {
            CustomBindingAdapters.bindViewModelButton(this.btnDownload, dataCurrentTitle);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.btnDownload.setVisibility(downloadButtonVisibility);
        }
        if ((dirtyFlags & 0x400042L) != 0) {
            // One height value sizes both the play button and the thumbnail container; with no
            // data it is 0.
            this.btnPlayEpisodeTitleDetails.setHeight(dataHeight);
            CustomBindingAdapters.setLayoutHeight(this.rlThumbnailImage, dataHeight);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            this.btnPlayEpisodeTitleDetails.setVisibility(hiddenVisibility);
            this.ivPlayIconEpisodeTitleDetails.setVisibility(hiddenVisibility);
            this.pbScreenerEpisodeTitleDetails.setVisibility(hiddenVisibility);
        }
        if ((dirtyFlags & 0x401002L) != 0) {
            // With no data the margin passed is 0.
            CustomBindingAdapters.setLayoutMargin(this.ivNewSnipe, dataMargin);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            this.ivNewSnipe.setVisibility(newSnipeVisibility);
        }
        if ((dirtyFlags & 0x400802L) != 0) {
            this.ivNonfinalCutSnipe.setVisibility(nonfinalcutSnipeVisibility);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            this.ivOnlineCutSnipe.setVisibility(onlinecutSnipeVisibility);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            this.ivOtherVersionsSnipe.setVisibility(versionsSnipeVisibility);
        }
        if ((dirtyFlags & 0x400082L) != 0) {
            CustomBindingAdapters.setImageUrl(this.ivThumbnailEpisodeTitleDetails, dataImageURL);
        }
        if ((dirtyFlags & 0x400102L) != 0) {
            this.ivWatchedSnipe.setVisibility(watchedSnipeVisibility);
        }
        if ((dirtyFlags & 0x400005L) != 0) {
            // Runs for a new handler or a changed currentTitle; with a null handler both arguments
            // are null.
            CustomBindingAdapters.bindViewPagerAdapter(this.pager, handler, handlerCurrentTitle);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.pbScreenerEpisodeTitleDetails.setProgress(dataProgress);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            // With no data these texts receive null.
            TextViewBindingAdapter.setText(this.tvEpisodeNameEpisodeTitleDetails, dataEpisodeName);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            TextViewBindingAdapter.setText(this.tvSeriesTitleNameEpisodeTitleDetails, dataTitleName);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            TextViewBindingAdapter.setText(this.tvVersionsEpisodeTitleDetails, dataVersion);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            this.tvVersionsEpisodeTitleDetails.setVisibility(versionsVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with: 1 play, 2 add/remove/go to
        // season, 3 download; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback
                com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback Callback = mCallback;
                // callback != null
                boolean CallbackJavaLangObjectNull = false;



                // mCallback is read once into a local so a setCallback on another thread cannot
                // null it between the check and the call; with no callback the click is ignored.
                CallbackJavaLangObjectNull = (Callback) != (null);
                if (CallbackJavaLangObjectNull) {



                    Callback.onPlayButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback
                com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback Callback_1 = mCallback;
                // callback != null
                boolean CallbackJavaLangObjectNull_1 = false;



                CallbackJavaLangObjectNull_1 = (Callback_1) != (null);
                if (CallbackJavaLangObjectNull_1) {



                    Callback_1.onAddRemoveGoToSeasonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback
                com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback Callback_2 = mCallback;
                // callback != null
                boolean CallbackJavaLangObjectNull_2 = false;



                CallbackJavaLangObjectNull_2 = (Callback_2) != (null);
                if (CallbackJavaLangObjectNull_2) {



                    Callback_2.onDownloadButtonClicked();
                }
                break;
            }
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
