/*
 * Binds a title's detail views in a landscape layout to an EpisodeTitleDetailsViewModel and to the
 * extras, current-title and details objects that the view model returns. It watches each of these
 * objects for property changes and copies their text, image URL, lists and hidden flags onto the
 * views. Every change sets bits in the shared mDirtyFlags word under this object's lock and asks
 * for a rebind. executeBindings later takes and clears those bits, reads only the values whose
 * bits are set, and writes only the views that depend on them. Clicks on the three buttons go by
 * source id to whatever EpisodeTitleDetailsActionCallback is current when the click happens.
 */
package com.valroto.foxfast.universal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.CustomBindingAdapters;
import com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback;
import com.valroto.foxfast.universal.generated.callback.OnClickListener;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.DetailsModel;
import com.valroto.foxfast.universal.model.ExtrasModel;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.model.TitleTalent;
import com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that the three click wrappers built in the constructor
 * can call back into _internalCallbackOnClick with their source ids 1, 2 and 3.
 */
public class FragmentEpisodeTitleDetailsBindingLandImpl extends FragmentEpisodeTitleDetailsBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots in the bindings array,
        // indices 39 to 47. This lets mapBindings still find them by id, and the constructor can
        // hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_thumbnail_image, 39);
        sViewsWithIds.put(R.id.ll_genre_and_theme, 40);
        sViewsWithIds.put(R.id.rl_genre, 41);
        sViewsWithIds.put(R.id.tv_extras_label, 42);
        sViewsWithIds.put(R.id.tv_synopsis_label, 43);
        sViewsWithIds.put(R.id.tv_cast_label, 44);
        sViewsWithIds.put(R.id.ll_crew_production, 45);
        sViewsWithIds.put(R.id.tv_crew_label, 46);
        sViewsWithIds.put(R.id.tv_production_credit_label, 47);
    }
    /**
     * Root FrameLayout from slot 0. It is held only so that its tag can be cleared in the
     * constructor.
     */
    private final FrameLayout mboundView0;
    /**
     * RecyclerView from slot 30 that executeBindings fills with the extras list. The base class
     * has no field for it, so this subclass keeps it.
     */
    private final RecyclerView mboundView30;
    /**
     * The click wrappers are created once in the constructor and attached to the buttons on a full
     * rebind. Each carries a source id that _internalCallbackOnClick switches on: 1 for play, 2
     * for add/remove, 3 for download.
     */
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback34;

    /**
     * mapBindings walks the inflated root and returns an array of 48 slots, one per bound or
     * id-bearing view. The private constructor then unpacks that array into typed fields.
     */
    public FragmentEpisodeTitleDetailsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeTitleDetailsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many observable registration slots to track, which
        // matches localFieldId 0 to 5 in onFieldChange. Each cast takes a view from its bindings
        // index, and null is passed for base-class fields that this layout gives no view for.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[8]
            , null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[40]
            , null
            , (android.widget.ProgressBar) bindings[9]
            , null
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[39]
            , null
            , null
            , (android.widget.TableLayout) bindings[34]
            , (android.widget.TableLayout) bindings[36]
            , (android.widget.TableLayout) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            );
        // mapBindings found these views through tags placed on them in the layout. Clearing the
        // tags here keeps those markers from staying behind as the views' own tags.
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
        this.mboundView30 = (androidx.recyclerview.widget.RecyclerView) bindings[30];
        this.mboundView30.setTag(null);
        this.pbScreenerEpisodeTitleDetails.setTag(null);
        this.rlCast.setTag(null);
        this.rlCrew.setTag(null);
        this.rlExtras.setTag(null);
        this.rlProductionCredits.setTag(null);
        this.rlSynopsis.setTag(null);
        this.tlCast.setTag(null);
        this.tlCrew.setTag(null);
        this.tlProductionCredits.setTag(null);
        this.tvAirDateEpisodeTitleDetails.setTag(null);
        this.tvAirDateValueEpisodeTitleDetails.setTag(null);
        this.tvEpisodeNameEpisodeTitleDetails.setTag(null);
        this.tvGenreEpisodeTitleDetails.setTag(null);
        this.tvGenreEpisodeValueTitleDetails.setTag(null);
        this.tvIdEpisodeTitleDetails.setTag(null);
        this.tvIdValueEpisodeTitleDetails.setTag(null);
        this.tvProductTypeEpisodeTitleDetails.setTag(null);
        this.tvProductTypeValueEpisodeTitleDetails.setTag(null);
        this.tvProductionCompany.setTag(null);
        this.tvProductionCompanyValue.setTag(null);
        this.tvRunningTimeEpisodeTitleDetails.setTag(null);
        this.tvRunningTimeValueEpisodeTitleDetails.setTag(null);
        this.tvSeriesTitleNameEpisodeTitleDetails.setTag(null);
        this.tvSynopsis.setTag(null);
        this.tvThemesEpisodeTitleDetails.setTag(null);
        this.tvThemesEpisodeValueTitleDetails.setTag(null);
        this.tvVersionsEpisodeTitleDetails.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback35 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first binding pass. The click wrappers have to
        // exist before this call, because the full pass is what attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so earlier pending bits are replaced by the single bit
        // 0x2000000000000L. Every mask tested in executeBindings includes that bit, so the next
        // pass recomputes and rewrites every view. It is also the only bit that attaches the click
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x2000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value in either flag word counts as pending. Both words are read under
            // the same lock that the setters and change handlers use.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated BR constants
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this binding does not know and leaves every field untouched. A
        // known id goes to its typed setter, whose cast throws ClassCastException if the object
        // has another type.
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

    @Override
    public void setCallback(com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback Callback) {
        // Bit 0x40 appears in no mask in executeBindings, so a new callback changes no view. It
        // still takes effect, because each click reads mCallback at the moment of the click.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.valroto.foxfast.universal.activities.MainActivity Activity) {
        // Bit 0x80 appears only in the extras masks. A new activity therefore re-reads the extras
        // and rebinds the extras RecyclerView, which receives the activity as an argument.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Handler) {
        this.mHandler = Handler;
    }
    @Override
    public void setData(com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Data) {
        // updateRegistration moves slot 2's change listener from the previous view model to the
        // new one, or simply drops it when the new one is null, so that later property changes
        // arrive in onChangeData. It runs before the field is stored and the rebind is requested.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in every mask except the one that attaches click listeners. A new view
            // model therefore refreshes every bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 extras title, 2 view model, 3 extras, 4 current
        // title, 5 details, plus 1 for the handler. A true return means a dirty bit was set, and
        // that is what makes the base class schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataExtrasTitle((com.valroto.foxfast.universal.model.Title) object, fieldId);
            case 1 :
                return onChangeHandler((com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel) object, fieldId);
            case 2 :
                return onChangeData((com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel) object, fieldId);
            case 3 :
                return onChangeDataExtras((com.valroto.foxfast.universal.model.ExtrasModel) object, fieldId);
            case 4 :
                return onChangeDataCurrentTitle((com.valroto.foxfast.universal.model.Title) object, fieldId);
            case 5 :
                return onChangeDataDetails((com.valroto.foxfast.universal.model.DetailsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataExtrasTitle(com.valroto.foxfast.universal.model.Title DataExtrasTitle, int fieldId) {
        // Reacts only to fieldId 0; any other property change on this title returns false. Bit 0x1
        // is shared with field 94 of the extras object, and both lead to the extras RecyclerView
        // being rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // field ids are the generated BR constants
    private boolean onChangeData(com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Data, int fieldId) {
        // Field 0 marks the whole view model dirty through bit 0x4. Every other recognised field
        // sets one bit, and executeBindings pairs that bit with a narrow set of getters and views.
        // For example, field 52 sets 0x100, which only the mask 0x2000000000104L tests, so just
        // getImageURL is re-read and only the thumbnail is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataExtras(com.valroto.foxfast.universal.model.ExtrasModel DataExtras, int fieldId) {
        // Field 0 re-reads the whole extras object through 0x8. Field 43 (0x400000) re-evaluates
        // only the extras section's visibility, and field 33 (0x800000) only rebinds the
        // RecyclerView. Field 94 sets 0x1, the bit shared with the extras-title slot.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCurrentTitle(com.valroto.foxfast.universal.model.Title DataCurrentTitle, int fieldId) {
        // A whole-object change of the current title sets 0x10. Both button adapters that receive
        // this title test that bit, so both are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDetails(com.valroto.foxfast.universal.model.DetailsModel DataDetails, int fieldId) {
        // Each recognised field owns one bit from 0x1000000 up to 0x1000000000000. executeBindings
        // tests that bit together with 0x20 and 0x4, so a single details property refreshes only
        // its own view. For example, field 95 sets 0x1000000, which only mask 0x2000001000024L
        // tests, so getTitleIDLabel is re-read and only the ID label is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears both words in one locked step. A change that
        // arrives while views are being written then sets fresh bits and schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The fields are copied into locals once, so the whole pass works with a single set of
        // objects even if a setter runs on another thread meanwhile.
        EpisodeTitleDetailsActionCallback callback = mCallback;
        MainActivity activity = mActivity;
        EpisodeTitleDetailsViewModel data = mData;
        String dataTitleName;
        List<TitleTalent> dataDetailsTalents;
        int dataMargin;
        String dataDetailsThemesLabel;
        int newSnipeVisibility;
        String dataEpisodeName;
        String dataVersion;
        String dataDetailsProductTypeLabel;
        String dataDetailsTimeLabel;
        String dataDetailsId;
        String dataDetailsGenreLabel;
        String dataDetailsGenre;
        String dataDetailsProductType;
        List<TitleTalent> dataDetailsCrew;
        String dataDetailsTitleIDLabel;
        String dataDetailsAirDate;
        int castVisibility;
        List<TitleTalent> dataDetailsProductionCredits;
        String dataDetailsProductionCompanyLabel;
        String dataDetailsThemes;
        String dataDetailsDateLabel;
        String dataDetailsRunningTime;
        String dataDetailsSynopsis;
        String dataDetailsProductionCompany;
        int extrasVisibility;
        Title dataExtrasTitle;
        int playVisibility;
        int watchedSnipeVisibility;
        int downloadVisibility;
        int crewVisibility;
        Title dataCurrentTitle;
        Boolean dataIsInPlaylist;
        int productionCreditsVisibility;
        int nonfinalCutSnipeVisibility;
        String dataImageURL;
        List<Asset> dataExtrasExtras;
        int onlineCutSnipeVisibility;
        int otherVersionsSnipeVisibility;
        int synopsisVisibility;
        int dataProgress;
        int genreVisibility;
        int productionCompanyVisibility;
        int themesVisibility;

        // The outer mask leaves out 0x2 and 0x40, the handler and callback bits. When only those
        // bits are set, every value takes its default in the else branch, and no view setter below
        // runs because no later mask contains them either.
        if ((dirtyFlags & 0x3ffffffffffbdL) != 0) {
            // Each value is read only when one of its bits is set and the view model is non-null.
            // When the bit is set but data is null, the value is null or 0 and the matching
            // setter, guarded by the same mask, clears the view. When the bit is clear, the
            // default is never written.
            if ((dirtyFlags & 0x2000000020004L) != 0 && data != null) {
                dataTitleName = data.getTitleName();
            } else {
                dataTitleName = null;
            }
            if ((dirtyFlags & 0x2000000002004L) != 0 && data != null) {
                dataMargin = data.getMargin();
            } else {
                dataMargin = 0;
            }
            long hiddenDirty = dirtyFlags & 0x2000000008004L;
            // themesVisibility starts as 8, which is View.GONE, and only the details block can set
            // it to 0. It stays at 8 only when the themes bits are set and getHideThemes returns
            // true.
            themesVisibility = 8;
            if (hiddenDirty != 0) {
                // safeUnbox turns a null Boolean into false, including the null used when data is
                // null, so a missing flag leaves the views visible at 0. A true value gives 8.
                boolean dataHidden = ViewDataBinding.safeUnbox(data != null ? data.getHidden() : null);
                if (hiddenDirty != 0) {
                    dirtyFlags |= dataHidden ? 144115188075855872L : 72057594037927936L;
                }
                playVisibility = dataHidden ? 8 : 0;
            } else {
                playVisibility = 0;
            }
            long watchedHiddenDirty = dirtyFlags & 0x2000000000204L;
            if (watchedHiddenDirty != 0) {
                boolean dataWatchedHidden = ViewDataBinding.safeUnbox(data != null ? data.getWatchedHidden() : null);
                if (watchedHiddenDirty != 0) {
                    dirtyFlags |= dataWatchedHidden ? 36028797018963968L : 18014398509481984L;
                }
                watchedSnipeVisibility = dataWatchedHidden ? 8 : 0;
            } else {
                watchedSnipeVisibility = 0;
            }
            long onlinecutSnipeHiddenDirty = dirtyFlags & 0x2000000000804L;
            if (onlinecutSnipeHiddenDirty != 0) {
                boolean dataOnlinecutSnipeHidden = ViewDataBinding.safeUnbox(data != null ? data.getOnlinecutSnipeHidden() : null);
                if (onlinecutSnipeHiddenDirty != 0) {
                    dirtyFlags |= dataOnlinecutSnipeHidden ? 2251799813685248L : 1125899906842624L;
                }
                onlineCutSnipeVisibility = dataOnlinecutSnipeHidden ? 8 : 0;
            } else {
                onlineCutSnipeVisibility = 0;
            }
            // The playlist flag and the current title are read under one mask that covers both of
            // their bits, because the add/remove button adapter takes both values.
            if ((dirtyFlags & 0x2000000100014L) != 0) {
                if (data != null) {
                    dataIsInPlaylist = data.getIsInPlaylist();
                    dataCurrentTitle = data.getCurrentTitle();
                } else {
                    dataCurrentTitle = null;
                    dataIsInPlaylist = null;
                }
                // Re-registering slot 4 points its listener at whichever title the view model
                // returns now and drops the previous one, so changes to that title reach
                // onChangeDataCurrentTitle. With null, the slot is just cleared.
                updateRegistration(4, dataCurrentTitle);
            } else {
                dataCurrentTitle = null;
                dataIsInPlaylist = null;
            }
            dataImageURL = (dirtyFlags & 0x2000000000104L) != 0 && data != null ? data.getImageURL() : null;
            long hiddenDownloadButtonDirty = dirtyFlags & 0x2000000200004L;
            if (hiddenDownloadButtonDirty != 0) {
                boolean dataHiddenDownloadButton = ViewDataBinding.safeUnbox(data != null ? data.getHiddenDownloadButton() : null);
                if (hiddenDownloadButtonDirty != 0) {
                    dirtyFlags |= dataHiddenDownloadButton ? Long.MIN_VALUE : 4611686018427387904L;
                }
                // Download button visibility follows the same rule as the other hidden flags: true
                // gives 8 (GONE), and false or null gives 0.
                downloadVisibility = dataHiddenDownloadButton ? 8 : 0;
            } else {
                downloadVisibility = 0;
            }
            long newSnipeHiddenDirty = dirtyFlags & 0x2000000004004L;
            if (newSnipeHiddenDirty != 0) {
                boolean dataNewSnipeHidden = ViewDataBinding.safeUnbox(data != null ? data.getNewSnipeHidden() : null);
                if (newSnipeHiddenDirty != 0) {
                    dirtyFlags |= dataNewSnipeHidden ? 9007199254740992L : 4503599627370496L;
                }
                newSnipeVisibility = dataNewSnipeHidden ? 8 : 0;
            } else {
                newSnipeVisibility = 0;
            }
            // The extras object is fetched whenever any of its dependent bits is set, including
            // 0x80 for the activity. Slot 3 is then re-registered on it so later changes arrive in
            // onChangeDataExtras.
            if ((dirtyFlags & 0x2000000c0008dL) != 0) {
                ExtrasModel dataExtras;
                if (data != null) {
                    dataExtras = data.getExtras();
                } else {
                    dataExtras = null;
                }
                updateRegistration(3, dataExtras);
                // The list and title are read only under the RecyclerView's bits. The visibility
                // flag below has its own narrower mask, so a change to field 43 alone does not
                // rebind the list.
                if ((dirtyFlags & 0x200000080008dL) != 0) {
                    if (dataExtras != null) {
                        dataExtrasExtras = dataExtras.getExtras();
                        dataExtrasTitle = dataExtras.getTitle();
                    } else {
                        dataExtrasExtras = null;
                        dataExtrasTitle = null;
                    }
                    // Slot 0 follows the extras title, so whole-object changes on that title set
                    // 0x1 and rebind the RecyclerView.
                    updateRegistration(0, dataExtrasTitle);
                } else {
                    dataExtrasExtras = null;
                    dataExtrasTitle = null;
                }
                // The extras section becomes GONE only when its bits are set and getHideExtras
                // returns true. A null extras object leaves it visible.
                if ((dirtyFlags & 0x200000040000cL) != 0
                        && ViewDataBinding.safeUnbox(dataExtras != null ? dataExtras.getHideExtras() : null)) {
                    extrasVisibility = 8;
                } else {
                    extrasVisibility = 0;
                }
            } else {
                extrasVisibility = 0;
                dataExtrasExtras = null;
                dataExtrasTitle = null;
            }
            if ((dirtyFlags & 0x2000000040004L) != 0 && data != null) {
                dataEpisodeName = data.getEpisodeName();
            } else {
                dataEpisodeName = null;
            }
            if ((dirtyFlags & 0x2000000080004L) != 0 && data != null) {
                dataVersion = data.getVersion();
            } else {
                dataVersion = null;
            }
            // The other-versions and non-final-cut snipes use the same hidden-to-GONE rule as the
            // blocks above, each written as a single expression.
            otherVersionsSnipeVisibility = (dirtyFlags & 0x2000000000404L) != 0
                    && ViewDataBinding.safeUnbox(data != null ? data.getVersionsSnipeHidden() : null) ? 8 : 0;
            nonfinalCutSnipeVisibility = (dirtyFlags & 0x2000000001004L) != 0
                    && ViewDataBinding.safeUnbox(data != null ? data.getNonfinalcutSnipeHidden() : null) ? 8 : 0;
            // The details block runs for any of its per-field bits (bits 24 to 49) or for 0x20 and
            // 0x4. It re-registers slot 5 on the current details object before reading the
            // individual getters, so the new object's later changes reach onChangeDataDetails.
            if ((dirtyFlags & 0x3ffffff000024L) != 0) {
                DetailsModel dataDetails;
                if (data != null) {
                    dataDetails = data.getDetails();
                } else {
                    dataDetails = null;
                }
                updateRegistration(5, dataDetails);
                // Cast talents use mask 0x2100000000024L, which is bit 0x100000000000000 from
                // field 46 combined with the details and view-model bits.
                if ((dirtyFlags & 0x2100000000024L) != 0 && dataDetails != null) {
                    dataDetailsTalents = dataDetails.getTalents();
                } else {
                    dataDetailsTalents = null;
                }
                // When hidden, the production company label and value become 4, View.INVISIBLE,
                // rather than GONE, so they keep their space in the layout. Production credits
                // below do the same.
                if ((dirtyFlags & 0x2008000000024L) != 0
                        && ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideProductionCompany() : null)) {
                    productionCompanyVisibility = 4;
                } else {
                    productionCompanyVisibility = 0;
                }
                if ((dirtyFlags & 0x2000004000024L) != 0 && dataDetails != null) {
                    dataDetailsProductTypeLabel = dataDetails.getProductTypeLabel();
                } else {
                    dataDetailsProductTypeLabel = null;
                }
                if ((dirtyFlags & 0x2000040000024L) != 0 && dataDetails != null) {
                    dataDetailsTimeLabel = dataDetails.getTimeLabel();
                } else {
                    dataDetailsTimeLabel = null;
                }
                if ((dirtyFlags & 0x2200000000024L) != 0
                        && ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideCrew() : null)) {
                    crewVisibility = 8;
                } else {
                    crewVisibility = 0;
                }
                if ((dirtyFlags & 0x2000002000024L) != 0 && dataDetails != null) {
                    dataDetailsId = dataDetails.getId();
                } else {
                    dataDetailsId = null;
                }
                if ((dirtyFlags & 0x2000200000024L) != 0
                        && ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideGenre() : null)) {
                    genreVisibility = 8;
                } else {
                    genreVisibility = 0;
                }
                if ((dirtyFlags & 0x2000100000024L) != 0 && dataDetails != null) {
                    dataDetailsGenreLabel = dataDetails.getGenreLabel();
                } else {
                    dataDetailsGenreLabel = null;
                }
                if ((dirtyFlags & 0x2000400000024L) != 0 && dataDetails != null) {
                    dataDetailsGenre = dataDetails.getGenre();
                } else {
                    dataDetailsGenre = null;
                }
                if ((dirtyFlags & 0x2000008000024L) != 0 && dataDetails != null) {
                    dataDetailsProductType = dataDetails.getProductType();
                } else {
                    dataDetailsProductType = null;
                }
                if ((dirtyFlags & 0x2400000000024L) != 0 && dataDetails != null) {
                    dataDetailsCrew = dataDetails.getCrew();
                } else {
                    dataDetailsCrew = null;
                }
                if ((dirtyFlags & 0x2000001000024L) != 0 && dataDetails != null) {
                    dataDetailsTitleIDLabel = dataDetails.getTitleIDLabel();
                } else {
                    dataDetailsTitleIDLabel = null;
                }
                if ((dirtyFlags & 0x2000020000024L) != 0 && dataDetails != null) {
                    dataDetailsAirDate = dataDetails.getAirDate();
                } else {
                    dataDetailsAirDate = null;
                }
                // Synopsis and cast follow the same hidden-to-GONE rule as the snipes above. Each
                // has its own bit, so toggling one does not touch the other's views.
                long hideSynopsisDirty = dirtyFlags & 0x2020000000024L;
                if (hideSynopsisDirty != 0) {
                    boolean dataDetailsHideSynopsis = ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideSynopsis() : null);
                    if (hideSynopsisDirty != 0) {
                        dirtyFlags |= dataDetailsHideSynopsis ? 2305843009213693952L : 1152921504606846976L;
                    }
                    synopsisVisibility = dataDetailsHideSynopsis ? 8 : 0;
                } else {
                    synopsisVisibility = 0;
                }
                long hideCastDirty = dirtyFlags & 0x2080000000024L;
                if (hideCastDirty != 0) {
                    boolean dataDetailsHideCast = ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideCast() : null);
                    if (hideCastDirty != 0) {
                        dirtyFlags |= dataDetailsHideCast ? 576460752303423488L : 288230376151711744L;
                    }
                    castVisibility = dataDetailsHideCast ? 8 : 0;
                } else {
                    castVisibility = 0;
                }
                if ((dirtyFlags & 0x3000000000024L) != 0 && dataDetails != null) {
                    dataDetailsProductionCredits = dataDetails.getProductionCredits();
                } else {
                    dataDetailsProductionCredits = null;
                }
                if ((dirtyFlags & 0x2004000000024L) != 0 && dataDetails != null) {
                    dataDetailsProductionCompanyLabel = dataDetails.getProductionCompanyLabel();
                } else {
                    dataDetailsProductionCompanyLabel = null;
                }
                if ((dirtyFlags & 0x2002000000024L) != 0 && dataDetails != null) {
                    dataDetailsThemes = dataDetails.getThemes();
                } else {
                    dataDetailsThemes = null;
                }
                if ((dirtyFlags & 0x2000010000024L) != 0 && dataDetails != null) {
                    dataDetailsDateLabel = dataDetails.getDateLabel();
                } else {
                    dataDetailsDateLabel = null;
                }
                if ((dirtyFlags & 0x2000080000024L) != 0 && dataDetails != null) {
                    dataDetailsRunningTime = dataDetails.getRunningTime();
                } else {
                    dataDetailsRunningTime = null;
                }
                if ((dirtyFlags & 0x2040000000024L) != 0 && dataDetails != null) {
                    dataDetailsSynopsis = dataDetails.getSynopsis();
                } else {
                    dataDetailsSynopsis = null;
                }
                // Hidden production credits also get 4 (INVISIBLE), not 8, keeping the table's
                // space.
                productionCreditsVisibility = (dirtyFlags & 0x2800000000024L) != 0
                        && ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideProductionCredits() : null) ? 4
                        : 0;
                if ((dirtyFlags & 0x2010000000024L) != 0 && dataDetails != null) {
                    dataDetailsProductionCompany = dataDetails.getProductionCompany();
                } else {
                    dataDetailsProductionCompany = null;
                }
                // This test is the inverse of the others: themes become visible unless both the
                // themes bits are set and getHideThemes is true, in which case they keep the 8
                // assigned earlier.
                if ((dirtyFlags & 0x2001000000024L) == 0
                        || !ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideThemes() : null)) {
                    themesVisibility = 0;
                }
                if ((dirtyFlags & 0x2000800000024L) != 0 && dataDetails != null) {
                    dataDetailsThemesLabel = dataDetails.getThemesLabel();
                } else {
                    dataDetailsThemesLabel = null;
                }
            } else {
                // Reached when none of the details bits is set. These defaults are never written
                // to a view, because every details setter below uses a mask whose extra bits all
                // lie inside the block's mask, so that setter would have entered the block.
                dataDetailsTalents = null;
                productionCompanyVisibility = 0;
                themesVisibility = 0;
                dataDetailsThemesLabel = null;
                productionCreditsVisibility = 0;
                dataDetailsProductTypeLabel = null;
                dataDetailsTimeLabel = null;
                crewVisibility = 0;
                dataDetailsId = null;
                genreVisibility = 0;
                dataDetailsGenreLabel = null;
                dataDetailsGenre = null;
                dataDetailsProductType = null;
                dataDetailsCrew = null;
                dataDetailsTitleIDLabel = null;
                dataDetailsAirDate = null;
                synopsisVisibility = 0;
                castVisibility = 0;
                dataDetailsProductionCredits = null;
                dataDetailsProductionCompanyLabel = null;
                dataDetailsThemes = null;
                dataDetailsDateLabel = null;
                dataDetailsRunningTime = null;
                dataDetailsSynopsis = null;
                dataDetailsProductionCompany = null;
            }
            // Progress defaults to 0 when its bit is clear or the view model is null.
            if ((dirtyFlags & 0x2000000010004L) != 0 && data != null) {
                dataProgress = data.getProgress();
            } else {
                dataProgress = 0;
            }
        } else {
            // Reached only when nothing but 0x2 or 0x40 is set. No setter below fires in that
            // case, so these defaults exist only to give every local a value.
            dataIsInPlaylist = null;
            dataCurrentTitle = null;
            downloadVisibility = 0;
            playVisibility = 0;
            dataMargin = 0;
            newSnipeVisibility = 0;
            nonfinalCutSnipeVisibility = 0;
            onlineCutSnipeVisibility = 0;
            otherVersionsSnipeVisibility = 0;
            watchedSnipeVisibility = 0;
            dataProgress = 0;
            dataExtrasTitle = null;
            dataExtrasExtras = null;
            dataImageURL = null;
            synopsisVisibility = 0;
            productionCreditsVisibility = 0;
            extrasVisibility = 0;
            crewVisibility = 0;
            castVisibility = 0;
            genreVisibility = 0;
            productionCompanyVisibility = 0;
            themesVisibility = 0;
            dataDetailsTalents = null;
            dataDetailsCrew = null;
            dataDetailsProductionCredits = null;
            dataDetailsDateLabel = null;
            dataDetailsAirDate = null;
            dataEpisodeName = null;
            dataDetailsGenreLabel = null;
            dataDetailsGenre = null;
            dataDetailsTitleIDLabel = null;
            dataDetailsId = null;
            dataDetailsProductTypeLabel = null;
            dataDetailsProductType = null;
            dataDetailsProductionCompanyLabel = null;
            dataDetailsProductionCompany = null;
            dataDetailsTimeLabel = null;
            dataDetailsRunningTime = null;
            dataTitleName = null;
            dataDetailsSynopsis = null;
            dataDetailsThemesLabel = null;
            dataDetailsThemes = null;
            dataVersion = null;
        }
        // Only the full-rebind bit attaches the click wrappers. They are final fields that never
        // change, so attaching them on a full pass is enough.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            this.btnAddRemoveGoToSeason.setOnClickListener(mCallback35);
            this.btnDownload.setOnClickListener(mCallback36);
            this.btnPlayEpisodeTitleDetails.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x2000000100014L) != 0) {
            // Two different adapter overloads bind the add/remove and download buttons. The first
            // also takes the playlist flag, so its mask adds that flag's bit 0x100000.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelButton(this.btnAddRemoveGoToSeason, dataCurrentTitle, dataIsInPlaylist);
        }
        if ((dirtyFlags & 0x2000000000014L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelButton(this.btnDownload, dataCurrentTitle);
        }
        if ((dirtyFlags & 0x2000000200004L) != 0) {
            this.btnDownload.setVisibility(downloadVisibility);
        }
        // One hidden flag drives three views: the play button, the play icon and the progress bar
        // all take playVisibility.
        if ((dirtyFlags & 0x2000000008004L) != 0) {
            this.btnPlayEpisodeTitleDetails.setVisibility(playVisibility);
            this.ivPlayIconEpisodeTitleDetails.setVisibility(playVisibility);
            this.pbScreenerEpisodeTitleDetails.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x2000000002004L) != 0) {
            // The margin from getMargin is applied to the new-release snipe whenever field 55's
            // bit 0x2000 is set. This is separate from that snipe's visibility, which uses 0x4000.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setLayoutMargin(this.ivNewSnipe, dataMargin);
        }
        if ((dirtyFlags & 0x2000000004004L) != 0) {
            this.ivNewSnipe.setVisibility(newSnipeVisibility);
        }
        if ((dirtyFlags & 0x2000000001004L) != 0) {
            this.ivNonfinalCutSnipe.setVisibility(nonfinalCutSnipeVisibility);
        }
        if ((dirtyFlags & 0x2000000000804L) != 0) {
            this.ivOnlineCutSnipe.setVisibility(onlineCutSnipeVisibility);
        }
        if ((dirtyFlags & 0x2000000000404L) != 0) {
            this.ivOtherVersionsSnipe.setVisibility(otherVersionsSnipeVisibility);
        }
        if ((dirtyFlags & 0x2000000000104L) != 0) {
            // The thumbnail URL is handed to the custom adapter. A null URL, which comes from a
            // null view model, is passed on as is.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setImageUrl(this.ivThumbnailEpisodeTitleDetails, dataImageURL);
        }
        if ((dirtyFlags & 0x2000000000204L) != 0) {
            this.ivWatchedSnipe.setVisibility(watchedSnipeVisibility);
        }
        if ((dirtyFlags & 0x200000080008dL) != 0) {
            // The RecyclerView receives the list, the extras title and the activity together. A
            // change to any of them rebinds it through the same mask, which includes 0x80 for the
            // activity.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindRecyclerViewExtras(this.mboundView30, dataExtrasExtras, dataExtrasTitle, activity);
        }
        if ((dirtyFlags & 0x2000000010004L) != 0) {
            // The progress bar's value comes from getProgress and is set separately from the bar's
            // visibility.
            this.pbScreenerEpisodeTitleDetails.setProgress(dataProgress);
        }
        if ((dirtyFlags & 0x2080000000024L) != 0) {
            this.rlCast.setVisibility(castVisibility);
        }
        if ((dirtyFlags & 0x2200000000024L) != 0) {
            this.rlCrew.setVisibility(crewVisibility);
        }
        if ((dirtyFlags & 0x200000040000cL) != 0) {
            this.rlExtras.setVisibility(extrasVisibility);
        }
        if ((dirtyFlags & 0x2800000000024L) != 0) {
            this.rlProductionCredits.setVisibility(productionCreditsVisibility);
        }
        if ((dirtyFlags & 0x2020000000024L) != 0) {
            this.rlSynopsis.setVisibility(synopsisVisibility);
        }
        if ((dirtyFlags & 0x2100000000024L) != 0) {
            // Cast goes through setItems, while crew and production credits share setCrew. Each
            // gets the list read above, or null when the details object is missing.
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setItems(this.tlCast, dataDetailsTalents);
        }
        if ((dirtyFlags & 0x2400000000024L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setCrew(this.tlCrew, dataDetailsCrew);
        }
        if ((dirtyFlags & 0x3000000000024L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setCrew(this.tlProductionCredits, dataDetailsProductionCredits);
        }
        if ((dirtyFlags & 0x2000010000024L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same label does not disturb the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAirDateEpisodeTitleDetails, dataDetailsDateLabel);
        }
        if ((dirtyFlags & 0x2000020000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAirDateValueEpisodeTitleDetails, dataDetailsAirDate);
        }
        if ((dirtyFlags & 0x2000000040004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEpisodeNameEpisodeTitleDetails, dataEpisodeName);
        }
        if ((dirtyFlags & 0x2000100000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenreEpisodeTitleDetails, dataDetailsGenreLabel);
        }
        if ((dirtyFlags & 0x2000200000024L) != 0) {
            // The genre label and its value are shown or hidden together from the single hideGenre
            // flag.
            this.tvGenreEpisodeTitleDetails.setVisibility(genreVisibility);
            this.tvGenreEpisodeValueTitleDetails.setVisibility(genreVisibility);
        }
        if ((dirtyFlags & 0x2000400000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenreEpisodeValueTitleDetails, dataDetailsGenre);
        }
        if ((dirtyFlags & 0x2000001000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdEpisodeTitleDetails, dataDetailsTitleIDLabel);
        }
        if ((dirtyFlags & 0x2000002000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdValueEpisodeTitleDetails, dataDetailsId);
        }
        if ((dirtyFlags & 0x2000004000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTypeEpisodeTitleDetails, dataDetailsProductTypeLabel);
        }
        if ((dirtyFlags & 0x2000008000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTypeValueEpisodeTitleDetails, dataDetailsProductType);
        }
        if ((dirtyFlags & 0x2004000000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductionCompany, dataDetailsProductionCompanyLabel);
        }
        if ((dirtyFlags & 0x2008000000024L) != 0) {
            // The production company label and value share one INVISIBLE-or-visible state.
            this.tvProductionCompany.setVisibility(productionCompanyVisibility);
            this.tvProductionCompanyValue.setVisibility(productionCompanyVisibility);
        }
        if ((dirtyFlags & 0x2010000000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductionCompanyValue, dataDetailsProductionCompany);
        }
        if ((dirtyFlags & 0x2000040000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunningTimeEpisodeTitleDetails, dataDetailsTimeLabel);
        }
        if ((dirtyFlags & 0x2000080000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunningTimeValueEpisodeTitleDetails, dataDetailsRunningTime);
        }
        if ((dirtyFlags & 0x2000000020004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesTitleNameEpisodeTitleDetails, dataTitleName);
        }
        if ((dirtyFlags & 0x2040000000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSynopsis, dataDetailsSynopsis);
        }
        if ((dirtyFlags & 0x2000800000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThemesEpisodeTitleDetails, dataDetailsThemesLabel);
        }
        if ((dirtyFlags & 0x2001000000024L) != 0) {
            // The themes label and value share themesVisibility, including the 8 kept from the
            // start of the pass.
            this.tvThemesEpisodeTitleDetails.setVisibility(themesVisibility);
            this.tvThemesEpisodeValueTitleDetails.setVisibility(themesVisibility);
        }
        if ((dirtyFlags & 0x2002000000024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThemesEpisodeValueTitleDetails, dataDetailsThemes);
        }
        if ((dirtyFlags & 0x2000000080004L) != 0) {
            // The versions text is the last view written, and it depends only on the view model's
            // getVersion bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionsEpisodeTitleDetails, dataVersion);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Called by the click wrappers with the source id they were given in the constructor. Ids
        // other than 1 to 3 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback callback = mCallback;
                // A click that arrives while no callback is set is dropped without error.
                if (callback != null) {
                    callback.onPlayButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback callback_1 = mCallback;
                if (callback_1 != null) {
                    callback_1.onAddRemoveGoToSeasonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback callback_2 = mCallback;
                if (callback_2 != null) {
                    callback_2.onDownloadButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both flag words start with every bit set. The constructor's invalidateAll resets them to the
     * single full-rebind bit and zero before any binding pass runs.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
