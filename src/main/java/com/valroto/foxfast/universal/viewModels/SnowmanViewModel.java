/*
 * Produces the label, icon and separator flag for one row of an action menu about a title. The
 * constructor only stores flags. The caller must pass the download list through
 * setExistingDownloadsAndQueue and then call setup(position), because every download row looks up
 * asset ids in that list. getAction, getIcon and getSeparatorVisibility each choose a mode in the
 * same order: trailer, recently viewed, My List bucket, then everything else. So the three outputs
 * for a position describe the same row.
 */
package com.valroto.foxfast.universal.viewModels;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valroto.foxfast.universal.BR;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.Title;

import java.util.List;

public class SnowmanViewModel extends BaseObservable {

    private final Context context;
    private final Title title;
    private final boolean isTrailer;
    private final boolean isFromRecentlyViewed;
    private final boolean isFromMyList;
    private final boolean isChild;
    /**
     * Total rows in the menu; used only to decide whether the first row or rows of the My List
     * layouts get a separator.
     */
    private final int numberOfRows;
    /**
     * Asset ids already downloaded or queued; a child or extra whose id is in this list shows the
     * downloaded label and icon instead of a download offer.
     */
    private List<Integer> existingDownloadsAndQueue;
    private String action;
    private Drawable icon;
    private boolean visibleSeparator = false;

    public SnowmanViewModel(Context context,
                            Title title,
                            boolean isTrailer,
                            boolean isFromRecentlyViewed,
                            boolean isFromMyList,
                            boolean isChild,
                            int numberOfRows) {
        this.context = context;
        this.title = title;
        this.isTrailer = isTrailer;
        this.isFromRecentlyViewed = isFromRecentlyViewed;
        this.isFromMyList = isFromMyList;
        this.isChild = isChild;
        this.numberOfRows = numberOfRows;
    }

    public void setExistingDownloadsAndQueue(List<Integer> existingDownloadsAndQueue) {
        this.existingDownloadsAndQueue = existingDownloadsAndQueue;
    }

