/*
 * Shows search results as a paged list of titles and turns an info tap into navigation from the
 * search fragment to season or episode details. Each bind attaches the title and a click callback
 * to the row's data binding. A click first tells the owner through SearchAdapterCallback, then
 * navigates with a bundle holding only the title id. On devices that are not phones, each holder's
 * card is resized when the holder is created.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SearchAdapterCallback;
import com.valroto.foxfast.universal.callbacks.SearchItemCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewSearchScreenerBinding;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;

public class SearchAdapter extends PagedListAdapter<Title, SearchAdapter.SearchViewHolder> {
    /**
     * Supplied at construction and used by the holders for the phone check, dp conversion and
     * fonts.
     */
    private final Context context;
    private NavController navController;
    /**
     * Set through setCallback and called on every info click, so it must be set before rows can be
     * tapped.
     */
    private SearchAdapterCallback callback;


    public SearchAdapter(Context context, NavController navController) {
        super(Title.CALLBACK);
        this.context = context;
        this.navController = navController;
    }

    public void setCallback(SearchAdapterCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerviewSearchScreenerBinding recyclerviewSearchScreenerBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.recyclerview_search_screener, viewGroup, false);
        return new SearchViewHolder(recyclerviewSearchScreenerBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchViewHolder screenersViewHolder, final int position) {


        // May be null for an unloaded paged placeholder; the binding receives it as is, and the
        // click path checks for null itself.
        Title currentItem = getItem(position);

        screenersViewHolder.recyclerviewSearchScreenerBinding.setScreener(currentItem);
        // Forces the binding to apply the title immediately so a recycled row shows the new data
        // in this frame.
        screenersViewHolder.recyclerviewSearchScreenerBinding.executePendingBindings();

        screenersViewHolder.recyclerviewSearchScreenerBinding.setCallback(new SearchItemCallback() {
            @Override
            public void onInfoButtonClicked() {
                int currentPosition = screenersViewHolder.getAdapterPosition();
                // The position is read at click time because the paged list can change after
                // binding; NO_POSITION means the row is gone or awaiting layout.
                if (currentPosition != RecyclerView.NO_POSITION) {

                    // Called before the null check and navigation, so the owner is told of every
                    // tap on a live row, even when the item is still a placeholder.
                    callback.onSearchAdapterItemClicked();

                    Title screener = getItem(currentPosition);
                    if (screener != null) {
                        int titleId = screener.getTitleId();
                        // Seasons go to season details; every other title, series included, goes
                        // to episode details.
                        if (screener.isSeason()) {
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
     * Unlike the home-page adapter, the bundle here only ever carries "titleId", for example
     * {titleId=42}.
     */
    private Bundle createBundle(int titleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("titleId", titleId);
        return bundle;
    }

    private void navigateToSeasonDetailsFragment(int titleId) {
        // Both navigations are allowed only when checkNavigation accepts the controller and the
        // search fragment id.
        if (UtilityNavigation.checkNavigation(navController, R.id.searchSmartFragment)) {
            navController.navigate(R.id.action_searchSmartFragment_to_seasonTitleDetailsFragment, createBundle(titleId));
        }
    }

    private void navigateToEpisodeTitleDetailsFragment(int titleId) {
        if (UtilityNavigation.checkNavigation(navController, R.id.searchSmartFragment)) {
            navController.navigate(R.id.action_searchSmartFragment_to_episodeTitleDetailsFragment, createBundle(titleId));
        }
    }


    public class SearchViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerviewSearchScreenerBinding recyclerviewSearchScreenerBinding;

        public SearchViewHolder(RecyclerviewSearchScreenerBinding recyclerviewSearchScreenerBinding) {
            super(recyclerviewSearchScreenerBinding.getRoot());
            this.recyclerviewSearchScreenerBinding = recyclerviewSearchScreenerBinding;
            setupCardHeight();
            setupFonts();
        }

        /**
         * On non-phone devices the card is fixed at 174 dp high and stretched to the parent's
         * width. The cast needs the card's layout params to be GridLayoutManager.LayoutParams. On
         * phones the layout's own size is kept.
         */
        private void setupCardHeight() {
            if (!Utility.isPhone(context)) {
                CardView cardView;
                GridLayoutManager.LayoutParams layoutParams;
                cardView = recyclerviewSearchScreenerBinding.cardScreener;
                layoutParams = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();
                layoutParams.height = (int) (Utility.convertDpToPixel(174, context));
                layoutParams.width = GridLayoutManager.LayoutParams.MATCH_PARENT;
                cardView.setLayoutParams(layoutParams);

            }
        }


        /**
         * Set once per holder, so every title bound later to this row uses the same typefaces.
         */
        private void setupFonts() {
            TextView tvPrimaryTitle = recyclerviewSearchScreenerBinding.tvPrimaryTitle;
            TextView tvSecondaryTitle = recyclerviewSearchScreenerBinding.tvSecondaryTitle;

            tvPrimaryTitle.setTypeface(Utility.getDemiFont(context));
            tvSecondaryTitle.setTypeface(Utility.getBkFont(context));
        }
    }
}
