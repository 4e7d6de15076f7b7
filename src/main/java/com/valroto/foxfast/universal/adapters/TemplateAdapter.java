/*
 * Shows a paged grid of titles for one category and opens the right details screen when a title's
 * info button is tapped. Items come from the paged list, compared through Title.CALLBACK, and each
 * bound title is stamped with this adapter's category id. A tap on a season or episode navigates
 * at once, while a series first fetches its hierarchy and then opens the season at the end of that
 * hierarchy. Navigation only happens while the current destination is still the template category
 * screen.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.HierarchyCallback;
import com.valroto.foxfast.universal.callbacks.ScreenersCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewTemplateItemBinding;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;

import java.util.List;

/**
 * The NavController must belong to the graph that holds the template category destination and its
 * two actions.
 */
@SuppressWarnings("all")

public class TemplateAdapter extends PagedListAdapter<Title, TemplateAdapter.TemplateViewHolder> {
    private final Context context;
    private final NavController navController;
    private final int categoryId;

    public TemplateAdapter(NavController navController, Context context, int categoryId) {
        super(Title.CALLBACK);
        this.navController = navController;
        this.context = context;
        this.categoryId = categoryId;
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerviewTemplateItemBinding recyclerviewTemplateItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recyclerview_template_item, parent, false);
        return new TemplateViewHolder(recyclerviewTemplateItemBinding);
    }

    @Override
    public void onBindViewHolder(final TemplateViewHolder holder, final int position) {
        // getItem can return null for a placeholder when the paged list has not loaded that page
        // yet; the binding still gets the null title.
        Title title = getItem(position);
        if (title != null) {
            // This writes the category id onto the item held by the paged list.
            title.setCategoryId(categoryId);
        }
        holder.recyclerviewTemplateItemBinding.setScreener(title);
        holder.recyclerviewTemplateItemBinding.executePendingBindings();
        // A new callback is set on every bind, replacing the one from the holder's last use.
        holder.recyclerviewTemplateItemBinding.setCallback(new ScreenersCallback() {
            // The play button is bound but does nothing in this list.
            @Override
            public void onPlayButtonClicked() {
            }

            @Override
            public void onInfoButtonClicked() {
                // Uses the holder's position at click time, not the position captured at bind
                // time.
                int currentPosition = holder.getAdapterPosition();

                if (currentPosition != RecyclerView.NO_POSITION) {
                    Title titleClicked = getItem(currentPosition);

                    if (titleClicked != null) {
                        int titleId = titleClicked.getTitleId();

                        if (titleClicked.isSeries()) {
                            // titleId is series
                            WebService.getInstance().getHierarchy(titleId, hierarchyCallback);
                        } else if (titleClicked.isSeason()) {
                            // titleId is season
                            navigateToSeasonDetailsFragment(titleId);
                        } else {
                            // titleId is episode
                            navigateToEpisodeTitleDetailsFragment(titleId);
                        }
                    }
                }
            }
        });
    }

    /**
     * The destination reads the id under the key "titleId".
     */
    private Bundle createBundle(int titleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("titleId", titleId);
        return bundle;
    }

    /**
     * A single shared instance serves every series tap, so it keeps no state about which row was
     * tapped.
     */
    private final HierarchyCallback hierarchyCallback = new HierarchyCallback() {
        @Override
        public void onHierarchyReceived(List<Title> hierarchy, List<Title> episodes, int type) {
            // Only type 1 leads anywhere, and it takes the last entry of the hierarchy as the
            // season, so that list must be non-empty for type 1. Any other type is ignored and no
            // navigation happens.
            if (type == 1) {
                Title season = hierarchy.get(hierarchy.size() - 1);
                navigateToSeasonDetailsFragment(season.getTitleId());
            }
        }
    };

    /**
     * The check also covers the series path, where the reply comes back later and the user may
     * have moved to another screen meanwhile.
     */
    private void navigateToSeasonDetailsFragment(int titleId) {
        // Ensure we are still on the template category fragment
        if (UtilityNavigation.checkNavigation(navController, R.id.templateCategoryFragment)) {
            // Go to the season details fragment
            navController.navigate(R.id.action_templateCategoryFragment_to_seasonTitleDetailsFragment, createBundle(titleId));
        }
    }

    /**
     * Used for any title that is neither a series nor a season.
     */
    private void navigateToEpisodeTitleDetailsFragment(int titleId) {
        // Ensure we are still on the template category fragment
        if (UtilityNavigation.checkNavigation(navController, R.id.templateCategoryFragment)) {
            // Go to the episode title details fragment
            navController.navigate(R.id.action_templateCategoryFragment_to_episodeTitleDetailsFragment, createBundle(titleId));
        }
    }

    /**
     * Layout tweaks and fonts are applied once per holder at creation, not on every bind.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerviewTemplateItemBinding recyclerviewTemplateItemBinding;

        public TemplateViewHolder(RecyclerviewTemplateItemBinding recyclerviewTemplateItemBinding) {
            super(recyclerviewTemplateItemBinding.getRoot());
            this.recyclerviewTemplateItemBinding = recyclerviewTemplateItemBinding;
            setupCardHeight();
            setupFonts();
        }

        /**
         * On non-phone devices the card is fixed at 174 dp tall and fills its grid cell's width.
         * The cast needs the list to use a GridLayoutManager.
         */
        private void setupCardHeight() {
            if (!Utility.isPhone(context)) {
                CardView cardScreener = recyclerviewTemplateItemBinding.cardScreener;
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) cardScreener.getLayoutParams();
                layoutParams.height = (int) Utility.convertDpToPixel(174, context);
                layoutParams.width = GridLayoutManager.LayoutParams.MATCH_PARENT;
                cardScreener.setLayoutParams(layoutParams);
            }
        }

        /**
         * The primary title uses the demi font and the secondary title the book font.
         */
        private void setupFonts() {
            TextView tvPrimaryTitle = recyclerviewTemplateItemBinding.tvPrimaryTitle;
            TextView tvSecondaryTitle = recyclerviewTemplateItemBinding.tvSecondaryTitle;
            tvPrimaryTitle.setTypeface(Utility.getDemiFont(context));
            tvSecondaryTitle.setTypeface(Utility.getBkFont(context));
        }

        public ViewDataBinding getBinding() {
            return recyclerviewTemplateItemBinding;
        }
    }
}
