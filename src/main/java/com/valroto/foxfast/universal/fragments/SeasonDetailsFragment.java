/*
 * Displays one DetailsModel passed in through the fragment arguments: newInstance stores it,
 * onCreate reads it back, and onCreateView binds it to the season details layout. After binding,
 * the view is searched for its label and value TextViews, which are kept in fields so that
 * setFonts can give them two fonts loaded from the app assets. Row labels get the itc_md face and
 * values the itc_bk face, while section headings such as synopsis and cast use itc_bk in bold. The
 * lookups must run before the fonts are set, because setFonts reads every field the lookups fill.
 */
package com.valroto.foxfast.universal.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.databinding.FragmentSeasonDetailsBinding;
import com.valroto.foxfast.universal.model.DetailsModel;

public class SeasonDetailsFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate; the two must use the same key or the model
     * reads back as null.
     */
    private static final String DETAILS_MODEL = "detailsModel";

    private DetailsModel detailsModel;

    private FragmentSeasonDetailsBinding binding;

    // data binding elements
    private TextView
            tv_id_title_details_label,
            tv_id_value_title_details,
            tv_productType_title_details,
            tv_productType_value_title_details,
            tv_airDate_title_details,
            tv_airDate_value_title_details,
            tv_runningTime_title_details,
            tv_runningTime_value_title_details,
            tv_genre_title_details,
            tv_genre_value_title_details,
            tv_themes_title_details,
            tv_themes_value_title_details,
            tv_synopsis_label,
            tv_synopsis,
            tv_cast_label,
            tv_crew_label,
            tv_production_credit_label,
            tv_production_company_label,
            tv_production_company_value;

    /**
     * Empty public constructor so the framework can rebuild the fragment; all input arrives
     * through the arguments Bundle instead.
     */
    public SeasonDetailsFragment() {}

    /**
     * Use this instead of the constructor: the model goes into the arguments Bundle, so
     * putSerializable requires DetailsModel to be Serializable, and onCreate reads it back under
     * the same key.
     */
    public static SeasonDetailsFragment newInstance(DetailsModel detailsModel) {

        SeasonDetailsFragment fragment = new SeasonDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(DETAILS_MODEL, detailsModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments detailsModel stays null, and null is what onCreateView then hands to
        // setData.
        if (getArguments() != null) {
            detailsModel = (DetailsModel) getArguments().getSerializable(DETAILS_MODEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_season_details, container, false);
        View view = binding.getRoot();

        // Data binding fills the layout's expressions from the model; the TextView fields below
        // are used only for fonts, never for setting text.
        binding.setData(detailsModel);

        // Must come before setFonts, which dereferences every field this call assigns and would
        // throw on any left null.
        registerUIElements(view);

        setFonts(view);

        return view;
    }

    private void registerUIElements(View view) {

        tv_id_title_details_label = view.findViewById(R.id.tv_id_title_details_label);
        tv_id_value_title_details = view.findViewById(R.id.tv_id_value_title_details);

        tv_productType_title_details = view.findViewById(R.id.tv_productType_title_details);
        tv_productType_value_title_details = view.findViewById(R.id.tv_productType_value_title_details);

        tv_airDate_title_details = view.findViewById(R.id.tv_airDate_title_details);
        tv_airDate_value_title_details = view.findViewById(R.id.tv_airDate_value_title_details);

        tv_runningTime_title_details = view.findViewById(R.id.tv_runningTime_title_details);
        tv_runningTime_value_title_details = view.findViewById(R.id.tv_runningTime_value_title_details);

        tv_genre_title_details = view.findViewById(R.id.tv_genre_title_details);
        tv_genre_value_title_details = view.findViewById(R.id.tv_genre_value_title_details);

        tv_themes_title_details = view.findViewById(R.id.tv_themes_title_details);
        tv_themes_value_title_details = view.findViewById(R.id.tv_themes_value_title_details);

        tv_synopsis_label = view.findViewById(R.id.tv_synopsis_label);
        tv_synopsis = view.findViewById(R.id.tv_synopsis);

        tv_cast_label = view.findViewById(R.id.tv_cast_label);

        tv_crew_label = view.findViewById(R.id.tv_crew_label);

        tv_production_credit_label = view.findViewById(R.id.tv_production_credit_label);

        // The label field is looked up by the id tv_production_company, which has no _label
        // suffix.
        tv_production_company_label = view.findViewById(R.id.tv_production_company);
        tv_production_company_value = view.findViewById(R.id.tv_production_company_value);
    }

    private void setFonts(View v) {

        // Both faces are loaded from the assets folder on every onCreateView, so each newly
        // created view loads them again.
        Typeface robotoMedium = Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_md.otf");
        Typeface robotoBook = Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_bk.otf");

        tv_id_title_details_label.setTypeface(robotoMedium);
        tv_id_value_title_details.setTypeface(robotoBook);
        tv_productType_title_details.setTypeface(robotoMedium);
        tv_productType_value_title_details.setTypeface(robotoBook);
        tv_airDate_title_details.setTypeface(robotoMedium);
        tv_airDate_value_title_details.setTypeface(robotoBook);
        tv_runningTime_title_details.setTypeface(robotoMedium);
        tv_runningTime_value_title_details.setTypeface(robotoBook);
        tv_genre_title_details.setTypeface(robotoMedium);
        tv_genre_value_title_details.setTypeface(robotoBook);
        tv_themes_title_details.setTypeface(robotoMedium);
        tv_themes_value_title_details.setTypeface(robotoBook);
        tv_production_company_label.setTypeface(robotoMedium);
        tv_production_company_value.setTypeface(robotoBook);
        // Section headings use the itc_bk face with a bold style, unlike the row labels above,
        // which use the itc_md face.
        tv_synopsis_label.setTypeface(robotoBook, Typeface.BOLD);
        tv_synopsis.setTypeface(robotoBook);
        tv_cast_label.setTypeface(robotoBook, Typeface.BOLD);
        tv_crew_label.setTypeface(robotoBook, Typeface.BOLD);
        tv_production_credit_label.setTypeface(robotoBook, Typeface.BOLD);
    }
}