    @Bindable
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
        notifyPropertyChanged(BR.action);
    }

    @Bindable
    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    @Bindable
    public boolean isVisibleSeparator() {
        return visibleSeparator;
    }

    private void setVisibleSeparator(boolean visibleSeparator) {
        this.visibleSeparator = visibleSeparator;
        notifyPropertyChanged(BR.visibleSeparator);
    }

    /**
     * Each call overwrites all three bindable values, so calling it again with another position
     * rebinds the same instance.
     */
    public void setup(int position) {
        setAction(getAction(position));
        setIcon(getIcon(position));
        setVisibleSeparator(getSeparatorVisibility(position));
    }

    /**
     * The bucket mode needs isFromMyList with isChild false; a My List child falls to the last
     * branch along with every other case.
     */
    private String getAction(int position) {
        if (isTrailer) {
            return getActionTrailer();
        } else if (isFromRecentlyViewed) {
            return getActionRecentlyViewed(position);
        } else if (isFromMyList && !isChild) {
            return getActionMyListBucket(position);
        } else {
            return getActionMyListChildOrSeasonDetailsEpisode(position);
        }
    }

    /**
     * Ignores position, so every row in trailer mode reports the state of the title's first extra.
     */
    private String getActionTrailer() {
        if (existingDownloadsAndQueue.contains(title.getExtras().get(0).getAssetId())) {
            return context.getString(R.string.downloaded);
        }
        return context.getString(R.string.download_extra);
    }

    /**
     * Row layout: position 0 opens episode or title details. Position 1 opens season details for
     * an episode and otherwise offers the download. Any later position offers the download.
     */
    private String getActionRecentlyViewed(int position) {
        if (position == 0) {
            if (title.isEpisode()) {
                return context.getString(R.string.go_to_episode_details);
            } else {
                return context.getString(R.string.go_to_title_details);
            }
        } else if (position == 1) {
            if (title.isEpisode()) {
                return context.getString(R.string.go_to_season_details);
            } else {
                return getActionDownload();
            }
        } else {
            return getActionDownload();
        }
    }

    /**
     * Row layout: position 0 opens season or title details, position 1 removes the title from My
     * List, and position 2 onward offers the download.
     */
    private String getActionMyListBucket(int position) {
        if (position == 0) {
            if (title.isSeason()) {
                return context.getString(R.string.go_to_season_details);
            } else {
                return context.getString(R.string.go_to_title_details);
            }
        } else if (position == 1) {
            return context.getString(R.string.remove_from_my_list);

        } else {
            return getActionDownload();
        }
    }

    private String getActionMyListChildOrSeasonDetailsEpisode(int position) {
        if (position == 0) {
            return context.getString(R.string.go_to_episode_details);
        } else {
            return getActionDownload();
        }
    }

    /**
     * The downloaded state wins over type; otherwise the label names what would be downloaded: a
     * season, an episode, or a screener for any other title.
     */
    private String getActionDownload() {
        Asset child = getChild();
        if (existingDownloadsAndQueue.contains(child.getAssetId())) {
            return context.getString(R.string.downloaded);
        } else if (title.isSeason()) {
            return context.getString(R.string.download_season);
        } else if (title.isEpisode()) {
            return context.getString(R.string.download_episode);
        } else {
            return context.getString(R.string.download_screener);
        }
    }

    /**
     * A My List bucket holds the downloadable asset one level down, as the first screener of its
     * first episode or version; every other mode uses the title's own first screener. The lists
     * read here must be non-empty.
     */
    private Asset getChild() {
        if (isFromMyList && !isChild) {
            return title.getEpisodesOrVersions().get(0).getScreeners().get(0);
        } else {
            return title.getScreeners().get(0);
        }

    }

    private Drawable getIcon(int position) {
        if (isTrailer) {
            return getIconTrailer();
        } else if (isFromRecentlyViewed) {
            return getIconRecentlyViewed(position);
        } else if (isFromMyList && !isChild) {
            return getIconMyListBucket(position);
        } else {
            return getIconMyListChildOrSeasonDetailsEpisode(position);
        }
    }

    private Drawable getIconTrailer() {
        if (existingDownloadsAndQueue.contains(title.getExtras().get(0).getAssetId())) {
            return context.getDrawable(R.drawable.downloaded);
        } else {
            return context.getDrawable(R.drawable.download);
        }
    }

    /**
     * Mirrors getActionRecentlyViewed: both navigation rows, including season details for an
     * episode at position 1, share the go_to_title icon.
     */
    private Drawable getIconRecentlyViewed(int position) {
        if (position == 0) {
            return context.getDrawable(R.drawable.go_to_title);
        } else if (position == 1) {
            if (title.isEpisode()) {
                return context.getDrawable(R.drawable.go_to_title);

            } else {
                return getIconDownload();
            }
        } else {
            return getIconDownload();
        }
    }

    private Drawable getIconMyListBucket(int position) {
        if (position == 0) {
            return context.getDrawable(R.drawable.go_to_title);

        } else if (position == 1) {
            return context.getDrawable(R.drawable.remove);
        } else {
            return getIconDownload();
        }
    }

    private Drawable getIconMyListChildOrSeasonDetailsEpisode(int position) {
        if (position == 0) {
            return context.getDrawable(R.drawable.go_to_title);

        } else {
            return getIconDownload();
        }
    }

    private Drawable getIconDownload() {
        Asset child = getChild();
        if (existingDownloadsAndQueue.contains(child.getAssetId())) {
            return context.getDrawable(R.drawable.downloaded);
        } else {
            return context.getDrawable(R.drawable.download);
        }
    }

    /**
     * Example: a My List bucket menu with numberOfRows 3 shows separators under rows 0 and 1,
     * while row 2, a download row, gets none; with numberOfRows 1 no separator appears.
     */
    private boolean getSeparatorVisibility(int position) {
        if (isTrailer) {
            return getVisibleSeparatorTrailer();
        } else if (isFromRecentlyViewed) {
            return getVisibleSeparatorRecentlyViewed(position);
        } else if (isFromMyList && !isChild) {
            return getVisibleSeparatorMyListBucket(position);
        } else {
            return getVisibleSeparatorMyListChildOrSeasonDetailsEpisode(position);
        }
    }

    private boolean getVisibleSeparatorTrailer() {
        return false;
    }

    /**
     * Navigation rows here get a separator regardless of numberOfRows; download rows do not.
     */
    private boolean getVisibleSeparatorRecentlyViewed(int position) {
        if (position == 0) {
            return true;
        } else if (position == 1) {
            if (title.isEpisode()) {
                return true;
            } else {
                return getSeparatorDownload();
            }
        } else {
            return getSeparatorDownload();
        }
    }

    private boolean getVisibleSeparatorMyListBucket(int position) {
        if (position == 0) {
            return numberOfRows > 1;
        } else if (position == 1) {
            return numberOfRows > 1;
        } else {
            return getSeparatorDownload();
        }
    }

    private boolean getVisibleSeparatorMyListChildOrSeasonDetailsEpisode(int position) {
        if (position == 0) {
            return numberOfRows > 1;
        } else {
            return getSeparatorDownload();
        }
    }

    /**
     * Every download row, in any mode, returns false here, so a download row never draws a
     * separator.
     */
    private boolean getSeparatorDownload() {
        return false;
    }
}
