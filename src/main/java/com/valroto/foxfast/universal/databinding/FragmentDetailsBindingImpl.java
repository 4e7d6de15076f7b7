/*
 * Binds a DetailsModel to the details fragment's views: label and value texts, visibility of the
 * genre, themes, synopsis, cast, crew and production sections, and three tables filled through
 * CustomBindingAdapters. setData registers the model as observable field 0 and sets bit 0x1. Each
 * later property change on the model sets one bit in mDirtyFlags through onChangeData, and
 * returning true makes the framework schedule a rebind. executeBindings then takes and clears the
 * flags under the object lock, reads only the model properties whose masks match, and writes only
 * the matching views. mDirtyFlags is the only shared state, and after its initializer every access
 * to it happens inside synchronized(this).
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
import com.valroto.foxfast.universal.model.DetailsModel;

import java.util.List;

public class FragmentDetailsBindingImpl extends FragmentDetailsBinding  {

    /**
     * No included layouts are used here, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression to their slots in the bindings array:
     * slots 23 to 28 come from here, after the root in slot 0 and the bound views in slots 1 to
     * 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_genre_and_theme, 23);
        sViewsWithIds.put(R.id.rl_genre, 24);
        sViewsWithIds.put(R.id.tv_synopsis_label, 25);
        sViewsWithIds.put(R.id.tv_cast_label, 26);
        sViewsWithIds.put(R.id.tv_crew_label, 27);
        sViewsWithIds.put(R.id.tv_production_credit_label, 28);
    }
    /**
     * Root FrameLayout taken from slot 0. It is not among the views passed to the superclass, so
     * this field is the only reference to it here.
     */
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * Walks the inflated tree once through mapBindings into a 29-slot array (indices 0 to 28) and
     * hands that array to the private constructor.
     */
    public FragmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: 0 for the data model and 1 for the
        // handler, the same slots onFieldChange switches on. Each index cast here must match the
        // layout and sViewsWithIds; a wrong index either fails the cast during construction or
        // binds the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TableLayout) bindings[18]
            , (android.widget.TableLayout) bindings[20]
            , (android.widget.TableLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views, so each of these views
        // ends up with no tag; the root then gets its binding tag through setRootTag.
        this.rootFrame.setTag(null);
        this.rlCast.setTag(null);
        this.rlCrew.setTag(null);
        this.rlProductionCredits.setTag(null);
        this.rlSynopsis.setTag(null);
        this.tlCast.setTag(null);
        this.tlCrew.setTag(null);
        this.tlProductionCredits.setTag(null);
        this.tvAirDateEpisodeTitleDetails.setTag(null);
        this.tvAirDateValueEpisodeTitleDetails.setTag(null);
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
        this.tvSynopsis.setTag(null);
        this.tvThemesEpisodeTitleDetails.setTag(null);
        this.tvThemesEpisodeValueTitleDetails.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks every view for the first bind and schedules it, so the views reflect the model
        // even before any property changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them, setting only bit 26 (0x4000000).
                // Every property mask in executeBindings includes that bit, so the next pass
                // rebinds every view. The first call from the constructor also replaces the
                // all-ones start value given to mDirtyFlags at declaration.
                mDirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 26 from an invalidateAll whose pass has
            // not run yet and the handler bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on variable id: 20 is data and 36 is handler, and 20 is the same id setData
        // passes to notifyPropertyChanged. An object of the wrong type for a known id throws
        // ClassCastException. Any other id leaves the binding unchanged and returns false, so the
        // caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // data
        if (20 == variableId) {
            setData((com.valroto.foxfast.universal.model.DetailsModel) variable);
        }
        // handler
        else if (36 == variableId) {
            setHandler((com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valroto.foxfast.universal.model.DetailsModel Data) {
        // Moves the observer registration from any previous model to this one under local field 0,
        // so the model's later property notifications reach onFieldChange with localFieldId 0.
        // Passing null only drops the old registration.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new model rebinds all model-driven
            // views. With a null model every text is set to null, and every hide flag unboxes to
            // false, which leaves all sections visible.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the data variable (id 20) changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Stores the handler only: it is not registered as an observable, no dirty bit is set and no
     * rebind is requested, so this call by itself changes no view.
     */
    public void setHandler(@Nullable com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Handler) {
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the model and 1 the handler.
        // Returning true tells the framework a rebind is needed. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valroto.foxfast.universal.model.DetailsModel) object, fieldId);
            case 1 :
                return onChangeHandler((com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valroto.foxfast.universal.model.DetailsModel Data, int fieldId) {
        // fieldId 0 means the whole model changed, so it sets the same bit as setData and every
        // model-driven view rebinds. Each other known property sets its own bit, from 0x4 to
        // 0x2000000. For example, a synopsis change (89) sets 0x80000; only the synopsis mask
        // 0x4080001 tests that bit, so tvSynopsis is the only view rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 95) { // titleIDLabel
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 51) { // id
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 68) { // productTypeLabel
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 67) { // productType
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) { // dateLabel
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) { // airDate
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 93) { // timeLabel
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 75) { // runningTime
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 35) { // genreLabel
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 44) { // hideGenre
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 34) { // genre
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 92) { // themesLabel
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 48) { // hideThemes
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 91) { // themes
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 45) { // hideProductionCompany
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 69) { // productionCompany
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 47) { // hideSynopsis
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 89) { // synopsis
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 41) { // hideCast
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 90) { // talents
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 42) { // hideCrew
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 18) { // crew
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 46) { // hideProductionCredits
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 71) { // productionCredits
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // Property ids without a branch here leave the flags untouched and return false, so they
        // trigger no rebind.
        return false;
    }
    private boolean onChangeHandler(com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel Handler, int fieldId) {
        // Only a whole-object change (fieldId 0) of the handler is tracked, as bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written then sets a fresh bit and causes another pass, and it is not lost in
        // the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once. If it is null, every value below keeps its default of null
        // or false.
        DetailsModel data = mData;
        java.lang.String dataGenre = null;
        java.lang.String dataThemes = null;
        java.lang.String dataRunningTime = null;
        java.lang.String dataGenreLabel = null;
        java.lang.Boolean dataHideCrewBoxed = null;
        boolean dataHideCrew = false;
        int rlCrewAndroidVisibilityGone = 0;
        java.lang.Boolean dataHideGenreBoxed = null;
        boolean dataHideGenre = false;
        int tvGenreEpisodeTitleDetailsAndroidVisibilityHandlerHideGenreCharInt0Integer8 = 0;
        java.lang.Boolean dataHideProductionCreditsBoxed = null;
        boolean dataHideProductionCredits = false;
        int rlProductionCreditsAndroidVisibilityHandlerHideProductionCreditsCharInt0Integer4 = 0;
        List dataProductionCredits = null;
        java.lang.String dataDateLabel = null;
        java.lang.String dataThemesLabel = null;
        List dataTalents = null;
        java.lang.Boolean dataHideSynopsisBoxed = null;
        boolean dataHideSynopsis = false;
        int rlSynopsisAndroidVisibilityGone = 0;
        java.lang.String dataId = null;
        java.lang.String dataProductType = null;
        java.lang.String dataProductTypeLabel = null;
        java.lang.Boolean dataHideCastBoxed = null;
        boolean dataHideCast = false;
        int rlCastAndroidVisibilityGone = 0;
        java.lang.String dataTitleIDLabel = null;
        java.lang.String dataAirDate = null;
        java.lang.Boolean dataHideProductionCompanyBoxed = null;
        boolean dataHideProductionCompany = false;
        int tvProductionCompanyValueAndroidVisibilityHandlerHideProductionCompanyCharInt0Integer4 = 0;
        java.lang.String dataSynopsis = null;
        java.lang.String dataProductionCompany = null;
        java.lang.Boolean dataHideThemesBoxed = null;
        boolean dataHideThemes = false;
        int tvThemesEpisodeTitleDetailsAndroidVisibilityHandlerHideThemesCharInt0Integer8 = 0;
        List dataCrew = null;
        java.lang.String dataTimeLabel = null;

        // 0x7fffffd covers bit 0x1, every property bit and bit 26, but not the handler bit 0x2. A
        // change that sets only the handler bit therefore skips all model reads.
        if ((dirtyFlags & 0x7fffffdL) != 0) {

            // Each mask joins three bits: the property's own bit, 0x1 for a new model, and
            // 0x4000000 for invalidateAll. For genre that is 0x1000 | 0x1 | 0x4000000 = 0x4001001.
            if ((dirtyFlags & 0x4001001L) != 0) {
                if (data != null) {
                    // read data.genre
                    dataGenre = data.getGenre();
                }
            }
            if ((dirtyFlags & 0x4008001L) != 0) {
                if (data != null) {
                    // read data.themes
                    dataThemes = data.getThemes();
                }
            }
            if ((dirtyFlags & 0x4000201L) != 0) {
                if (data != null) {
                    // read data.runningTime
                    dataRunningTime = data.getRunningTime();
                }
            }
            if ((dirtyFlags & 0x4000401L) != 0) {
                if (data != null) {
                    // read data.genreLabel
                    dataGenreLabel = data.getGenreLabel();
                }
            }
            if ((dirtyFlags & 0x4400001L) != 0) {
                if (data != null) {
                    // read data.hideCrew
                    dataHideCrewBoxed = data.getHideCrew();
                }
                // safeUnbox turns a null Boolean, whether from a null model or a null getter
                // result, into false, so the crew section stays visible by default.
                dataHideCrew = ViewDataBinding.safeUnbox(dataHideCrewBoxed);
                if((dirtyFlags & 0x4400001L) != 0) {
                    if(dataHideCrew) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // hidden crew is gone
                rlCrewAndroidVisibilityGone = ((dataHideCrew) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x4000801L) != 0) {
                if (data != null) {
                    // read data.hideGenre
                    dataHideGenreBoxed = data.getHideGenre();
                }
                // Genre uses GONE, as crew, cast, synopsis and themes do, so hidden views give up
                // their layout space.
                dataHideGenre = ViewDataBinding.safeUnbox(dataHideGenreBoxed);
                if((dirtyFlags & 0x4000801L) != 0) {
                    if(dataHideGenre) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // This one value drives both the genre label view and the genre value view, which
                // are written together in the second half of this method.
                tvGenreEpisodeTitleDetailsAndroidVisibilityHandlerHideGenreCharInt0Integer8 = ((dataHideGenre) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x5000001 joins hideProductionCredits (0x1000000) with 0x1 and bit 26. The
            // result is INVISIBLE rather than GONE.
            if ((dirtyFlags & 0x5000001L) != 0) {
                if (data != null) {
                    // read data.hideProductionCredits
                    dataHideProductionCreditsBoxed = data.getHideProductionCredits();
                }
                dataHideProductionCredits = ViewDataBinding.safeUnbox(dataHideProductionCreditsBoxed);
                if((dirtyFlags & 0x5000001L) != 0) {
                    if(dataHideProductionCredits) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // hidden production credits keep their space
                rlProductionCreditsAndroidVisibilityHandlerHideProductionCreditsCharInt0Integer4 = ((dataHideProductionCredits) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // The productionCredits mask 0x6000001 uses its own bit 0x2000000 rather than the hide
            // bit, so a list change refills the table without touching its visibility.
            if ((dirtyFlags & 0x6000001L) != 0) {
                if (data != null) {
                    // read data.productionCredits
                    dataProductionCredits = data.getProductionCredits();
                }
            }
            if ((dirtyFlags & 0x4000041L) != 0) {
                if (data != null) {
                    // read data.dateLabel
                    dataDateLabel = data.getDateLabel();
                }
            }
            if ((dirtyFlags & 0x4002001L) != 0) {
                if (data != null) {
                    // read data.themesLabel
                    dataThemesLabel = data.getThemesLabel();
                }
            }
            // The talents list feeds the cast table. Its bit 0x200000 is separate from hideCast
            // (0x100000), so toggling hideCast does not reload the table.
            if ((dirtyFlags & 0x4200001L) != 0) {
                if (data != null) {
                    // read data.talents
                    dataTalents = data.getTalents();
                }
            }
            if ((dirtyFlags & 0x4040001L) != 0) {
                if (data != null) {
                    // read data.hideSynopsis
                    dataHideSynopsisBoxed = data.getHideSynopsis();
                }
                // A null hideSynopsis unboxes to false and leaves the synopsis block visible.
                dataHideSynopsis = ViewDataBinding.safeUnbox(dataHideSynopsisBoxed);
                if((dirtyFlags & 0x4040001L) != 0) {
                    if(dataHideSynopsis) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                rlSynopsisAndroidVisibilityGone = ((dataHideSynopsis) ? (View.GONE) : (View.VISIBLE));
            }
            // The ID label and ID value have separate bits (0x4 and 0x8), so each of the two text
            // views updates on its own.
            if ((dirtyFlags & 0x4000009L) != 0) {
                if (data != null) {
                    // read data.id
                    dataId = data.getId();
                }
            }
            if ((dirtyFlags & 0x4000021L) != 0) {
                if (data != null) {
                    // read data.productType
                    dataProductType = data.getProductType();
                }
            }
            if ((dirtyFlags & 0x4000011L) != 0) {
                if (data != null) {
                    // read data.productTypeLabel
                    dataProductTypeLabel = data.getProductTypeLabel();
                }
            }
            if ((dirtyFlags & 0x4100001L) != 0) {
                if (data != null) {
                    // read data.hideCast
                    dataHideCastBoxed = data.getHideCast();
                }
                dataHideCast = ViewDataBinding.safeUnbox(dataHideCastBoxed);
                if((dirtyFlags & 0x4100001L) != 0) {
                    if(dataHideCast) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                rlCastAndroidVisibilityGone = ((dataHideCast) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x4000005L) != 0) {
                if (data != null) {
                    // read data.titleIDLabel
                    dataTitleIDLabel = data.getTitleIDLabel();
                }
            }
            if ((dirtyFlags & 0x4000081L) != 0) {
                if (data != null) {
                    // read data.airDate
                    dataAirDate = data.getAirDate();
                }
            }
            if ((dirtyFlags & 0x4010001L) != 0) {
                if (data != null) {
                    // read data.hideProductionCompany
                    dataHideProductionCompanyBoxed = data.getHideProductionCompany();
                }
                // The resulting value is applied to both the production company label and the
                // production company value views.
                dataHideProductionCompany = ViewDataBinding.safeUnbox(dataHideProductionCompanyBoxed);
                if((dirtyFlags & 0x4010001L) != 0) {
                    if(dataHideProductionCompany) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // hidden production company keeps its space
                tvProductionCompanyValueAndroidVisibilityHandlerHideProductionCompanyCharInt0Integer4 = ((dataHideProductionCompany) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x4080001L) != 0) {
                if (data != null) {
                    // read data.synopsis
                    dataSynopsis = data.getSynopsis();
                }
            }
            if ((dirtyFlags & 0x4020001L) != 0) {
                if (data != null) {
                    // read data.productionCompany
                    dataProductionCompany = data.getProductionCompany();
                }
            }
            if ((dirtyFlags & 0x4004001L) != 0) {
                if (data != null) {
                    // read data.hideThemes
                    dataHideThemesBoxed = data.getHideThemes();
                }
                // As with genre, one visibility value covers both the themes label and the themes
                // value.
                dataHideThemes = ViewDataBinding.safeUnbox(dataHideThemesBoxed);
                if((dirtyFlags & 0x4004001L) != 0) {
                    if(dataHideThemes) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                tvThemesEpisodeTitleDetailsAndroidVisibilityHandlerHideThemesCharInt0Integer8 = ((dataHideThemes) ? (View.GONE) : (View.VISIBLE));
            }
            // Both the crew list and the production credits list go to
            // CustomBindingAdapters.setCrew, each into its own table.
            if ((dirtyFlags & 0x4800001L) != 0) {
                if (data != null) {
                    // read data.crew
                    dataCrew = data.getCrew();
                }
            }
            if ((dirtyFlags & 0x4000101L) != 0) {
                if (data != null) {
                    // read data.timeLabel
                    dataTimeLabel = data.getTimeLabel();
                }
            }
        }
        // All reads happen before any write, and each write tests the same mask as its read. A
        // view is touched only when one of its inputs changed, the model was replaced, or the
        // binding was invalidated. With a null model these writes still run, because setData(null)
        // sets bit 0x1.
        if ((dirtyFlags & 0x4100001L) != 0) {
            this.rlCast.setVisibility(rlCastAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x4400001L) != 0) {
            this.rlCrew.setVisibility(rlCrewAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x5000001L) != 0) {
            this.rlProductionCredits.setVisibility(rlProductionCreditsAndroidVisibilityHandlerHideProductionCreditsCharInt0Integer4);
        }
        if ((dirtyFlags & 0x4040001L) != 0) {
            this.rlSynopsis.setVisibility(rlSynopsisAndroidVisibilityGone);
        }
        // The cast table is filled with setItems from the talents list, while the crew and
        // production credits tables below use setCrew.
        if ((dirtyFlags & 0x4200001L) != 0) {
            CustomBindingAdapters.setItems(this.tlCast, dataTalents);
        }
        if ((dirtyFlags & 0x4800001L) != 0) {
            CustomBindingAdapters.setCrew(this.tlCrew, dataCrew);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            CustomBindingAdapters.setCrew(this.tlProductionCredits, dataProductionCredits);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text matches its
        // current text, so an unchanged label sets no new text.
        if ((dirtyFlags & 0x4000041L) != 0) {
            TextViewBindingAdapter.setText(this.tvAirDateEpisodeTitleDetails, dataDateLabel);
        }
        if ((dirtyFlags & 0x4000081L) != 0) {
            TextViewBindingAdapter.setText(this.tvAirDateValueEpisodeTitleDetails, dataAirDate);
        }
        if ((dirtyFlags & 0x4000401L) != 0) {
            TextViewBindingAdapter.setText(this.tvGenreEpisodeTitleDetails, dataGenreLabel);
        }
        // Hiding genre hides the label and the value together, so the pair never shows
        // half-visible.
        if ((dirtyFlags & 0x4000801L) != 0) {
            this.tvGenreEpisodeTitleDetails.setVisibility(tvGenreEpisodeTitleDetailsAndroidVisibilityHandlerHideGenreCharInt0Integer8);
            this.tvGenreEpisodeValueTitleDetails.setVisibility(tvGenreEpisodeTitleDetailsAndroidVisibilityHandlerHideGenreCharInt0Integer8);
        }
        if ((dirtyFlags & 0x4001001L) != 0) {
            TextViewBindingAdapter.setText(this.tvGenreEpisodeValueTitleDetails, dataGenre);
        }
        if ((dirtyFlags & 0x4000005L) != 0) {
            TextViewBindingAdapter.setText(this.tvIdEpisodeTitleDetails, dataTitleIDLabel);
        }
        if ((dirtyFlags & 0x4000009L) != 0) {
            TextViewBindingAdapter.setText(this.tvIdValueEpisodeTitleDetails, dataId);
        }
        if ((dirtyFlags & 0x4000011L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductTypeEpisodeTitleDetails, dataProductTypeLabel);
        }
        if ((dirtyFlags & 0x4000021L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductTypeValueEpisodeTitleDetails, dataProductType);
        }
        // The production company label and value share one INVISIBLE or VISIBLE value, so the row
        // keeps its height when hidden.
        if ((dirtyFlags & 0x4010001L) != 0) {
            this.tvProductionCompany.setVisibility(tvProductionCompanyValueAndroidVisibilityHandlerHideProductionCompanyCharInt0Integer4);
            this.tvProductionCompanyValue.setVisibility(tvProductionCompanyValueAndroidVisibilityHandlerHideProductionCompanyCharInt0Integer4);
        }
        if ((dirtyFlags & 0x4020001L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductionCompanyValue, dataProductionCompany);
        }
        if ((dirtyFlags & 0x4000101L) != 0) {
            TextViewBindingAdapter.setText(this.tvRunningTimeEpisodeTitleDetails, dataTimeLabel);
        }
        if ((dirtyFlags & 0x4000201L) != 0) {
            TextViewBindingAdapter.setText(this.tvRunningTimeValueEpisodeTitleDetails, dataRunningTime);
        }
        if ((dirtyFlags & 0x4080001L) != 0) {
            TextViewBindingAdapter.setText(this.tvSynopsis, dataSynopsis);
        }
        if ((dirtyFlags & 0x4002001L) != 0) {
            TextViewBindingAdapter.setText(this.tvThemesEpisodeTitleDetails, dataThemesLabel);
        }
        if ((dirtyFlags & 0x4004001L) != 0) {
            this.tvThemesEpisodeTitleDetails.setVisibility(tvThemesEpisodeTitleDetailsAndroidVisibilityHandlerHideThemesCharInt0Integer8);
            this.tvThemesEpisodeValueTitleDetails.setVisibility(tvThemesEpisodeTitleDetailsAndroidVisibilityHandlerHideThemesCharInt0Integer8);
        }
        // The themes value text has its own bit 0x8000, apart from hideThemes (0x4000), so the
        // text and the visibility update independently.
        if ((dirtyFlags & 0x4008001L) != 0) {
            TextViewBindingAdapter.setText(this.tvThemesEpisodeValueTitleDetails, dataThemes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
