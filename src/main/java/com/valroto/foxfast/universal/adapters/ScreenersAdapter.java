/*
 * Shows a paged list of titles for one home-page category and routes each row's play and info
 * buttons. On bind, each non-null item is stamped with the adapter's category id and handed to the
 * row's data binding together with a click callback. Play starts the video player activity with
 * the title as an extra. Info either opens the snowman screen, fetches a series hierarchy through
 * WebService and navigates when hierarchyCallback answers, or opens season or episode details
 * directly. Every navigation goes from the home page fragment and is guarded by
 * UtilityNavigation.checkNavigation.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.HierarchyCallback;
import com.valroto.foxfast.universal.callbacks.ScreenersCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewCategoryScreenerBinding;
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;

import java.util.List;

/**
 * ScreenersAdapter
 * <p>
 * Description: Adapter for showing screener details
 */

public class ScreenersAdapter extends PagedListAdapter<Title, ScreenersAdapter.ScreenersViewHolder> {
    /**
     * Controller used for every navigation from the home page; each navigate call is first checked
     * against R.id.homePageFragment.
     */
    private NavController navController = null;
    /**
     * Written into every bound title and compared with -1 to pick the snowman route.
     */
    private final int categoryId;
    private final MainActivity mainActivity;
    /**
     * Set in onCreateViewHolder and read by the holder constructor to load fonts, so it holds the
     * context of the most recent parent.
     */
    private Context context;

    public ScreenersAdapter(NavController navController, final int categoryId, MainActivity mainActivity) {
        super(Title.CALLBACK);
        this.navController = navController;
        this.categoryId = categoryId;
        this.mainActivity = mainActivity;
    }

