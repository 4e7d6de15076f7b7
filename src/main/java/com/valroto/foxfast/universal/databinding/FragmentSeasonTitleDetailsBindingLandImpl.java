/*
 * Connects one inflated layout to a SeasonTitleDetailsViewModel, an EpisodesModel, a MainActivity
 * and two click callbacks through the AndroidX data binding library. Setters and observable change
 * notifications never touch views themselves: they OR bits into mDirtyFlags under a lock and ask
 * for a rebind. executeBindings later takes and clears those bits in one step, and refreshes only
 * the views whose bit mask overlaps them. Nested observables reached through the view model
 * (episodes, extras, the extras title, the current title and details) are re-registered each time
 * their parent is re-read, so their own notifications reach onFieldChange under local ids 2, 5, 1,
 * 6 and 7. Four click listeners built in the constructor route button and checkbox taps into
 * _internalCallbackOnClick, which reads the callback fields at tap time.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valroto.foxfast.universal.R;

/**
 * Implements the click Listener interface so that each of the four OnClickListener objects built
 * in the constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class FragmentSeasonTitleDetailsBindingLandImpl extends FragmentSeasonTitleDetailsBinding implements com.valroto.foxfast.universal.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included sub-layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that carry an id but no binding expression fixed slots 32 to 44 in the bindings
     * array. For example, R.id.ll_crew_production_season_details lands in slot 42, which the
     * private constructor casts to a LinearLayout. Slots 0 to 31 are filled from the layout's own
     * binding markers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_season_thumbnail_image, 32);
        sViewsWithIds.put(R.id.ll_genre_and_theme, 33);
        sViewsWithIds.put(R.id.rl_genre, 34);
        sViewsWithIds.put(R.id.rl_checkbox, 35);
        sViewsWithIds.put(R.id.tv_show_only_available, 36);
        sViewsWithIds.put(R.id.rl_episodes, 37);
        sViewsWithIds.put(R.id.tv_episodes_label, 38);
        sViewsWithIds.put(R.id.tv_extras_label, 39);
        sViewsWithIds.put(R.id.tv_synopsis_season_label, 40);
        sViewsWithIds.put(R.id.tv_cast_label_season_details, 41);
        sViewsWithIds.put(R.id.ll_crew_production_season_details, 42);
        sViewsWithIds.put(R.id.tv_crew_label_season_details, 43);
        sViewsWithIds.put(R.id.tv_production_credit_label_season_details, 44);
    }
    /**
     * One bit per source of change: bits 0 to 7 follow the eight observable objects, 8 to 10 the
     * plain variables, 11 to 43 single properties, and bit 44 means rebind everything. Every read
     * and write happens inside synchronized(this), because setters and observable notifications
     * may run on other threads than executeBindings. The -1 start value never reaches
     * executeBindings, since the constructor's invalidateAll replaces it with bit 44 alone.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Kept here rather than in the base class; executeBindings fills this list from
     * data.episodes.episodes and mboundView23 from data.extras.
     */
    @Nullable
    private final androidx.recyclerview.widget.RecyclerView mboundView21;
    @Nullable
    private final androidx.recyclerview.widget.RecyclerView mboundView23;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each listener is bound to one view in executeBindings: mCallback8 to the season selector
     * button, mCallback9 to add/remove, mCallback10 to download and mCallback11 to the checkbox.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root view and returns a 45-element array, one slot per bound or
     * id-carrying view. The slot count must cover the highest slot index used, 44.
     */
    public FragmentSeasonTitleDetailsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the base class is the number of local observable ids that onFieldChange
     * handles, 0 to 7. The null arguments leave those base-class view fields unset in this
     * binding, so any code that reads them here must handle null.
     */
    private FragmentSeasonTitleDetailsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[20]
            , null
            , null
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[33]
            , null
            , null
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[24]
            , null
            , null
            , null
            , (android.widget.TableLayout) bindings[27]
            , (android.widget.TableLayout) bindings[29]
            , (android.widget.TableLayout) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag that mapBindings read to find each bound view, so the tag no longer holds
        // a binding marker once the views are wired.
        this.btnAddRemoveSeasonDetails.setTag(null);
        this.btnDownload.setTag(null);
        this.btnSelectSeason.setTag(null);
        this.checkbox.setTag(null);
        this.ivThumbnailSeasonTitleDetails.setTag(null);
        // The root FrameLayout sits in slot 0; it has no public field, so it is held here only to
        // clear its tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView21 = (androidx.recyclerview.widget.RecyclerView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (androidx.recyclerview.widget.RecyclerView) bindings[23];
        this.mboundView23.setTag(null);
        this.rlCastSeasonDetails.setTag(null);
        this.rlCrewSeasonDetails.setTag(null);
        this.rlExtrasSeasonDetails.setTag(null);
        this.rlProductionCreditsSeasonDetails.setTag(null);
        this.rlSynopsisSeasonDetails.setTag(null);
        this.tlCastSeasonDetails.setTag(null);
        this.tlCrew.setTag(null);
        this.tlProductionCreditsSeasonDetails.setTag(null);
        this.tvAirDateSeriesDetails.setTag(null);
        this.tvAirDateValueEpisodeTitleDetails.setTag(null);
        this.tvGenreSeriesDetails.setTag(null);
        this.tvGenreSeriesValueTitleDetails.setTag(null);
        this.tvIdSeriesTitleDetails.setTag(null);
        this.tvIdSeriesValueTitleDetails.setTag(null);
        this.tvProductTypeSeriesDetails.setTag(null);
        this.tvProductTypeValueSeriesTitleDetails.setTag(null);
        this.tvProductionCompany.setTag(null);
        this.tvProductionCompanyValue.setTag(null);
        this.tvRunningTimeSeriesDetails.setTag(null);
        this.tvRunningTimeValueSeriesTitleDetails.setTag(null);
        this.tvSeriesName.setTag(null);
        this.tvSynopsisSeasonDetails.setTag(null);
        this.tvThemesEpisodeValueTitleDetails.setTag(null);
        this.tvThemesSeriesDetails.setTag(null);
        // Stores this binding in the root view's tag, which lets the library find the binding
        // again from the root view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1
        // selects a season, 2 is add/remove, 3 is download and 4 is the checkbox.
        mCallback8 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.valroto.foxfast.universal.generated.callback.OnClickListener(this, 3);
        // Runs only after every field above is set, so the first bind it schedules sees fully
        // built views and listeners.
        invalidateAll();
    }

    /**
     * Setting bit 44 alone is enough to refresh every view: every mask tested in executeBindings
     * includes 0x100000000000, and bit 44 is also the only bit that attaches the click listeners.
     * The assignment drops any finer bits already pending, which bit 44 covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting, whether from a setter, a field notification or
     * invalidateAll; executeBindings zeroes the flags when it starts, so this turns false as soon
     * as a bind begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a numeric variable id to its typed setter, casting the value, so a value of the wrong
     * type for a known id throws ClassCastException. Both 37 and 20 take a
     * SeasonTitleDetailsViewModel but go to different setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setHandlerSeason((com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel) variable);
        }
        else if (2 == variableId) {
            setActivity((com.valroto.foxfast.universal.activities.MainActivity) variable);
        }
        else if (11 == variableId) {
            setCallbackSeason((com.valroto.foxfast.universal.callbacks.SeasonCallback) variable);
        }
        else if (20 == variableId) {
            setData((com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel) variable);
        }
        else if (30 == variableId) {
            setEpisodesModel((com.valroto.foxfast.universal.model.EpisodesModel) variable);
        }
        else if (13 == variableId) {
            setCheckBoxCallback((com.valroto.foxfast.universal.callbacks.CheckboxCallback) variable);
        }
        else {
            // Unknown ids change nothing and return false, which lets a caller tell that this
            // binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit, no registration and no rebind follow, and
     * executeBindings never reads mHandlerSeason, so setting it changes no view.
     */
    @Override
    public void setHandlerSeason(@Nullable com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel HandlerSeason) {
        this.mHandlerSeason = HandlerSeason;
    }
    /**
     * Sets bit 0x100, which sits in the episodes mask 0x10000000090c and the extras mask
     * 0x10000004012a, so a new activity re-runs both recycler-view adapters with it.
     * notifyPropertyChanged(2) tells anyone observing this binding that variable id 2 changed.
     */
    @Override
    public void setActivity(@Nullable com.valroto.foxfast.universal.activities.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears in no mask in executeBindings, so no view is rebound. This is enough
     * because _internalCallbackOnClick reads mCallbackSeason at tap time, so a new callback takes
     * effect on the next tap.
     */
    @Override
    public void setCallbackSeason(@Nullable com.valroto.foxfast.universal.callbacks.SeasonCallback CallbackSeason) {
        this.mCallbackSeason = CallbackSeason;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * updateRegistration(3, Data) drops any listener on the previous view model and listens to the
     * new one under local id 3, so its notifications reach onChangeData. Bit 0x8 is part of every
     * data-derived mask, so one call re-reads every data property on the next bind; a null Data
     * leaves every local at its default, which clears texts and makes every hide-driven section
     * VISIBLE.
     */
    @Override
    public void setData(@Nullable com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel Data) {
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Registers the model under local id 4 and sets bit 0x10. That bit is outside the big data
     * mask 0x1ffffffef9ee and is handled only by the separate shouldFilter check, so this setter
     * refreshes the checkbox alone.
     */
    @Override
    public void setEpisodesModel(@Nullable com.valroto.foxfast.universal.model.EpisodesModel EpisodesModel) {
        updateRegistration(4, EpisodesModel);
        this.mEpisodesModel = EpisodesModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Like setCallbackSeason, bit 0x400 is in no mask; the checkbox listener reads
     * mCheckBoxCallback when tapped.
     */
    @Override
    public void setCheckBoxCallback(@Nullable com.valroto.foxfast.universal.callbacks.CheckboxCallback CheckBoxCallback) {
        this.mCheckBoxCallback = CheckBoxCallback;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The library calls this with the local id given to updateRegistration and the property id
     * from the observable's notification. A true result means the change matters and a rebind is
     * scheduled; false means it is ignored. Local ids 0 to 7 must match the ids used in
     * updateRegistration calls.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerSeason((com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeDataExtrasTitle((com.valroto.foxfast.universal.model.Title) object, fieldId);
            case 2 :
                return onChangeDataEpisodes((com.valroto.foxfast.universal.model.EpisodesModel) object, fieldId);
            case 3 :
                return onChangeData((com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel) object, fieldId);
            case 4 :
                return onChangeEpisodesModel((com.valroto.foxfast.universal.model.EpisodesModel) object, fieldId);
            case 5 :
                return onChangeDataExtras((com.valroto.foxfast.universal.model.ExtrasModel) object, fieldId);
            case 6 :
                return onChangeDataCurrentTitle((com.valroto.foxfast.universal.model.Title) object, fieldId);
            case 7 :
                return onChangeDataDetails((com.valroto.foxfast.universal.model.DetailsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object notification; any other property of this object is ignored.
     */
    private boolean onChangeHandlerSeason(com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel HandlerSeason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in the extras list mask 0x10000004012a, so a whole-object change of the extras
     * title re-runs bindRecyclerViewExtras with the same title object.
     */
    private boolean onChangeDataExtrasTitle(com.valroto.foxfast.universal.model.Title DataExtrasTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets the same bit 0x4 that a change of data.episodes sets. Property 29 sets 0x800,
     * which belongs only to mask 0x10000000090c, so a new inner episode list re-reads
     * data.episodes and rebinds just the episode RecyclerView.
     */
    private boolean onChangeDataEpisodes(com.valroto.foxfast.universal.model.EpisodesModel DataEpisodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id sets the bit that guards the view or views using it. Worked example: id 52
     * sets 0x1000, so in executeBindings only mask 0x100000001008 matches and setImageUrl runs,
     * while the series name (mask 0x100000002008) and every details view (0x1ffffff80088) are
     * skipped because their masks share no bit with 0x1000.
     */
    private boolean onChangeData(com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 88 sets bit 0x10000, which is in the shouldFilter mask 0x100000010010 only, so just
     * the checkbox state is rebound.
     */
    private boolean onChangeEpisodesModel(com.valroto.foxfast.universal.model.EpisodesModel EpisodesModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 43 sets 0x20000 for the extras section's visibility, property 33 sets 0x40000 for
     * the extras list, and property 94 sets 0x2, the bit that also marks a changed extras title.
     */
    private boolean onChangeDataExtras(com.valroto.foxfast.universal.model.ExtrasModel DataExtras, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in mask 0x100000000048 only, so a change of the current title rebinds the
     * add/remove and download buttons and nothing else.
     */
    private boolean onChangeDataCurrentTitle(com.valroto.foxfast.universal.model.Title DataCurrentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every details property has its own bit, from 0x80000 up to 0x80000000000, so a single change
     * rewrites one text or one visibility. Example: property 41 sets 0x4000000000; of the details
     * masks only 0x104000000088 contains it, so only the cast section's visibility is recomputed.
     * Id 0 sets 0x80, which all details masks share.
     */
    private boolean onChangeDataDetails(com.valroto.foxfast.universal.model.DetailsModel DataDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads values in dependency order, view model then nested objects then their properties, and
     * writes to views afterwards. Each read and each write is guarded by a mask: the bits of that
     * value, of every parent on its path, and bit 44. Values whose guard does not match stay at
     * their null, false or 0 defaults and are never written, so defaults cannot overwrite a view
     * that did not change.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // bind sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so that a setter running on another thread
        // cannot change them halfway through this pass.
        com.valroto.foxfast.universal.activities.MainActivity activity = mActivity;
        com.valroto.foxfast.universal.callbacks.SeasonCallback callbackSeason = mCallbackSeason;
        com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel data = mData;
        com.valroto.foxfast.universal.model.EpisodesModel episodesModel = mEpisodesModel;
        java.lang.String dataSeriesName = null;
        com.valroto.foxfast.universal.model.EpisodesModel dataEpisodes = null;
        java.util.List<com.valroto.foxfast.universal.model.Title> dataEpisodesEpisodes = null;
        java.lang.String dataImageURL = null;
        int dataHiddenDownloadButtonGONEVISIBLE = 0;
        com.valroto.foxfast.universal.model.ExtrasModel dataExtras = null;
        java.util.List<com.valroto.foxfast.universal.model.Asset> dataExtrasExtras = null;
        com.valroto.foxfast.universal.model.Title dataExtrasTitle = null;
        int dataExtrasHideExtrasGONEVISIBLE = 0;
        java.lang.String dataSeasonNumber = null;
        com.valroto.foxfast.universal.model.Title currentTitle = null;
        com.valroto.foxfast.universal.model.DetailsModel dataDetails = null;
        java.util.List<com.valroto.foxfast.universal.model.TitleTalent> dataDetailsTalents = null;
        int dataDetailsHideProductionCompanyINVISIBLEVISIBLE = 0;
        java.lang.String dataDetailsProductTypeLabel = null;
        java.lang.String dataDetailsTimeLabel = null;
        int dataDetailsHideCrewGONEVISIBLE = 0;
        java.lang.String dataDetailsId = null;
        int dataDetailsHideGenreGONEVISIBLE = 0;
        java.lang.String dataDetailsGenreLabel = null;
        java.lang.String dataDetailsGenre = null;
        java.lang.String dataDetailsProductType = null;
        java.util.List dataDetailsCrew = null;
        java.lang.String dataDetailsTitleIDLabel = null;
        java.lang.String dataDetailsAirDate = null;
        int dataDetailsHideSynopsisGONEVISIBLE = 0;
        int dataDetailsHideCastGONEVISIBLE = 0;
        java.util.List dataDetailsProductionCredits = null;
        java.lang.String dataDetailsProductionCompanyLabel = null;
        java.lang.String dataDetailsThemes = null;
        java.lang.String dataDetailsDateLabel = null;
        java.lang.String dataDetailsRunningTime = null;
        java.lang.String dataDetailsSynopsis = null;
        int dataDetailsHideProductionCreditsINVISIBLEVISIBLE = 0;
        java.lang.String dataDetailsProductionCompany = null;
        int dataDetailsHideThemesGONEVISIBLE = 0;
        java.lang.String dataDetailsThemesLabel = null;
        boolean episodesModelShouldFilter = false;

        // This mask covers everything read through data but leaves out bits 0, 4, 9, 10 and 16, so
        // a change only to the handler, the episodes model, either callback or shouldFilter skips
        // every read in this block.
        if ((dirtyFlags & 0x1ffffffef9eeL) != 0) {

            if ((dirtyFlags & 0x100000002008L) != 0) {
                    if (data != null) {
                        // read data.seriesName
                        dataSeriesName = data.getSeriesName();
                    }
            }
            // Bit 0x100 from setActivity is in this mask because the episode list has to be passed
            // to the adapter together with the activity.
            if ((dirtyFlags & 0x10000000090cL) != 0) {
                    if (data != null) {
                        // read data.episodes
                        dataEpisodes = data.getEpisodes();
                    }
                    // Runs even when dataEpisodes is null: the previous episodes model stops
                    // reporting to local id 2, and a new non-null one starts, so notifications
                    // from the model the view model holds now are the only ones that arrive.
                    updateRegistration(2, dataEpisodes);

                    if (dataEpisodes != null) {
                        // read data.episodes.episodes
                        dataEpisodesEpisodes = dataEpisodes.getEpisodes();
                    }
            }
            if ((dirtyFlags & 0x100000001008L) != 0) {
                    if (data != null) {
                        // read data.imageURL
                        dataImageURL = data.getImageURL();
                    }
            }
            // safeUnbox turns a null Boolean, or a null view model, into false, so by default the
            // download button is VISIBLE.
            if ((dirtyFlags & 0x100000008008L) != 0) {
                    // read data.hiddenDownloadButton
                    boolean dataHiddenDownloadButton = androidx.databinding.ViewDataBinding.safeUnbox(data != null ? data.getHiddenDownloadButton() : null);
            if((dirtyFlags & 0x100000008008L) != 0) {
                if(dataHiddenDownloadButton) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
                // GONE removes the button from layout entirely rather than keeping its space.
                dataHiddenDownloadButtonGONEVISIBLE = ((dataHiddenDownloadButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The outer mask gathers every bit that needs data.extras: 0x2 title, 0x8 data, 0x20
            // extras, 0x100 activity, 0x20000 hideExtras and 0x40000 extras list.
            if ((dirtyFlags & 0x10000006012aL) != 0) {
                    if (data != null) {
                        // read data.extras
                        dataExtras = data.getExtras();
                    }
                    // Keeps the extras model registered under local id 5, so its hideExtras,
                    // extras-list and title notifications reach onChangeDataExtras.
                    updateRegistration(5, dataExtras);

                    // The list and the title are read together because bindRecyclerViewExtras
                    // takes both, so a change to either must pass the other too.
                    if ((dirtyFlags & 0x10000004012aL) != 0) {
                        if (dataExtras != null) {
                            // read data.extras.extras
                            dataExtrasExtras = dataExtras.getExtras();
                            // read data.extras.title
                            dataExtrasTitle = dataExtras.getTitle();
                        }
                        // Registers the extras title under local id 1; a null title clears the
                        // earlier registration.
                        updateRegistration(1, dataExtrasTitle);
                    }
                    // A null extras model or a null flag counts as false, so the extras section is
                    // shown.
                    if ((dirtyFlags & 0x100000020028L) != 0) {
                        // read data.extras.hideExtras
                        boolean dataExtrasHideExtras = androidx.databinding.ViewDataBinding.safeUnbox(dataExtras != null ? dataExtras.getHideExtras() : null);
                if((dirtyFlags & 0x100000020028L) != 0) {
                    if(dataExtrasHideExtras) {
                                dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x2000000000000000L;
                    }
                }
                        dataExtrasHideExtrasGONEVISIBLE = ((dataExtrasHideExtras) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            }
            if ((dirtyFlags & 0x100000004008L) != 0) {
                    if (data != null) {
                        // read data.seasonNumber
                        dataSeasonNumber = data.getSeasonNumber();
                    }
            }
            // Both buttons that show the current title depend on it, and registering it under
            // local id 6 makes its whole-object notifications reach onChangeDataCurrentTitle.
            if ((dirtyFlags & 0x100000000048L) != 0) {
                    if (data != null) {
                        // read data.currentTitle
                        currentTitle = data.getCurrentTitle();
                    }
                    updateRegistration(6, currentTitle);
            }
            // Any bit from 0x80000 through 0x80000000000, plus 0x80 and 0x8, needs the details
            // object, so it is fetched once here and shared by every read below.
            if ((dirtyFlags & 0x1ffffff80088L) != 0) {
                    if (data != null) {
                        // read data.details
                        dataDetails = data.getDetails();
                    }
                    // Local id 7 feeds onChangeDataDetails, which owns the 25 per-property bits
                    // tested in the reads below.
                    updateRegistration(7, dataDetails);

                    if ((dirtyFlags & 0x108000000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.talents
                            dataDetailsTalents = dataDetails.getTalents();
                        }
                    }
                    // Unlike most hide flags here, this one maps true to INVISIBLE, so the
                    // production company label and value keep their space in the layout while
                    // hidden.
                    if ((dirtyFlags & 0x100400000088L) != 0) {
                        // read data.details.hideProductionCompany
                        boolean dataDetailsHideProductionCompany = androidx.databinding.ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideProductionCompany() : null);
                if((dirtyFlags & 0x100400000088L) != 0) {
                    if(dataDetailsHideProductionCompany) {
                                dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x8000000000000L;
                    }
                }
                        dataDetailsHideProductionCompanyINVISIBLEVISIBLE = ((dataDetailsHideProductionCompany) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x100000200088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.productTypeLabel
                            dataDetailsProductTypeLabel = dataDetails.getProductTypeLabel();
                        }
                    }
                    if ((dirtyFlags & 0x100002000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.timeLabel
                            dataDetailsTimeLabel = dataDetails.getTimeLabel();
                        }
                    }
                    // A null details object or flag yields false, so the crew section stays
                    // VISIBLE.
                    if ((dirtyFlags & 0x110000000088L) != 0) {
                        // read data.details.hideCrew
                        boolean dataDetailsHideCrew = androidx.databinding.ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideCrew() : null);
                if((dirtyFlags & 0x110000000088L) != 0) {
                    if(dataDetailsHideCrew) {
                                dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x80000000000000L;
                    }
                }
                        dataDetailsHideCrewGONEVISIBLE = ((dataDetailsHideCrew) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x100000100088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.id
                            dataDetailsId = dataDetails.getId();
                        }
                    }
                    // One value drives both the genre label and the genre value views, so they
                    // always hide and show together.
                    if ((dirtyFlags & 0x100010000088L) != 0) {
                        // read data.details.hideGenre
                        boolean dataDetailsHideGenre = androidx.databinding.ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideGenre() : null);
                if((dirtyFlags & 0x100010000088L) != 0) {
                    if(dataDetailsHideGenre) {
                                dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x800000000000000L;
                    }
                }
                        dataDetailsHideGenreGONEVISIBLE = ((dataDetailsHideGenre) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x100008000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.genreLabel
                            dataDetailsGenreLabel = dataDetails.getGenreLabel();
                        }
                    }
                    if ((dirtyFlags & 0x100020000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.genre
                            dataDetailsGenre = dataDetails.getGenre();
                        }
                    }
                    if ((dirtyFlags & 0x100000400088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.productType
                            dataDetailsProductType = dataDetails.getProductType();
                        }
                    }
                    if ((dirtyFlags & 0x120000000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.crew
                            dataDetailsCrew = dataDetails.getCrew();
                        }
                    }
                    if ((dirtyFlags & 0x100000080088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.titleIDLabel
                            dataDetailsTitleIDLabel = dataDetails.getTitleIDLabel();
                        }
                    }
                    if ((dirtyFlags & 0x100001000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.airDate
                            dataDetailsAirDate = dataDetails.getAirDate();
                        }
                    }
                    // True maps to GONE, removing the synopsis section from layout; a null details
                    // object keeps it visible.
                    if ((dirtyFlags & 0x101000000088L) != 0) {
                        // read data.details.hideSynopsis
                        boolean dataDetailsHideSynopsis = androidx.databinding.ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideSynopsis() : null);
                if((dirtyFlags & 0x101000000088L) != 0) {
                    if(dataDetailsHideSynopsis) {
                                dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x800000000000L;
                    }
                }
                        dataDetailsHideSynopsisGONEVISIBLE = ((dataDetailsHideSynopsis) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    // Drives the cast section's visibility, while the cast rows themselves come
                    // from details.talents under a separate mask.
                    if ((dirtyFlags & 0x104000000088L) != 0) {
                        // read data.details.hideCast
                        boolean dataDetailsHideCast = androidx.databinding.ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideCast() : null);
                if((dirtyFlags & 0x104000000088L) != 0) {
                    if(dataDetailsHideCast) {
                                dirtyFlags |= 0x400000000000L;
                    }
                    else {
                                dirtyFlags |= 0x200000000000L;
                    }
                }
                        dataDetailsHideCastGONEVISIBLE = ((dataDetailsHideCast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x180000000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.productionCredits
                            dataDetailsProductionCredits = dataDetails.getProductionCredits();
                        }
                    }
                    if ((dirtyFlags & 0x100200000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.productionCompanyLabel
                            dataDetailsProductionCompanyLabel = dataDetails.getProductionCompanyLabel();
                        }
                    }
                    if ((dirtyFlags & 0x100100000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.themes
                            dataDetailsThemes = dataDetails.getThemes();
                        }
                    }
                    if ((dirtyFlags & 0x100000800088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.dateLabel
                            dataDetailsDateLabel = dataDetails.getDateLabel();
                        }
                    }
                    if ((dirtyFlags & 0x100004000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.runningTime
                            dataDetailsRunningTime = dataDetails.getRunningTime();
                        }
                    }
                    if ((dirtyFlags & 0x102000000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.synopsis
                            dataDetailsSynopsis = dataDetails.getSynopsis();
                        }
                    }
                    // Maps true to INVISIBLE like hideProductionCompany, so the production credits
                    // section keeps its space when hidden.
                    if ((dirtyFlags & 0x140000000088L) != 0) {
                        // read data.details.hideProductionCredits
                        boolean dataDetailsHideProductionCredits = androidx.databinding.ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideProductionCredits() : null);
                if((dirtyFlags & 0x140000000088L) != 0) {
                    if(dataDetailsHideProductionCredits) {
                                dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x20000000000000L;
                    }
                }
                        dataDetailsHideProductionCreditsINVISIBLEVISIBLE = ((dataDetailsHideProductionCredits) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x100800000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.productionCompany
                            dataDetailsProductionCompany = dataDetails.getProductionCompany();
                        }
                    }
                    // Applied to both the themes value and the themes label, so the pair hides and
                    // shows as one.
                    if ((dirtyFlags & 0x100080000088L) != 0) {
                        // read data.details.hideThemes
                        boolean dataDetailsHideThemes = androidx.databinding.ViewDataBinding.safeUnbox(dataDetails != null ? dataDetails.getHideThemes() : null);
                if((dirtyFlags & 0x100080000088L) != 0) {
                    if(dataDetailsHideThemes) {
                                dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x200000000000000L;
                    }
                }
                        dataDetailsHideThemesGONEVISIBLE = ((dataDetailsHideThemes) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x100040000088L) != 0) {
                        if (dataDetails != null) {
                            // read data.details.themesLabel
                            dataDetailsThemesLabel = dataDetails.getThemesLabel();
                        }
                    }
            }
        }
        // Sits outside the big data block because shouldFilter belongs to the separately set
        // episodes model; a null model leaves the checkbox state false.
        if ((dirtyFlags & 0x100000010010L) != 0) {
                if (episodesModel != null) {
                    // read episodesModel.shouldFilter
                    episodesModelShouldFilter = episodesModel.getShouldFilter();
                }
        }

        // The same current title drives both buttons through one adapter method, so they always
        // refresh together.
        if ((dirtyFlags & 0x100000000048L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelButtonSeason(this.btnAddRemoveSeasonDetails, currentTitle);
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelButtonSeason(this.btnDownload, currentTitle);
        }
        // Only bit 44 attaches the listeners, so they are set once after construction and again
        // only after another invalidateAll; swapping callbacks needs no reattachment because the
        // listeners look them up at tap time.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            this.btnAddRemoveSeasonDetails.setOnClickListener(mCallback9);
            this.btnDownload.setOnClickListener(mCallback10);
            this.btnSelectSeason.setOnClickListener(mCallback8);
            this.checkbox.setOnClickListener(mCallback11);
        }
        // Guarded by the same mask that computed the value above, so the visibility is never set
        // from a default left over from a skipped read.
        if ((dirtyFlags & 0x100000008008L) != 0) {
            this.btnDownload.setVisibility(dataHiddenDownloadButtonGONEVISIBLE);
        }
        // The selector button's content comes from the season number string; a null view model
        // passes null to the adapter.
        if ((dirtyFlags & 0x100000004008L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelButton(this.btnSelectSeason, dataSeasonNumber);
        }
        // Passes the filter state from the episodes model, independent of the season view model.
        if ((dirtyFlags & 0x100000010010L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindViewModelCheckbox(this.checkbox, episodesModelShouldFilter);
        }
        // Image loading runs only when the view model or its imageURL property changed, or on a
        // full rebind.
        if ((dirtyFlags & 0x100000001008L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setImageUrl(this.ivThumbnailSeasonTitleDetails, dataImageURL);
        }
        // The mask includes 0x100, so changing the activity also rebinds this list with the new
        // activity.
        if ((dirtyFlags & 0x10000000090cL) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindRecyclerViewEpisodes(this.mboundView21, dataEpisodesEpisodes, activity);
        }
        // Passes the extras list, the extras title and the activity, so a change to any one of
        // them rebinds the list with all three.
        if ((dirtyFlags & 0x10000004012aL) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.bindRecyclerViewExtras(this.mboundView23, dataExtrasExtras, dataExtrasTitle, activity);
        }
        if ((dirtyFlags & 0x104000000088L) != 0) {
            this.rlCastSeasonDetails.setVisibility(dataDetailsHideCastGONEVISIBLE);
        }
        if ((dirtyFlags & 0x110000000088L) != 0) {
            this.rlCrewSeasonDetails.setVisibility(dataDetailsHideCrewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x100000020028L) != 0) {
            this.rlExtrasSeasonDetails.setVisibility(dataExtrasHideExtrasGONEVISIBLE);
        }
        // Receives INVISIBLE or VISIBLE, never GONE, from hideProductionCredits.
        if ((dirtyFlags & 0x140000000088L) != 0) {
            this.rlProductionCreditsSeasonDetails.setVisibility(dataDetailsHideProductionCreditsINVISIBLEVISIBLE);
        }
        if ((dirtyFlags & 0x101000000088L) != 0) {
            this.rlSynopsisSeasonDetails.setVisibility(dataDetailsHideSynopsisGONEVISIBLE);
        }
        // Cast rows come from details.talents; the cast section's visibility is bound separately
        // from hideCast.
        if ((dirtyFlags & 0x108000000088L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setItems(this.tlCastSeasonDetails, dataDetailsTalents);
        }
        // setCrew fills this table from details.crew; the production credits table below uses the
        // same adapter method with a different list.
        if ((dirtyFlags & 0x120000000088L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setCrew(this.tlCrew, dataDetailsCrew);
        }
        if ((dirtyFlags & 0x180000000088L) != 0) {
            com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setCrew(this.tlProductionCreditsSeasonDetails, dataDetailsProductionCredits);
        }
        if ((dirtyFlags & 0x100000800088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAirDateSeriesDetails, dataDetailsDateLabel);
        }
        if ((dirtyFlags & 0x100001000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAirDateValueEpisodeTitleDetails, dataDetailsAirDate);
        }
        if ((dirtyFlags & 0x100008000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenreSeriesDetails, dataDetailsGenreLabel);
        }
        // Both genre views take the same visibility, while their texts come from genreLabel and
        // genre under other masks.
        if ((dirtyFlags & 0x100010000088L) != 0) {
            this.tvGenreSeriesDetails.setVisibility(dataDetailsHideGenreGONEVISIBLE);
            this.tvGenreSeriesValueTitleDetails.setVisibility(dataDetailsHideGenreGONEVISIBLE);
        }
        if ((dirtyFlags & 0x100020000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenreSeriesValueTitleDetails, dataDetailsGenre);
        }
        if ((dirtyFlags & 0x100000080088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdSeriesTitleDetails, dataDetailsTitleIDLabel);
        }
        if ((dirtyFlags & 0x100000100088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdSeriesValueTitleDetails, dataDetailsId);
        }
        if ((dirtyFlags & 0x100000200088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTypeSeriesDetails, dataDetailsProductTypeLabel);
        }
        if ((dirtyFlags & 0x100000400088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTypeValueSeriesTitleDetails, dataDetailsProductType);
        }
        if ((dirtyFlags & 0x100200000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductionCompany, dataDetailsProductionCompanyLabel);
        }
        // Label and value share one INVISIBLE-or-VISIBLE value, so the row keeps its place even
        // when hidden.
        if ((dirtyFlags & 0x100400000088L) != 0) {
            this.tvProductionCompany.setVisibility(dataDetailsHideProductionCompanyINVISIBLEVISIBLE);
            this.tvProductionCompanyValue.setVisibility(dataDetailsHideProductionCompanyINVISIBLEVISIBLE);
        }
        if ((dirtyFlags & 0x100800000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductionCompanyValue, dataDetailsProductionCompany);
        }
        if ((dirtyFlags & 0x100002000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunningTimeSeriesDetails, dataDetailsTimeLabel);
        }
        if ((dirtyFlags & 0x100004000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunningTimeValueSeriesTitleDetails, dataDetailsRunningTime);
        }
        // The series name is the only text read straight from the view model instead of from
        // details.
        if ((dirtyFlags & 0x100000002008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesName, dataSeriesName);
        }
        if ((dirtyFlags & 0x102000000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSynopsisSeasonDetails, dataDetailsSynopsis);
        }
        if ((dirtyFlags & 0x100100000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThemesEpisodeValueTitleDetails, dataDetailsThemes);
        }
        // The themes pair shares one visibility; their texts are bound from themes and themesLabel
        // separately.
        if ((dirtyFlags & 0x100080000088L) != 0) {
            this.tvThemesEpisodeValueTitleDetails.setVisibility(dataDetailsHideThemesGONEVISIBLE);
            this.tvThemesSeriesDetails.setVisibility(dataDetailsHideThemesGONEVISIBLE);
        }
        if ((dirtyFlags & 0x100040000088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThemesSeriesDetails, dataDetailsThemesLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the callback field into a local before the null check, so a setter
        // running at the same moment cannot null it between the check and the call. A null
        // callback makes the tap do nothing.
        switch(sourceId) {
            case 2: {
                com.valroto.foxfast.universal.callbacks.SeasonCallback callbackSeason = mCallbackSeason;
                if (callbackSeason != null) {
                    callbackSeason.onAddRemoveClicked();
                }
                break;
            }
            case 1: {
                com.valroto.foxfast.universal.callbacks.SeasonCallback callbackSeason = mCallbackSeason;
                if (callbackSeason != null) {
                    callbackSeason.onSeasonSelectorClicked();
                }
                break;
            }
            // Only the checkbox passes the tapped view on, so the receiver can read the checkbox's
            // own state; the three season callbacks take no arguments.
            case 4: {
                com.valroto.foxfast.universal.callbacks.CheckboxCallback checkboxCallback = mCheckBoxCallback;
                if (checkboxCallback != null) {
                    checkboxCallback.onCheckboxClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.valroto.foxfast.universal.callbacks.SeasonCallback callbackSeason = mCallbackSeason;
                if (callbackSeason != null) {
                    callbackSeason.onDownloadButtonClicked();
                }
                break;
            }
        }
    }
}
