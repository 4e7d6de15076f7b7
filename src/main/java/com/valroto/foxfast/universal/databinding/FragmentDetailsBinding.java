/*
 * Ties the fragment_details layout to typed view references and to two bindable variables, a
 * handler view model and a details model. The static inflate and bind methods hand the layout id
 * to ViewDataBinding, which builds or attaches the view tree and returns the binding for it.
 * Because the class is abstract, that binding is a subclass that implements setHandler and
 * setData. Callers set both variables after creation, and getHandler and getData only read back
 * the protected fields that those setters write.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.model.DetailsModel;
import com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel;

public abstract class FragmentDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llGenreAndTheme;

    @NonNull
    public final RelativeLayout rlCast;

    @NonNull
    public final RelativeLayout rlCrew;

    @NonNull
    public final RelativeLayout rlGenre;

    @NonNull
    public final RelativeLayout rlProductionCredits;

    @NonNull
    public final RelativeLayout rlSynopsis;

    /**
     * Cast, crew and production credits are tables; nothing here adds rows, so any code that fills
     * them works directly on these references.
     */
    @NonNull
    public final TableLayout tlCast;

    @NonNull
    public final TableLayout tlCrew;

    @NonNull
    public final TableLayout tlProductionCredits;

    @NonNull
    public final TextView tvAirDateEpisodeTitleDetails;

    @NonNull
    public final TextView tvAirDateValueEpisodeTitleDetails;

    @NonNull
    public final TextView tvCastLabel;

    @NonNull
    public final TextView tvCrewLabel;

    @NonNull
    public final TextView tvGenreEpisodeTitleDetails;

    @NonNull
    public final TextView tvGenreEpisodeValueTitleDetails;

    @NonNull
    public final TextView tvIdEpisodeTitleDetails;

    @NonNull
    public final TextView tvIdValueEpisodeTitleDetails;

    @NonNull
    public final TextView tvProductTypeEpisodeTitleDetails;

    @NonNull
    public final TextView tvProductTypeValueEpisodeTitleDetails;

    @NonNull
    public final TextView tvProductionCompany;

    @NonNull
    public final TextView tvProductionCompanyValue;

    @NonNull
    public final TextView tvProductionCreditLabel;

    @NonNull
    public final TextView tvRunningTimeEpisodeTitleDetails;

    @NonNull
    public final TextView tvRunningTimeValueEpisodeTitleDetails;

    @NonNull
    public final TextView tvSynopsis;

    @NonNull
    public final TextView tvSynopsisLabel;

    @NonNull
    public final TextView tvThemesEpisodeTitleDetails;

    @NonNull
    public final TextView tvThemesEpisodeValueTitleDetails;

    /**
     * Read by getHandler; only the subclass's setHandler assigns it, and it may hold null.
     */
    @Bindable
    protected EpisodeTitleDetailsViewModel mHandler;

    /**
     * Read by getData; only the subclass's setData assigns it, and it may hold null.
     */
    @Bindable
    protected DetailsModel mData;

    /**
     * Each view argument is stored unchanged into the field of the same name, so a caller must
     * pass them in exactly this order; swapping two TextView arguments would compile yet point
     * fields at the wrong views.
     */
    protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llGenreAndTheme, RelativeLayout rlCast, RelativeLayout rlCrew,
        RelativeLayout rlGenre, RelativeLayout rlProductionCredits, RelativeLayout rlSynopsis,
        TableLayout tlCast, TableLayout tlCrew, TableLayout tlProductionCredits,
        TextView tvAirDateEpisodeTitleDetails, TextView tvAirDateValueEpisodeTitleDetails,
        TextView tvCastLabel, TextView tvCrewLabel, TextView tvGenreEpisodeTitleDetails,
        TextView tvGenreEpisodeValueTitleDetails, TextView tvIdEpisodeTitleDetails,
        TextView tvIdValueEpisodeTitleDetails, TextView tvProductTypeEpisodeTitleDetails,
        TextView tvProductTypeValueEpisodeTitleDetails, TextView tvProductionCompany,
        TextView tvProductionCompanyValue, TextView tvProductionCreditLabel,
        TextView tvRunningTimeEpisodeTitleDetails, TextView tvRunningTimeValueEpisodeTitleDetails,
        TextView tvSynopsis, TextView tvSynopsisLabel, TextView tvThemesEpisodeTitleDetails,
        TextView tvThemesEpisodeValueTitleDetails) {
        // ViewDataBinding uses _localFieldCount to size its tracking of observable variables, and
        // the call must come first as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.llGenreAndTheme = llGenreAndTheme;
        this.rlCast = rlCast;
        this.rlCrew = rlCrew;
        this.rlGenre = rlGenre;
        this.rlProductionCredits = rlProductionCredits;
        this.rlSynopsis = rlSynopsis;
        this.tlCast = tlCast;
        this.tlCrew = tlCrew;
        this.tlProductionCredits = tlProductionCredits;
        this.tvAirDateEpisodeTitleDetails = tvAirDateEpisodeTitleDetails;
        this.tvAirDateValueEpisodeTitleDetails = tvAirDateValueEpisodeTitleDetails;
        this.tvCastLabel = tvCastLabel;
        this.tvCrewLabel = tvCrewLabel;
        this.tvGenreEpisodeTitleDetails = tvGenreEpisodeTitleDetails;
        this.tvGenreEpisodeValueTitleDetails = tvGenreEpisodeValueTitleDetails;
        this.tvIdEpisodeTitleDetails = tvIdEpisodeTitleDetails;
        this.tvIdValueEpisodeTitleDetails = tvIdValueEpisodeTitleDetails;
        this.tvProductTypeEpisodeTitleDetails = tvProductTypeEpisodeTitleDetails;
        this.tvProductTypeValueEpisodeTitleDetails = tvProductTypeValueEpisodeTitleDetails;
        this.tvProductionCompany = tvProductionCompany;
        this.tvProductionCompanyValue = tvProductionCompanyValue;
        this.tvProductionCreditLabel = tvProductionCreditLabel;
        this.tvRunningTimeEpisodeTitleDetails = tvRunningTimeEpisodeTitleDetails;
        this.tvRunningTimeValueEpisodeTitleDetails = tvRunningTimeValueEpisodeTitleDetails;
        this.tvSynopsis = tvSynopsis;
        this.tvSynopsisLabel = tvSynopsisLabel;
        this.tvThemesEpisodeTitleDetails = tvThemesEpisodeTitleDetails;
        this.tvThemesEpisodeValueTitleDetails = tvThemesEpisodeValueTitleDetails;
    }

    /**
     * Abstract so the subclass can record the value and schedule a rebind of dependent views;
     * passing null clears the handler.
     */
    public abstract void setHandler(@Nullable EpisodeTitleDetailsViewModel handler);

    @Nullable
    public EpisodeTitleDetailsViewModel getHandler() {
        return mHandler;
    }

    /**
     * Same contract as setHandler, for the model that supplies displayed values.
     */
    public abstract void setData(@Nullable DetailsModel data);

    @Nullable
    public DetailsModel getData() {
        return mData;
    }

    /**
     * Uses the default binding component, so most callers need only this form; with attachToRoot
     * true the inflated view is added to root.
     */
    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the fragment_details layout id so inflateInternal can match the view tree to this
     * binding type; the explicit component is the only difference from the overload above.
     */
    @NonNull
    @Deprecated
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so layout parameters that a parent would supply
     * are not applied to the root view.
     */
    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null root with false attachToRoot mirrors the overload above, only with a caller-chosen
        // component.
        return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, null, false, component);
    }

    /**
     * For a view tree already inflated elsewhere; the view must be the root of a fragment_details
     * layout so the lookup by layout id finds this binding type.
     */
    public static FragmentDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding result to this type; it relies on the
        // layout id passed alongside the view.
        return (FragmentDetailsBinding)bind(component, view, R.layout.fragment_details);
    }
}
