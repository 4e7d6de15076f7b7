/*
 * Binds one DetailsModel to the season details layout: its label and value strings go into
 * TextViews, its hide flags set the visibility of sections, and its talent, crew and
 * production-credit lists go to TableLayouts through CustomBindingAdapters. setData, or a property
 * change that the model reports through onFieldChange, ORs a bit into mDirtyFlags and asks for a
 * rebind; invalidateAll sets a bit that stands for everything. executeBindings later takes and
 * clears those bits under the object lock, reads only the getters whose bits are set, and then
 * updates only the views fed by them. The view fields and mData live in the base
 * FragmentSeasonDetailsBinding.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;

/**
 * Each dirty bit it tracks in mDirtyFlags is one of bits 0 to 25, named in the flag mapping at the
 * end of the class; higher bits appear only in the local copy inside executeBindings.
 */
public class FragmentSeasonDetailsBindingImpl extends FragmentSeasonDetailsBinding  {

    /**
     * Stays null because the layout has no included layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 23 to 28 of the bindings array for views that are found only by id;
     * mapBindings puts each such view at that index so the constructor can cast it and pass it to
     * the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_genre_and_theme, 23);
        sViewsWithIds.put(R.id.rl_genre, 24);
        sViewsWithIds.put(R.id.tv_synopsis_label, 25);
        sViewsWithIds.put(R.id.tv_cast_label, 26);
        sViewsWithIds.put(R.id.tv_crew_label, 27);
        sViewsWithIds.put(R.id.tv_production_credit_label, 28);
    }

    /**
     * Root FrameLayout from slot 0; no expression writes to it, and it is kept only so its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Bit set of pending work, guarded by synchronized(this): bits 0 to 24 follow the flag mapping
     * and bit 25 means rebind everything. Starting at -1 marks every bit dirty until the
     * constructor's invalidateAll replaces the value with 0x2000000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root must be the inflated season details view; the array that mapBindings fills is handed to
     * the private constructor.
     */
    public FragmentSeasonDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the number of slots, indexes 0 to 28, one more than the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSeasonDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: slot 0 holds the DetailsModel registered in
        // setData. Each cast must line up with the base constructor's parameter order; a wrong
        // index throws ClassCastException or hands the wrong view to a field.
        super(bindingComponent, root, 1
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
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // These views were located by mapBindings, so their tags are cleared here; the views in
        // slots 23 to 28, found by id, are left as they are.
        this.mboundView0.setTag(null);
        this.rlCast.setTag(null);
        this.rlCrew.setTag(null);
        this.rlProductionCredits.setTag(null);
        this.rlSynopsis.setTag(null);
        this.tlCast.setTag(null);
        this.tlCrew.setTag(null);
        this.tlProductionCredits.setTag(null);
        this.tvAirDateTitleDetails.setTag(null);
        this.tvAirDateValueTitleDetails.setTag(null);
        this.tvGenreTitleDetails.setTag(null);
        this.tvGenreValueTitleDetails.setTag(null);
        this.tvIdTitleDetailsLabel.setTag(null);
        this.tvIdValueTitleDetails.setTag(null);
        this.tvProductTypeTitleDetails.setTag(null);
        this.tvProductTypeValueTitleDetails.setTag(null);
        this.tvProductionCompany.setTag(null);
        this.tvProductionCompanyValue.setTag(null);
        this.tvRunningTimeTitleDetails.setTag(null);
        this.tvRunningTimeValueTitleDetails.setTag(null);
        this.tvSynopsis.setTag(null);
        this.tvThemesTitleDetails.setTag(null);
        this.tvThemesValueTitleDetails.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view, even before
        // setData is called and while mData is still null.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them: bit 25 is in every mask that executeBindings
     * tests, so no pending single-property bit is lost. Example: after this call, 0x2000000 &
     * 0x2000801 is nonzero, so genre is re-read and written, and the same holds for every other
     * field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // Called outside the lock; the base class schedules the rebind instead of writing views
        // here.
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and again after any setData,
     * invalidateAll or observed property change.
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
     * Generic setter used when only the variable id is known. It returns false for any id other
     * than 20, so the caller can tell that the layout has no such variable; a value that is not a
     * DetailsModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the binding id of the "data" variable
        if (20 == variableId) {
            setData((com.valroto.foxfast.universal.model.DetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; executeBindings then writes null text and, because safeUnbox turns a null
     * Boolean into false, shows every view that can be hidden.
     */
    @Override
    public void setData(@Nullable com.valroto.foxfast.universal.model.DetailsModel Data) {
        // Moves observed slot 0 to this model, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0 is part of every mask in executeBindings, so a new model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 20, the data variable, changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object changes; slot 0 is the only slot, so any
     * other localFieldId returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valroto.foxfast.universal.model.DetailsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the model into its dirty bit and returns true so the base
     * class requests a rebind. The ids follow the flag mapping in bit order; for example, fieldId
     * 34 sets 0x800, which is flag 11, genre.
     */
    private boolean onChangeData(com.valroto.foxfast.universal.model.DetailsModel Data, int fieldId) {
        // Id 0 stands for the whole model, so it sets the same bit as setData and every view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    // Each later branch sets one bit; here fieldId 95 gives flag 1, titleIDLabel,
                    // which only the title ID label text reads.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // Any other fieldId leaves the flags unchanged and returns false, so nothing is redrawn.
        return false;
    }

    /**
     * Runs pending updates in two passes: it first reads from mData only the values whose masks
     * meet the snapshot, then writes each view whose mask meets it. Every mask is one property bit
     * OR bit 0 (new model) OR bit 25 (invalidateAll), so a view changes when its own property, the
     * whole model or everything is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being written sets fresh bits and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one model reference.
        com.valroto.foxfast.universal.model.DetailsModel data = mData;
        // The defaults stand for a null model: null text, false hide flags, and 0, which equals
        // View.VISIBLE.
        java.lang.String genreData = null;
        java.lang.String themesData = null;
        java.lang.String runningTimeData = null;
        java.lang.String genreLabelData = null;
        java.lang.Boolean hideCrewData = null;
        boolean hideCrewDataSafeUnbox = false;
        int rlCrewVisibility = 0;
        java.lang.Boolean hideGenreData = null;
        boolean hideGenreDataSafeUnbox = false;
        int genreVisibility = 0;
        java.lang.Boolean hideProductionCreditsData = null;
        boolean hideProductionCreditsDataSafeUnbox = false;
        int rlProductionCreditsVisibility = 0;
        java.util.List productionCredits = null;
        java.lang.String dateLabelData = null;
        java.lang.String themesLabelData = null;
        java.util.List talentsData = null;
        java.lang.Boolean hideSynopsisData = null;
        boolean hideSynopsisDataSafeUnbox = false;
        int rlSynopsisVisibility = 0;
        java.lang.String idData = null;
        java.lang.String productTypeData = null;
        java.lang.String productTypeLabelData = null;
        java.lang.Boolean hideCastData = null;
        boolean hideCastDataSafeUnbox = false;
        int rlCastVisibility = 0;
        java.lang.String titleIDLabelData = null;
        java.lang.String airDateData = null;
        java.lang.Boolean hideProductionCompanyData = null;
        boolean hideProductionCompanyDataSafeUnbox = false;
        int productionCompanyVisibility = 0;
        java.lang.String synopsisData = null;
        java.lang.String productionCompanyData = null;
        java.lang.Boolean hideThemesData = null;
        boolean hideThemesDataSafeUnbox = false;
        int themesVisibility = 0;
        java.util.List crewData = null;
        java.lang.String timeLabelData = null;

        // 0x3ffffff covers bits 0 to 25, every bit a reader block tests, so all reads are skipped
        // when none of them is set.
        if ((dirtyFlags & 0x3ffffffL) != 0) {


            // Example: a model change for genre sets 0x800; 0x800 & 0x2000801 is nonzero, so
            // getGenre is read here, while 0x800 & 0x2004001 is zero, so themes is skipped.
            if ((dirtyFlags & 0x2000801L) != 0) {

                    if (data != null) {
                        // read data.getGenre()
                        genreData = data.getGenre();
                    }
            }
            if ((dirtyFlags & 0x2004001L) != 0) {

                    if (data != null) {
                        // read data.getThemes()
                        themesData = data.getThemes();
                    }
            }
            if ((dirtyFlags & 0x2000101L) != 0) {

                    if (data != null) {
                        // read data.getRunningTime()
                        runningTimeData = data.getRunningTime();
                    }
            }
            if ((dirtyFlags & 0x2000201L) != 0) {

                    if (data != null) {
                        // read data.getGenreLabel()
                        genreLabelData = data.getGenreLabel();
                    }
            }
            // With a null model, hideCrewData stays null and safeUnbox turns it into false, so the
            // crew section becomes VISIBLE.
            if ((dirtyFlags & 0x2200001L) != 0) {

                    if (data != null) {
                        // read data.getHideCrew()
                        hideCrewData = data.getHideCrew();
                    }


                    // read safeUnbox(data.getHideCrew())
                    hideCrewDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hideCrewData);
                    if((dirtyFlags & 0x2200001L) != 0) {
                        if(hideCrewDataSafeUnbox) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }


                    // read data.getHideCrew() ? View.GONE : View.VISIBLE
                    rlCrewVisibility = ((hideCrewDataSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x2000401L) != 0) {

                    if (data != null) {
                        // read data.getHideGenre()
                        hideGenreData = data.getHideGenre();
                    }


                    // read safeUnbox(data.getHideGenre())
                    hideGenreDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hideGenreData);
                    if((dirtyFlags & 0x2000401L) != 0) {
                        if(hideGenreDataSafeUnbox) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read data.getHideGenre() ? View.GONE : View.VISIBLE
                    genreVisibility = ((hideGenreDataSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            // Unlike the crew, cast, genre, themes and synopsis sections, a hidden
            // production-credits section uses View.INVISIBLE, so it keeps its space in the layout.
            if ((dirtyFlags & 0x2800001L) != 0) {

                    if (data != null) {
                        // read data.getHideProductionCredits()
                        hideProductionCreditsData = data.getHideProductionCredits();
                    }


                    // read safeUnbox(data.getHideProductionCredits())
                    hideProductionCreditsDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hideProductionCreditsData);
                    if((dirtyFlags & 0x2800001L) != 0) {
                        if(hideProductionCreditsDataSafeUnbox) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                    // read data.getHideProductionCredits() ? View.INVISIBLE : View.VISIBLE
                    rlProductionCreditsVisibility = ((hideProductionCreditsDataSafeUnbox) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // The production-credits list uses flag 24, and its mask 0x3000001 also holds bit 25;
            // a null model leaves the list null.
            if ((dirtyFlags & 0x3000001L) != 0) {

                    if (data != null) {
                        // read data.getProductionCredits()
                        productionCredits = data.getProductionCredits();
                    }
            }
            if ((dirtyFlags & 0x2000021L) != 0) {

                    if (data != null) {
                        // read data.getDateLabel()
                        dateLabelData = data.getDateLabel();
                    }
            }
            if ((dirtyFlags & 0x2001001L) != 0) {

                    if (data != null) {
                        // read data.getThemesLabel()
                        themesLabelData = data.getThemesLabel();
                    }
            }
            if ((dirtyFlags & 0x2100001L) != 0) {

                    if (data != null) {
                        // read data.getTalents()
                        talentsData = data.getTalents();
                    }
            }
            if ((dirtyFlags & 0x2020001L) != 0) {

                    if (data != null) {
                        // read data.getHideSynopsis()
                        hideSynopsisData = data.getHideSynopsis();
                    }


                    // read safeUnbox(data.getHideSynopsis())
                    hideSynopsisDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hideSynopsisData);
                    if((dirtyFlags & 0x2020001L) != 0) {
                        if(hideSynopsisDataSafeUnbox) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                    // read data.getHideSynopsis() ? View.GONE : View.VISIBLE
                    rlSynopsisVisibility = ((hideSynopsisDataSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x2000005 is flag 2, which onChangeData sets for fieldId 51.
            if ((dirtyFlags & 0x2000005L) != 0) {

                    if (data != null) {
                        // read data.getId()
                        idData = data.getId();
                    }
            }
            if ((dirtyFlags & 0x2000011L) != 0) {

                    if (data != null) {
                        // read data.getProductType()
                        productTypeData = data.getProductType();
                    }
            }
            if ((dirtyFlags & 0x2000009L) != 0) {

                    if (data != null) {
                        // read data.getProductTypeLabel()
                        productTypeLabelData = data.getProductTypeLabel();
                    }
            }
            if ((dirtyFlags & 0x2080001L) != 0) {

                    if (data != null) {
                        // read data.getHideCast()
                        hideCastData = data.getHideCast();
                    }


                    // read safeUnbox(data.getHideCast())
                    hideCastDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hideCastData);
                    if((dirtyFlags & 0x2080001L) != 0) {
                        if(hideCastDataSafeUnbox) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                    // read data.getHideCast() ? View.GONE : View.VISIBLE
                    rlCastVisibility = ((hideCastDataSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x2000003 is flag 1, set for fieldId 95, so the title ID label and its value
            // (flag 2) refresh independently.
            if ((dirtyFlags & 0x2000003L) != 0) {

                    if (data != null) {
                        // read data.getTitleIDLabel()
                        titleIDLabelData = data.getTitleIDLabel();
                    }
            }
            if ((dirtyFlags & 0x2000041L) != 0) {

                    if (data != null) {
                        // read data.getAirDate()
                        airDateData = data.getAirDate();
                    }
            }
            // Like production credits, a hidden production company becomes INVISIBLE rather than
            // GONE, and this one value drives both the company label and the value view below.
            if ((dirtyFlags & 0x2008001L) != 0) {

                    if (data != null) {
                        // read data.getHideProductionCompany()
                        hideProductionCompanyData = data.getHideProductionCompany();
                    }


                    // read safeUnbox(data.getHideProductionCompany())
                    hideProductionCompanyDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hideProductionCompanyData);
                    if((dirtyFlags & 0x2008001L) != 0) {
                        if(hideProductionCompanyDataSafeUnbox) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }


                    // read data.getHideProductionCompany() ? View.INVISIBLE : View.VISIBLE
                    productionCompanyVisibility = ((hideProductionCompanyDataSafeUnbox) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x2040001L) != 0) {

                    if (data != null) {
                        // read data.getSynopsis()
                        synopsisData = data.getSynopsis();
                    }
            }
            if ((dirtyFlags & 0x2010001L) != 0) {

                    if (data != null) {
                        // read data.getProductionCompany()
                        productionCompanyData = data.getProductionCompany();
                    }
            }
            if ((dirtyFlags & 0x2002001L) != 0) {

                    if (data != null) {
                        // read data.getHideThemes()
                        hideThemesData = data.getHideThemes();
                    }


                    // read safeUnbox(data.getHideThemes())
                    hideThemesDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hideThemesData);
                    if((dirtyFlags & 0x2002001L) != 0) {
                        if(hideThemesDataSafeUnbox) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                    // read data.getHideThemes() ? View.GONE : View.VISIBLE
                    themesVisibility = ((hideThemesDataSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x2400001L) != 0) {

                    if (data != null) {
                        // read data.getCrew()
                        crewData = data.getCrew();
                    }
            }
            if ((dirtyFlags & 0x2000081L) != 0) {

                    if (data != null) {
                        // read data.getTimeLabel()
                        timeLabelData = data.getTimeLabel();
                    }
            }
        }
        // Write pass: each block reuses its reader's mask, so a view is touched only when the
        // local it reads was computed in this pass; otherwise the local would still hold its null
        // or 0 default.
        if ((dirtyFlags & 0x2080001L) != 0) {

                this.rlCast.setVisibility(rlCastVisibility);
        }
        if ((dirtyFlags & 0x2200001L) != 0) {

                this.rlCrew.setVisibility(rlCrewVisibility);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {

                this.rlProductionCredits.setVisibility(rlProductionCreditsVisibility);
        }
        if ((dirtyFlags & 0x2020001L) != 0) {

                this.rlSynopsis.setVisibility(rlSynopsisVisibility);
        }
        if ((dirtyFlags & 0x2100001L) != 0) {

                // Cast rows come from getTalents and go to tlCast; the list is null when the model
                // is null.
                com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setItems(this.tlCast, talentsData);
        }
        if ((dirtyFlags & 0x2400001L) != 0) {

                // The crew table and the production-credits table both go through setCrew, each
                // with its own list and its own flag.
                com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setCrew(this.tlCrew, crewData);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {

                com.valroto.foxfast.universal.adapters.CustomBindingAdapters.setCrew(this.tlProductionCredits, productionCredits);
        }
        if ((dirtyFlags & 0x2000021L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAirDateTitleDetails, dateLabelData);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAirDateValueTitleDetails, airDateData);
        }
        if ((dirtyFlags & 0x2000201L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenreTitleDetails, genreLabelData);
        }
        if ((dirtyFlags & 0x2000401L) != 0) {

                // One hide flag drives both the genre label and its value, so they appear or
                // vanish together; the genre text is written separately under flag 11.
                this.tvGenreTitleDetails.setVisibility(genreVisibility);
                this.tvGenreValueTitleDetails.setVisibility(genreVisibility);
        }
        if ((dirtyFlags & 0x2000801L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenreValueTitleDetails, genreData);
        }
        if ((dirtyFlags & 0x2000003L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdTitleDetailsLabel, titleIDLabelData);
        }
        if ((dirtyFlags & 0x2000005L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdValueTitleDetails, idData);
        }
        if ((dirtyFlags & 0x2000009L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTypeTitleDetails, productTypeLabelData);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTypeValueTitleDetails, productTypeData);
        }
        if ((dirtyFlags & 0x2008001L) != 0) {

                this.tvProductionCompany.setVisibility(productionCompanyVisibility);
                this.tvProductionCompanyValue.setVisibility(productionCompanyVisibility);
        }
        if ((dirtyFlags & 0x2010001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductionCompanyValue, productionCompanyData);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunningTimeTitleDetails, timeLabelData);
        }
        if ((dirtyFlags & 0x2000101L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRunningTimeValueTitleDetails, runningTimeData);
        }
        if ((dirtyFlags & 0x2040001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSynopsis, synopsisData);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThemesTitleDetails, themesLabelData);
        }
        if ((dirtyFlags & 0x2002001L) != 0) {

                // The themes label and value share one visibility, like the genre pair above.
                this.tvThemesTitleDetails.setVisibility(themesVisibility);
                this.tvThemesValueTitleDetails.setVisibility(themesVisibility);
        }
        if ((dirtyFlags & 0x2004001L) != 0) {

                // Last write of the pass; after it the views match the snapshot taken at the
                // start, and hasPendingBindings stays false unless new bits arrived meanwhile.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThemesValueTitleDetails, themesData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.titleIDLabel
        flag 2 (0x4L): data.id
        flag 3 (0x8L): data.productTypeLabel
        flag 4 (0x10L): data.productType
        flag 5 (0x20L): data.dateLabel
        flag 6 (0x40L): data.airDate
        flag 7 (0x80L): data.timeLabel
        flag 8 (0x100L): data.runningTime
        flag 9 (0x200L): data.genreLabel
        flag 10 (0x400L): data.hideGenre
        flag 11 (0x800L): data.genre
        flag 12 (0x1000L): data.themesLabel
        flag 13 (0x2000L): data.hideThemes
        flag 14 (0x4000L): data.themes
        flag 15 (0x8000L): data.hideProductionCompany
        flag 16 (0x10000L): data.productionCompany
        flag 17 (0x20000L): data.hideSynopsis
        flag 18 (0x40000L): data.synopsis
        flag 19 (0x80000L): data.hideCast
        flag 20 (0x100000L): data.talents
        flag 21 (0x200000L): data.hideCrew
        flag 22 (0x400000L): data.crew
        flag 23 (0x800000L): data.hideProductionCredits
        flag 24 (0x1000000L): data.productionCredits
        flag 25 (0x2000000L): null
        flag 26 (0x4000000L): data.hideThemes ? View.GONE : View.VISIBLE
        flag 27 (0x8000000L): data.hideThemes ? View.GONE : View.VISIBLE
        flag 28 (0x10000000L): data.hideGenre ? View.GONE : View.VISIBLE
        flag 29 (0x20000000L): data.hideGenre ? View.GONE : View.VISIBLE
        flag 30 (0x40000000L): data.hideProductionCredits ? View.INVISIBLE : View.VISIBLE
        flag 31 (0x80000000L): data.hideProductionCredits ? View.INVISIBLE : View.VISIBLE
        flag 32 (0x100000000L): data.hideSynopsis ? View.GONE : View.VISIBLE
        flag 33 (0x200000000L): data.hideSynopsis ? View.GONE : View.VISIBLE
        flag 34 (0x400000000L): data.hideCast ? View.GONE : View.VISIBLE
        flag 35 (0x800000000L): data.hideCast ? View.GONE : View.VISIBLE
        flag 36 (0x1000000000L): data.hideCrew ? View.GONE : View.VISIBLE
        flag 37 (0x2000000000L): data.hideCrew ? View.GONE : View.VISIBLE
        flag 38 (0x4000000000L): data.hideProductionCompany ? View.INVISIBLE : View.VISIBLE
        flag 39 (0x8000000000L): data.hideProductionCompany ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
