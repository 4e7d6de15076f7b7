/*
 * Shows the fields of one DetailsModel through a data-binding layout. newInstance puts the model
 * into the fragment's arguments as a Serializable, and onCreate reads it back from there. Android
 * keeps a fragment's arguments when it re-creates the fragment, so the model is available again
 * afterwards. onCreateView inflates the binding, gives it the model so the layout's expressions
 * fill in the values, then looks up the label and value views and applies two asset typefaces.
 * Title labels get the medium face and values get the book face. Section headings get the book
 * face in bold.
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
import com.valroto.foxfast.universal.databinding.FragmentDetailsBinding;
import com.valroto.foxfast.universal.model.DetailsModel;

public class DetailsFragment extends Fragment{
    private TextView tv_id_episode_title_details;
    private TextView tv_id_value_episode_title_details;
    private TextView tv_product_type_episode_title_details;
    private TextView tv_product_type_value_episode_title_details;
    private TextView tv_air_date_episode_title_details;
    private TextView tv_air_date_value_episode_title_details;
    private TextView tv_running_time_episode_title_details;
    private TextView tv_running_time_value_episode_title_details;
    private TextView tv_genre_episode_title_details;
    private TextView tv_genre_episode_value_title_details;
    private TextView tv_themes_episode_title_details;
    private TextView tv_themes_episode_value_title_details;
    private TextView tv_synopsis_label;
    private TextView tv_synopsis;
    private TextView tv_cast_label;
    private TextView tv_crew_label;
    private TextView tv_production_credit_label;
    /**
     * Binding for fragment_details; its data variable is the model that fills the text the layout
     * displays.
     */
    private FragmentDetailsBinding binding;
    /**
     * Bundle key shared by newInstance, which writes the model, and onCreate, which reads it.
     */
    private static final String DETAILS_MODEL = "detailsModel";
    private DetailsModel detailsModel;
    /**
     * Use this instead of the constructor so the model travels in the arguments bundle and is
     * restored with the fragment.
     */
    public static DetailsFragment newInstance(DetailsModel detailsModel){
        DetailsFragment detailsFragment = new DetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DETAILS_MODEL, detailsModel);
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, detailsModel stays null, and the binding below is given null data.
        if (getArguments() != null){
            detailsModel = (DetailsModel)getArguments().getSerializable(DETAILS_MODEL);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_details, container, false);
        View view = binding.getRoot();
        // The model is set before the view is returned, so the bound values are in place when the
        // view is first shown.
        binding.setData(detailsModel);
        // Must come before setFonts, which dereferences every field this call assigns.
        registerUIElements(view);
        setFonts(view);
        return view;
    }

    private void registerUIElements(View view){
        tv_id_episode_title_details = view.findViewById(R.id.tv_id_episode_title_details);
        tv_id_value_episode_title_details = view.findViewById(R.id.tv_id_value_episode_title_details);
        tv_product_type_episode_title_details = view.findViewById(R.id.tv_product_type_episode_title_details);
        tv_product_type_value_episode_title_details = view.findViewById(R.id.tv_product_type_value_episode_title_details);
        tv_air_date_episode_title_details = view.findViewById(R.id.tv_air_date_episode_title_details);
        tv_air_date_value_episode_title_details = view.findViewById(R.id.tv_air_date_value_episode_title_details);
        tv_running_time_episode_title_details = view.findViewById(R.id.tv_running_time_episode_title_details);
        tv_running_time_value_episode_title_details = view.findViewById(R.id.tv_running_time_value_episode_title_details);
        tv_genre_episode_title_details = view.findViewById(R.id.tv_genre_episode_title_details);
        tv_genre_episode_value_title_details = view.findViewById(R.id.tv_genre_episode_value_title_details);
        tv_themes_episode_title_details = view.findViewById(R.id.tv_themes_episode_title_details);
        tv_themes_episode_value_title_details = view.findViewById(R.id.tv_themes_episode_value_title_details);
        tv_synopsis_label = view.findViewById(R.id.tv_synopsis_label);
        tv_synopsis = view.findViewById(R.id.tv_synopsis);
        tv_cast_label = view.findViewById(R.id.tv_cast_label);
        tv_crew_label = view.findViewById(R.id.tv_crew_label);
        tv_production_credit_label = view.findViewById(R.id.tv_production_credit_label);
    }

    private void setFonts(View view){
        // Both faces are loaded from the app's assets each time a view is created; the paths must
        // match files under assets/font.
        Typeface fontMD = Typeface.createFromAsset(view.getContext().getAssets(), "font/itc_md.otf");
        Typeface fontBK = Typeface.createFromAsset(view.getContext().getAssets(), "font/itc_bk.otf");

        // Pairs follow one pattern: the label view gets fontMD and its matching value view gets
        // fontBK.
        tv_id_episode_title_details.setTypeface(fontMD);
        tv_id_value_episode_title_details.setTypeface(fontBK);
        tv_product_type_episode_title_details.setTypeface(fontMD);
        tv_product_type_value_episode_title_details.setTypeface(fontBK);

        tv_air_date_episode_title_details.setTypeface(fontMD);
        tv_air_date_value_episode_title_details.setTypeface(fontBK);
        tv_running_time_episode_title_details.setTypeface(fontMD);
        tv_running_time_value_episode_title_details.setTypeface(fontBK);
        tv_genre_episode_title_details.setTypeface(fontMD);
        tv_genre_episode_value_title_details.setTypeface(fontBK);

        tv_themes_episode_title_details.setTypeface(fontMD);
        tv_themes_episode_value_title_details.setTypeface(fontBK);
        // Headings use the book face with the BOLD style. Android draws a synthetic bold if the
        // font file has no bold weight.
        tv_synopsis_label.setTypeface(fontBK, Typeface.BOLD);
        tv_synopsis.setTypeface(fontBK);
        tv_cast_label.setTypeface(fontBK, Typeface.BOLD);
        tv_crew_label.setTypeface(fontBK, Typeface.BOLD);
        tv_production_credit_label.setTypeface(fontBK, Typeface.BOLD);


    }
}