    @NonNull
    @Override
    public ScreenersViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The binding is inflated without attaching it (false) because RecyclerView adds the item
        // view itself.
        RecyclerviewCategoryScreenerBinding recyclerviewCategoryScreenerBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.recyclerview_category_screener, viewGroup, false);
        // Assigned before the holder is built because the ScreenersViewHolder constructor calls
        // setupFonts, which reads this field.
        context = viewGroup.getContext();
        return new ScreenersViewHolder(recyclerviewCategoryScreenerBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ScreenersAdapter.ScreenersViewHolder screenersViewHolder, final int position) {


        // getItem can return null for a paged placeholder that has not loaded yet, so the next
        // step checks for null.
        Title currentItem = getItem(position);


        //incorporate categoryId into the item
        if (currentItem != null) {
            // Mutates the paged item itself, so any later reader of this Title sees this adapter's
            // category id.
            currentItem.setCategoryId(categoryId);
        }


        screenersViewHolder.recyclerviewCategoryScreenerBinding.setScreener(currentItem);
        // Applies the new screener to the views now instead of on the next frame, so a recycled
        // row does not briefly show the previous title.
        screenersViewHolder.recyclerviewCategoryScreenerBinding.executePendingBindings();

        // The click handlers read the holder's position when clicked and look the item up then.
        screenersViewHolder.recyclerviewCategoryScreenerBinding.setCallback(new ScreenersCallback() {
            @Override
            public void onPlayButtonClicked() {
                int currentPosition = screenersViewHolder.getAdapterPosition();
                // NO_POSITION means the holder was removed or is waiting for layout, so the click
                // is ignored.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    final Title screener = getItem(currentPosition);

                    final Intent intent = new Intent(mainActivity, VideoPlayerFragmentActivity.class);
                    // The Title goes into the intent as an extra under the key "SCREENER" for the
                    // player activity.
                    intent.putExtra("SCREENER", screener);
                    mainActivity.startActivity(intent);

                }
            }

            @Override
            public void onInfoButtonClicked() {
                int currentPosition = screenersViewHolder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    Title screener = getItem(currentPosition);
                    if (screener != null) {
                        int titleId;
                        //A category id of -1 means the item opens the snowman screen
                        if (categoryId == -1) {
                            // This test runs before the series, season and episode checks, so with
                            // category -1 the title's type is never looked at.
                            navigateToSnowmanFragment(screener);
                            return;
                        } else {
                            titleId = screener.getTitleId();
                        }

                        // Series need a server round trip: getHierarchy answers through
                        // hierarchyCallback, which navigates later. Seasons and episodes navigate
                        // right away with the title's own id.
                        if (screener.isSeries()) {
                            WebService.getInstance().getHierarchy(titleId, hierarchyCallback);
                        } else if (screener.isSeason()) {
                            navigateToSeasonDetailsFragment(titleId);
                        } else {
                            navigateToEpisodeTitleDetailsFragment(titleId);
                        }
                    }
                }
            }
        });
    }

    /**
     * With a title, the bundle carries the serialized title plus recently_viewed=true and ignores
     * titleId. With null, it carries only the int "titleId". For example, createBundle(null, 42)
     * gives {titleId=42}.
     */
    private Bundle createBundle(Title title, int titleId) {
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putSerializable("title", title);
            bundle.putBoolean("recently_viewed", true);
        } else {
            bundle.putInt("titleId", titleId);
        }
        return bundle;
    }

    private void navigateToSeasonDetailsFragment(int titleId) {
        // Navigation only happens when checkNavigation accepts the controller and the home page
        // id; otherwise the click does nothing.
        if (UtilityNavigation.checkNavigation(navController, R.id.homePageFragment)) {
            navController.navigate(R.id.action_homePageFragment_to_seasonTitleDetailsFragment, createBundle(null, titleId));
        }
    }

    private void navigateToEpisodeTitleDetailsFragment(int titleId) {
        if (UtilityNavigation.checkNavigation(navController, R.id.homePageFragment)) {
            navController.navigate(R.id.action_homePageFragment_to_episodeTitleDetailsFragment, createBundle(null, titleId));
        }
    }

    private void navigateToSnowmanFragment(Title title) {
        if (UtilityNavigation.checkNavigation(navController, R.id.homePageFragment)) {
            //titleId is dummy
            navController.navigate(R.id.action_homePageFragment_to_snowmanFragment, createBundle(title, -1));
        }
    }


    /**
     * Handles the hierarchy fetched for a series. Only callingId 1 is acted on, and it opens the
     * last element of seasons: with three seasons, index 2 is chosen and its title id is passed to
     * navigateToSeasonDetailsFragment.
     */
    private final HierarchyCallback hierarchyCallback = new HierarchyCallback() {
        @Override
        public void onHierarchyReceived(List<Title> seasons, List<Title> availableEpisodes, int callingId) {
            if (callingId == 1) {
                final Title selectedSeason = seasons.get(seasons.size() - 1);
                navigateToSeasonDetailsFragment(selectedSeason.getTitleId());
            }
        }
    };


    /**
     * An inner (non-static) class so the constructor can read the adapter's context field for
     * fonts.
     */
    public class ScreenersViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerviewCategoryScreenerBinding recyclerviewCategoryScreenerBinding;

        public ScreenersViewHolder(RecyclerviewCategoryScreenerBinding recyclerviewCategoryScreenerBinding) {
            super(recyclerviewCategoryScreenerBinding.getRoot());
            this.recyclerviewCategoryScreenerBinding = recyclerviewCategoryScreenerBinding;

            // Runs once per created holder, not per bind, so fonts and snipe images are shared by
            // every title later bound to this row.
            setupFonts();
            setupSnipes();

        }

        private void setupFonts() {
            TextView tvPrimaryTitle = recyclerviewCategoryScreenerBinding.tvPrimaryTitle;
            TextView tvSecondaryTitle = recyclerviewCategoryScreenerBinding.tvSecondaryTitle;

            tvPrimaryTitle.setTypeface(Utility.getDemiFont(context));
            tvSecondaryTitle.setTypeface(Utility.getBkFont(context));
        }

        /**
         * Looks the three snipe images up through the root view by id and assigns their drawables
         * once.
         */
        private void setupSnipes() {
            ImageView ivOtherVersions = recyclerviewCategoryScreenerBinding.getRoot().findViewById(R.id.iv_other_versions_available);
            ivOtherVersions.setImageResource(R.drawable.otherversionsavailable_small_snipe);

            ImageView ivOnlineCut = recyclerviewCategoryScreenerBinding.getRoot().findViewById(R.id.iv_online_cut_snipe);
            ivOnlineCut.setImageResource(R.drawable.onlinecut_small_snipe);

            ImageView ivNonFinalCut = recyclerviewCategoryScreenerBinding.getRoot().findViewById(R.id.iv_nonfinal_cut_snipe);
            ivNonFinalCut.setImageResource(R.drawable.onlinecut_small_snipe);
        }

    }
}
