/*
 * Builds the option rows shown for one title, such as a download row, and works out how many there
 * are. The row count depends on which screen the title was opened from, on the title's episodes,
 * versions or screeners, and on whether anything can be downloaded. The flag setters and
 * setCallback are meant to run before the list first asks for its size or binds a row. Each bind
 * makes a fresh view model for its position and sends clicks back to the adapter's callback by row
 * index.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SnowmanAdapterCallback;
import com.valroto.foxfast.universal.callbacks.SnowmanItemCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSnowmanBinding;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.viewModels.SnowmanViewModel;

import java.util.List;

/**
 * The flags set here change getRowCount, so any later change to them only shows once the list is
 * refreshed.
 */
@SuppressWarnings("all")

public class SnowmanAdapter extends RecyclerView.Adapter<SnowmanAdapter.SnowmanViewHolder> {
    private final Context context;
    private final Title title;
    private final boolean isTrailer;
    private boolean isFromRecentlyViewed;
    private boolean isFromMyList;
    private boolean isChild;
    private SnowmanAdapterCallback callback;
    private final List<Integer> existingDownloadsAndQueue;

    /**
     * The download list is passed to every row's view model on each bind and is never copied here.
     */
    public SnowmanAdapter(Context context, Title title, boolean isTrailer, List<Integer> existingDownloadsAndQueue) {
        this.context = context;
        this.title = title;
        this.isTrailer = isTrailer;
        this.existingDownloadsAndQueue = existingDownloadsAndQueue;
    }

    public void setCallback(SnowmanAdapterCallback callback) {
        this.callback = callback;
    }

    public void setFromRecentlyViewed(boolean fromRecentlyViewed) {
        isFromRecentlyViewed = fromRecentlyViewed;
    }

    public void setFromMyList(boolean fromMyList) {
        isFromMyList = fromMyList;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    /**
     * Every row uses the same layout, so viewType is never read.
     */
    @Override
    public SnowmanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerviewRowSnowmanBinding recyclerviewRowSnowmanBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recyclerview_row_snowman, parent, false);
        return new SnowmanViewHolder(recyclerviewRowSnowmanBinding);
    }

    @Override
    public void onBindViewHolder(SnowmanViewHolder snowmanViewHolder, final int position) {
        // Each bind builds a new view model, which gets the row's position and the total row count
        // so it can work out what that row shows.
        SnowmanViewModel model = new SnowmanViewModel(context, title, isTrailer, isFromRecentlyViewed, isFromMyList, isChild, calculateNumberOfRows());
        // The click reports the position captured at bind time, and calls the adapter's callback
        // without checking it, so setCallback has to run before any row is clicked.
        SnowmanItemCallback callback = new SnowmanItemCallback() {
            @Override
            public void onSnowmanItemClicked() {
                SnowmanAdapter.this.callback.onSnowmanAdapterClicked(position);
            }
        };

        model.setExistingDownloadsAndQueue(existingDownloadsAndQueue);
        model.setup(position);
        snowmanViewHolder.bind(model, callback);
    }

    @Override
    public int getItemCount() {
        return calculateNumberOfRows();
    }

    /**
     * Both getItemCount and each row's view model use this, so the size the list uses and the
     * count the models see stay the same.
     */
    private int calculateNumberOfRows() {
        return getRowCount();
    }

    /**
     * Picks a base count by source screen and then removes one row when canDownload returns 1. For
     * example, an episode opened from recently viewed gives 3, or 2 when nothing is downloadable;
     * a list with exactly one screener gives 2, or 1.
     */
    private int getRowCount() {
        int rowCount = 0;
        if (isFromRecentlyViewed) {
            rowCount = title.isEpisode() ? 3 : 2;
            return (rowCount - canDownload());
        } else if (isFromMyList) {
            if (isChild) {
                rowCount = 2;
            } else {
                rowCount = title.getEpisodesOrVersions().size() == 1 ? 3 : 2;
            }

        } else {
            rowCount = title.getScreeners().size() == 1 ? 2 : 1;
        }

        return (rowCount - canDownload());
    }

    /**
     * Returns 0 when a download row should stay and 1 when it should be removed, so the result can
     * be subtracted straight from a row count. A null screeners status makes it scan every episode
     * or version for a downloadable screener. Otherwise it returns 1 when the title disallows
     * downloads, when it is a trailer, or when none of its screeners is downloadable. Any
     * exception, such as a null list, gives 0, which keeps the row.
     */
    public int canDownload() {
        try {
            if (title.getScreenersStatus() == null) {
                List<Title> episodesOrVersions = title.getEpisodesOrVersions();

                for (Title episode : episodesOrVersions) {
                    boolean anyMatchDownloadable = episode.getScreeners().stream().anyMatch(Asset::isDownloadable);
                    if (anyMatchDownloadable) return 0;
                }
                return 1;
            } else {
                if (!title.canDownload()) {
                    return 1;
                }

                if (isTrailer) {
                    return 1;
                }

                boolean anyMatchDownloadable = title.getScreeners().stream().anyMatch(Asset::isDownloadable);
                if (anyMatchDownloadable) return 0;
            }
        } catch (Exception ignored) {
            return 0;
        }
        return 1;
    }

    /**
     * Sets the row font once, when the holder is created, since recycled holders keep their
     * typeface.
     */
    public class SnowmanViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerviewRowSnowmanBinding recyclerviewRowSnowmanBinding;

        public SnowmanViewHolder(RecyclerviewRowSnowmanBinding recyclerviewRowSnowmanBinding) {
            super(recyclerviewRowSnowmanBinding.getRoot());
            this.recyclerviewRowSnowmanBinding = recyclerviewRowSnowmanBinding;
            setupFonts();
        }

        private void setupFonts() {
            recyclerviewRowSnowmanBinding.tvSnowmanRow.setTypeface(Utility.getBkFont(context));
        }

        /**
         * Runs the pending bindings at once so the recycled row shows the new model before it is
         * drawn.
         */
        public void bind(SnowmanViewModel snowmanViewModel, SnowmanItemCallback snowmanItemCallback) {
            recyclerviewRowSnowmanBinding.setViewModel(snowmanViewModel);
            recyclerviewRowSnowmanBinding.setCallback(snowmanItemCallback);
            recyclerviewRowSnowmanBinding.executePendingBindings();
        }
    }
}
