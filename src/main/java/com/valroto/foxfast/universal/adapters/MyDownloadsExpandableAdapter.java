/*
 * Groups a flat list of downloaded titles into expandable sections keyed by title id and shows
 * them in a RecyclerView through the advrecyclerview expandable library. setBuckets rebuilds and
 * sorts the bucket list, wraps it in a data provider that supplies group and child counts and
 * stable ids, and then triggers a full rebind. Group rows describe a bucket through its first
 * sorted child, and child rows show one download with its expiry, watch progress and size. One
 * shared click listener routes container, trash and play taps by view id after converting the flat
 * adapter position into group and child positions; expansion is toggled here, while play and
 * delete requests go to the registered onItemClickListener. The externally set isEdit flag
 * switches trash controls and quality labels on during binding, and thumbnails load from stored
 * bytes through Glide with a per-view token that discards results meant for an earlier bind.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.application.GlideApp;
import com.valroto.foxfast.universal.data.MyDownloadsExpandableDataProvider;
import com.valroto.foxfast.universal.dmdcdownloads.DownloadAgent;
import com.valroto.foxfast.universal.model.DownloadBucket;
import com.valroto.foxfast.universal.model.DownloadModelLite;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityDownloads;
import com.google.android.exoplayer2.offline.Download;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Both row kinds report view type 0, so each uses a single layout family: the bucket layout for
 * groups and the phone or tablet child layout for children.
 */
public class MyDownloadsExpandableAdapter extends AbstractExpandableItemAdapter<MyDownloadsExpandableAdapter.MyGroupViewHolder, MyDownloadsExpandableAdapter.MyChildViewHolder> {

    /**
     * Used for resources, Glide requests and download lookups; inflation uses the parent view's
     * context instead.
     */
    private final Context context;
    /**
     * Must be the same manager attached to the RecyclerView, because expansion state and
     * flat-to-packed position conversion are read from it.
     */
    private final RecyclerViewExpandableItemManager mExpandableItemManager;
    /**
     * Final and cleared and refilled in place by createBuckets, so its identity never changes;
     * group and child positions from the manager index straight into it during binding and click
     * handling.
     */
    private final List<DownloadBucket> buckets = new ArrayList<>();
    private onItemClickListener listener;
    /**
     * Replaced on every setBuckets call and read only while createBuckets groups it.
     */
    private List<DownloadModelLite> downloads = new ArrayList<>();
    /**
     * Null until the first setBuckets call; getGroupCount reports 0 while it is null, so the list
     * starts empty.
     */
    private MyDownloadsExpandableDataProvider mProvider;
    /**
     * Read on every bind to show or hide trash controls, quality and expiry; changes appear only
     * after rows are rebound.
     */
    private boolean isEdit = false;

    /**
     * The click listener passed to view holders is a field initializer, which runs before this
     * constructor body, so it is already set when holders are created.
     */
    public MyDownloadsExpandableAdapter(Context context, RecyclerViewExpandableItemManager expandableItemManager) {
        this.context = context;
        mExpandableItemManager = expandableItemManager;

        // ExpandableItemAdapter requires stable ID, and also
        // have to implement the getGroupId()/getChildId() methods appropriately.
        setHasStableIds(true);
    }

    /**
     * Order matters: createBuckets must fill and sort buckets before the provider is built over
     * them, and notifyDataSetChanged comes last so the rebind reads the finished state. The passed
     * list is stored as the same reference.
     */
    public void setBuckets(List<DownloadModelLite> downloads) {
        this.downloads = downloads;
        createBuckets();
        mProvider = new MyDownloadsExpandableDataProvider(buckets);
        this.notifyDataSetChanged();
    }

    /**
     * Groups downloads by title id in first-seen order. Example: title ids [7, 9, 7] give bucket 7
     * holding downloads 0 and 2 and bucket 9 holding download 1, before sorting. Each download is
     * checked against every existing bucket, so the work grows with downloads times buckets.
     */
    private void createBuckets() {
        buckets.clear();
        for (int i = 0; i < downloads.size(); i++) {
            int titleIdDownload = downloads.get(i).getTitleId();
            // With no buckets yet there is nothing to match, so the first download always starts a
            // new bucket.
            if (buckets.size() != 0) {
                boolean bucketLikeMyDownload = false;
                for (DownloadBucket bucket : buckets) {
                    if (bucket.getTitleId() == titleIdDownload) {
                        bucketLikeMyDownload = true;
                        DownloadModelLite downloadToAdd = downloads.get(i);
                        bucket.getChildren().add(downloadToAdd);
                        // Stopping at the first match is enough, because a bucket is only created
                        // when no existing bucket has that title id, so ids stay unique across
                        // buckets.
                        break;
                    }
                }
                if (!bucketLikeMyDownload) {
                    createNewBucket(titleIdDownload, i);
                }
            } else {
                createNewBucket(titleIdDownload, i);
            }
        }
        // Children are sorted with the downloads comparator, then buckets by their natural order;
        // group binding relies on child 0 after this sort.
        sortChildren();
        sortBuckets();

    }

    /**
     * Takes the index rather than the model and reads downloads.get(i), so every new bucket is
     * seeded with exactly one child.
     */
    private void createNewBucket(int titleIdDownload, int i) {
        List<DownloadModelLite> bucketChildren = new ArrayList<>();
        bucketChildren.add(downloads.get(i));
        DownloadBucket bucket = new DownloadBucket(titleIdDownload);
        bucket.setChildren(bucketChildren);
        buckets.add(bucket);
    }

    private void sortChildren() {
        for (int i = 0; i < buckets.size(); i++) {
            Collections.sort(buckets.get(i).getChildren(), DownloadModelLite.getDownloadsFragmentComparator());
        }
    }

    private void sortBuckets() {
        // Relies on DownloadBucket's own compareTo for the group order shown on screen.
        Collections.sort(buckets);
    }

    /**
     * Expansion goes through the manager here because onCheckCanExpandOrCollapseGroup returns
     * false, which turns off the library's own tap handling.
     */
    private void handleOnClickGroupItemContainerView(int groupPosition) {
        if (isGroupExpanded(groupPosition)) {
            mExpandableItemManager.collapseGroup(groupPosition);
        } else {
            mExpandableItemManager.expandGroup(groupPosition);
        }
    }

    private boolean isGroupExpanded(int groupPosition) {
        return mExpandableItemManager.isGroupExpanded(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (mProvider != null) {
            return mProvider.getGroupCount();
        }else{
            return 0;
        }
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return a unique value within all group items.
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return a unique value within the group.
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    /**
     * A single view type per row kind; adding another would also need matching branches in the
     * create methods.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public MyDownloadsExpandableAdapter.MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_bucket_downloads, parent, false);
        return new MyDownloadsExpandableAdapter.MyGroupViewHolder(v, mItemOnClickListener);
    }

    @Override
    public MyDownloadsExpandableAdapter.MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // The portrait_only boolean resource decides phone versus tablet; both child layouts must
        // contain every id MyChildViewHolder looks up.
        if (isPhone()) {
            // inflate the layout for phone
            view = inflater.inflate(R.layout.list_item_bucket_downloads_child, parent, false);
        } else {
            // inflate the layout for tablet
            view = inflater.inflate(R.layout.list_item_bucket_downloads_child_tablet, parent, false);
        }
        return new MyChildViewHolder(view, mItemOnClickListener);
    }

    /**
     * Protected, so a subclass can change the layout choice.
     */
    protected boolean isPhone() {
        return context.getResources().getBoolean(R.bool.portrait_only);
    }

    /**
     * Returning false stops the library from expanding or collapsing on its own touch detection;
     * only the container click handler changes expansion.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyDownloadsExpandableAdapter.MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    @Override
    public void onBindGroupViewHolder(final MyDownloadsExpandableAdapter.MyGroupViewHolder holder, int groupPosition, int viewType) {
        holder.itemView.setClickable(true);
        byte[] thumbnailImage;
        // The first child after sortChildren stands for the whole bucket; every bucket has at
        // least one child because createNewBucket seeds it.
        DownloadModelLite mDownloadModel = buckets.get(groupPosition).getChildren().get(0);
        // Episode-like groups take the parent show's title and artwork, while other groups use the
        // title's own.
        if (mDownloadModel.isEpisodeish()) {
            holder.primaryTextView.setText(mDownloadModel.getParentTitleDescription1());
            thumbnailImage = mDownloadModel.getParentThumbnailImage();
        } else {
            holder.primaryTextView.setText(mDownloadModel.getTitleDescription1());
            thumbnailImage = mDownloadModel.getTitleThumbnailImage();
        }
        loadImage(thumbnailImage, holder, null);
        String secondLabel = "";
        // Checks run in this order and the first match wins; a model matching none leaves the
        // label empty. Example for a season with title name "2", release year 2019 and three
        // children: "Season 2 | 2019 | 3 Downloads".
        if (mDownloadModel.isEpisode()) {
            // capitalize turns the whole parent description to lower case except its first letter.
            secondLabel += capitalize(mDownloadModel.getParentTitleDescription2());
            secondLabel += " | " + String.valueOf(mDownloadModel.getReleaseYear()) + " | ";
            secondLabel += calculateNumberOfDownloads(groupPosition);
        } else if (mDownloadModel.isSeason()) {
            secondLabel = "Season " + mDownloadModel.getTitleName();
            secondLabel += " | " + String.valueOf(mDownloadModel.getReleaseYear()) + " | ";
            secondLabel += calculateNumberOfDownloads(groupPosition);
        } else if (mDownloadModel.isFeatureish()) {
            secondLabel = String.valueOf(mDownloadModel.getReleaseYear()) + " | ";
            secondLabel += calculateNumberOfDownloads(groupPosition);
        } else if (mDownloadModel.isTrailer()) {
            secondLabel = String.valueOf(mDownloadModel.getReleaseYear()) + " | ";
            secondLabel += calculateNumberOfDownloads(groupPosition);
        }
        holder.secondaryTextView.setText(secondLabel);
        setUpThemePerPortal(holder, null, groupPosition);
        // INVISIBLE rather than GONE keeps the trash icon's space, so the row layout does not
        // shift when edit mode toggles.
        if (isEdit) {
            holder.trashIcon.setVisibility(View.VISIBLE);
            holder.trashButton.setEnabled(true);
        } else {
            holder.trashIcon.setVisibility(View.INVISIBLE);
            holder.trashButton.setEnabled(false);
        }
    }

    @Override
    public void onBindChildViewHolder(final MyDownloadsExpandableAdapter.MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        holder.itemView.setClickable(true);
        // Positions come from the expandable library and index the same sorted buckets used for
        // group rows.
        DownloadModelLite cachedItem = buckets.get(groupPosition).getChildren().get(childPosition);
        Date expiration = cachedItem.getDownload_expiration();
        if (expiration != null) {
            Date startDate;
            startDate = new Date();
            long diff = expiration.getTime() - startDate.getTime();

            // toDays truncates toward zero: 36 hours left shows 1 day, and a date less than a day
            // in the past shows 0.
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            System.out.println(days);
            // The day count is the format argument of the expiring_in string resource.
            holder.expires.setText(context.getResources().getString(R.string.expiring_in, days));
        } else {
            // This GONE can be overridden by the edit-mode block below, which sets expiry
            // visibility again on every bind.
            holder.expires.setVisibility(View.GONE);
        }
        byte[] thumbnailImage;
        // Trailers and episode-like items show their own asset artwork, and features show the
        // title artwork.
        if (cachedItem.isTrailer() || cachedItem.isEpisodeish()) {
            thumbnailImage = cachedItem.getAssetThumbnailImage();
        } else {
            thumbnailImage = cachedItem.getTitleThumbnailImage();
        }
        loadImage(thumbnailImage, null, holder);
        String primaryLabel = "";
        if (cachedItem.isTrailer()) {
            primaryLabel += cachedItem.getAssetName();
            holder.primaryTextView.setText(primaryLabel);
            holder.secondaryTextView.setText("");
        } else if (cachedItem.isFeatureish()) {
            // Feature-like items get a fixed label and a spannable secondary line from getSnipe.
            holder.primaryTextView.setText("SCREENER");
            holder.secondaryTextView.setText(getSnipe(cachedItem), TextView.BufferType.SPANNABLE);
        } else {
            // Other items show the unsorted title name in upper case.
            primaryLabel += cachedItem.getUnsortedTitleName().toUpperCase();
            holder.primaryTextView.setText(primaryLabel);
            holder.secondaryTextView.setText(getSnipe(cachedItem), TextView.BufferType.SPANNABLE);
        }
        // The float cast on elapsed seconds keeps the division from truncating: 1800 of 3600
        // seconds gives 50, whereas integer division would give 0 before the multiply.
        float calculation = (float) cachedItem.getElapsedSeconds() / cachedItem.getRuntimeTotal() * 100;
        int progress = Math.round(calculation);
        holder.progressBar.setProgress(progress);
        setUpThemePerPortal(null, holder, groupPosition);
        // Quality text is always set but is visible only in edit mode.
        holder.quality.setText(size(cachedItem));
        // Holders are recycled, so each branch sets every toggled view explicitly. Edit mode swaps
        // expiry for quality, and outside edit mode expiry shows only when a date exists.
        if (isEdit) {
            holder.trashIcon.setVisibility(View.VISIBLE);
            holder.trashButton.setEnabled(true);
            holder.quality.setVisibility(View.VISIBLE);
            holder.expires.setVisibility(View.GONE);
        } else {
            holder.trashIcon.setVisibility(View.INVISIBLE);
            holder.trashButton.setEnabled(false);
            holder.quality.setVisibility(View.GONE);
            holder.expires.setVisibility(expiration != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Looks up the stored download record by id and returns an empty string when none exists. A
     * quality value of exactly 3200000 gets "Best Quality - ", exactly 2100000 gets "Better
     * Quality - ", and any other value gets "Space Saver - ".
     */
    private String size(DownloadModelLite cachedItem) {
        long downloadId = cachedItem.getDownloadId();
        Download download = DownloadAgent.getDownload(context, downloadId);
        if (download != null) {
            String prefix = "Space Saver - ";
            if (cachedItem.getQuality() == 3200000) {
                prefix = "Best Quality - ";
            } else if (cachedItem.getQuality() == 2100000) {
                prefix = "Better Quality - ";
            }
            // size in megabytes
            return prefix + UtilityDownloads.getSize(download.getBytesDownloaded() / 1048576);
        }
        return "";
    }

    /**
     * Builds the secondary line for a child row, with the label in white and "Watched" in
     * progress_color. The name is added only when sort order is above 1. Example: an episode with
     * sequence 3, name "Pilot", sort order 2 and fully watched gives "Episode 03 - Pilot |
     * Watched".
     */
    private SpannableStringBuilder getSnipe(DownloadModelLite currentItem) {
        SpannableStringBuilder snipe = new SpannableStringBuilder();
        String label;
        boolean watchedCompletely = currentItem.isWatchedCompletely();
        boolean displayTitle = currentItem.getSortOrder() > 1;
        if (currentItem.isEpisode()) {
            if (displayTitle) {
                // %02d pads single digits to two characters, so 3 becomes 03 while 12 stays 12.
                label = "Episode " + String.format("%02d", currentItem.getSequenceId()) + " - " + currentItem.getAssetName();
            } else {
                label = "Episode " + String.format("%02d", currentItem.getSequenceId());
            }
            // The " | " separator is added only when "Watched" follows it.
            if (watchedCompletely) {
                label += " | ";
                SpannableString completeLabel = new SpannableString(label);
                completeLabel.setSpan(new ForegroundColorSpan(Color.WHITE), 0, completeLabel.length(), 0);
                snipe.append(completeLabel);
                SpannableString watched = new SpannableString("Watched");
                watched.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.progress_color, null)), 0, watched.length(), 0);
                snipe.append(watched);
            } else {
                SpannableString completeLabel = new SpannableString(label);
                completeLabel.setSpan(new ForegroundColorSpan(Color.WHITE), 0, completeLabel.length(), 0);
                snipe.append(completeLabel);
            }
        } else {
            // Non-episodes start from an empty label; with no name shown and not watched, an empty
            // white span is appended and the line is blank.
            label = "";
            if (displayTitle) {
                label += currentItem.getAssetName();
            }
            if (watchedCompletely) {
                if (displayTitle) {
                    label += " | ";
                    SpannableString completeLabel = new SpannableString(label);
                    completeLabel.setSpan(new ForegroundColorSpan(Color.WHITE), 0, completeLabel.length(), 0);
                    snipe.append(completeLabel);
                    SpannableString watched = new SpannableString("Watched");
                    watched.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.progress_color, null)), 0, watched.length(), 0);
                    snipe.append(watched);

                } else {
                    // With no name, "Watched" stands alone without a separator.
                    SpannableString watched = new SpannableString("Watched");
                    watched.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.progress_color, null)), 0, watched.length(), 0);
                    snipe.append(watched);
                }
            } else {
                SpannableString completeLabel = new SpannableString(label);
                completeLabel.setSpan(new ForegroundColorSpan(Color.WHITE), 0, completeLabel.length(), 0);
                snipe.append(completeLabel);
            }
        }
        return snipe;
    }

    /**
     * Uses the plural for more than one child and "1 Download " with a trailing space otherwise;
     * buckets always have at least one child.
     */
    private String calculateNumberOfDownloads(int groupPosition) {
        int size = buckets.get(groupPosition).getChildren().size();
        return size > 1 ? String.valueOf(size) + " Downloads" : String.valueOf(size) + " Download ";
    }

    /**
     * Lower-cases everything, then upper-cases the first character: "THE SHOW" becomes "The show".
     * The input must be non-null and non-empty for substring(0, 1).
     */
    private String capitalize(String line) {
        String capitalizedString = line.toLowerCase();
        return capitalizedString.substring(0, 1).toUpperCase() + capitalizedString.substring(1);
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag; rows already on screen change only after the caller triggers a rebind,
     * for example with notifyDataSetChanged.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Exactly one of the two holders is non-null for each call. Group rows get an up arrow when
     * expanded and a down arrow when collapsed, and the trash drawable is the same in both states.
     */
    private void setUpThemePerPortal(MyDownloadsExpandableAdapter.MyGroupViewHolder groupHolder, MyDownloadsExpandableAdapter.MyChildViewHolder childHolder, int groupPosition) {
        try {
            if (mExpandableItemManager.isGroupExpanded(groupPosition)) {
                //expand
                if (groupHolder != null) {
                    groupHolder.openCloseIndicator.setBackgroundResource(R.drawable.arrow_up_ff_ffd);
                    groupHolder.trashIcon.setImageResource(R.drawable.trash_icon);
                } else {
                    childHolder.trashIcon.setImageResource(R.drawable.trash_icon);
                }
            } else {
                //collapse
                if (groupHolder != null) {
                    groupHolder.openCloseIndicator.setBackgroundResource(R.drawable.arrow_down_ff_ffd);
                    groupHolder.trashIcon.setImageResource(R.drawable.trash_icon);
                } else {
                    childHolder.trashIcon.setImageResource(R.drawable.trash_icon);

                }
            }
        } catch (NullPointerException e) {
            if (mExpandableItemManager.isGroupExpanded(groupPosition)) {
                //expand
                if (groupHolder != null) {
                    groupHolder.openCloseIndicator.setBackgroundResource(R.drawable.arrow_up_ff_ffd);
                    groupHolder.trashIcon.setImageResource(R.drawable.trash_icon);
                } else {
                    childHolder.trashIcon.setImageResource(R.drawable.trash_icon);
                }
            } else {
                //collapse
                if (groupHolder != null) {
                    groupHolder.openCloseIndicator.setBackgroundResource(R.drawable.arrow_down_ff_ffd);
                    groupHolder.trashIcon.setImageResource(R.drawable.trash_icon);
                } else {
                    childHolder.trashIcon.setImageResource(R.drawable.trash_icon);
                }
            }
        }
    }

    /**
     * A single entry point for every wired view: it finds the holder that owns the tapped view,
     * converts its flat position, and dispatches on the view id.
     */
    private void onClickItemView(View v) {
        RecyclerView.ViewHolder vh = RecyclerViewAdapterUtils.getViewHolder(v);
        final int flatPosition = vh.getAdapterPosition();

        // A tap can arrive while the row is being removed or waiting for layout, when there is no
        // valid position to act on.
        if (flatPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Check is it group item or child item
        final long expandablePosition = mExpandableItemManager.getExpandablePosition(flatPosition);
        final int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
        final int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);
        switch (v.getId()) {
            // Both holder types share the btn_trash id, so the child position decides between
            // deleting one download and deleting the whole bucket.
            case R.id.btn_trash:
                if (childPosition != RecyclerView.NO_POSITION) {
                    deleteChildFromBucket(groupPosition, childPosition);
                } else {
                    deleteBucket(groupPosition);
                }
                break;
            case R.id.container:
                if (childPosition == RecyclerView.NO_POSITION) {
                    // group item
                    handleOnClickGroupItemContainerView(groupPosition);
                } else {
                    // child item
                    handleOnClickChildItemContainerView(groupPosition, childPosition);
                }
                break;
            // Only MyChildViewHolder attaches this listener to btn_play, so childPosition is a
            // real child index here. setOnItemClickListener must have been called before a play
            // tap.
            case R.id.btn_play:
                DownloadModelLite downloadModelLitePlay = buckets.get(groupPosition).getChildren().get(childPosition);
                long downloadId = downloadModelLitePlay.getDownloadId();
                listener.onPlayButtonClicked(downloadId);
                break;
            // Any other id means a view was wired to this listener without a matching case.
            default:
                // unexpected
                throw new IllegalStateException("Unexpected click event");
        }
    }

    private void handleOnClickChildItemContainerView(int groupPosition, int childPosition) {
    }

    /**
     * Only reports the download id to the listener; this adapter's lists stay unchanged, and new
     * data arrives through setBuckets. The listener must already be set.
     */
    private void deleteChildFromBucket(int groupPosition, int childPosition) {
        if (buckets != null) {
            DownloadModelLite childToDelete = buckets.get(groupPosition).getChildren().get(childPosition);
            if (childToDelete != null) {
                listener.onDeleteChildItemClicked(childToDelete.getDownloadId());
            }
        }
    }

    /**
     * Hands the whole bucket, with all its children, to the listener for deletion.
     */
    private void deleteBucket(int groupPosition) {
        if (buckets != null) {
            DownloadBucket bucket = buckets.get(groupPosition);
            listener.onDeleteFolderItemClicked(bucket);
        }
    }

    public void setOnItemClickListener(MyDownloadsExpandableAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for actions this adapter does not perform itself: playing one download, deleting
     * one download, and deleting a whole bucket.
     */
    public interface onItemClickListener {
        void onPlayButtonClicked(long downloadId);

        void onDeleteChildItemClicked(long downloadId);

        void onDeleteFolderItemClicked(DownloadBucket bucket);
    }

    /**
     * Exactly one holder must be non-null, and it decides which thumbnail view is used. The url
     * parameter holds raw image bytes rather than an address; null falls back to the bundled
     * default thumbnail.
     */
    private void loadImage(final byte[] url, final MyGroupViewHolder groupViewHolder, final MyChildViewHolder childViewHolder) {
        final ImageView thumbnailView = groupViewHolder != null ? groupViewHolder.thumbnail : childViewHolder.thumbnail;
        // Every call stores a fresh object on the view under the container id key. Callbacks
        // compare by identity, so if a recycled view is rebound before an older load finishes, the
        // older bitmap is dropped.
        final Object loadToken = new Object();
        thumbnailView.setTag(R.id.container, loadToken);
        if (url == null) {
            // Default-thumbnail path: the target size is halved, the view shows black while
            // loading, and the result fades in over 500 ms.
            GlideApp
                    .with(context)
                    .asBitmap()
                    .load(R.drawable.small_default_thumbnail_disney)
                    .sizeMultiplier(0.5f)
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.color.colorBlack))
                    .transition(
                            BitmapTransitionOptions.withCrossFade(500)
                    )
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // A newer loadImage call has tagged this view since this request
                            // began, so the result belongs to a different item.
                            if (thumbnailView.getTag(R.id.container) != loadToken) {
                                return;
                            }
                            if (groupViewHolder != null) {
                                // Clears any Glide request bound directly to the ImageView so it
                                // cannot overwrite the bitmap set on the next line.
                                GlideApp.with(context).clear(groupViewHolder.thumbnail);
                                groupViewHolder.thumbnail.setImageBitmap(resource);
                            } else {
                                GlideApp.with(context).clear(childViewHolder.thumbnail);
                                childViewHolder.thumbnail.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        } else {
            // Same options as the default path, but decodes the stored byte array.
            GlideApp.with(context)
                    .asBitmap()
                    .load((url))
                    .sizeMultiplier(0.5f)
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.color.colorBlack))
                    .transition(
                            BitmapTransitionOptions.withCrossFade(500))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Same stale-result check as the default path, using this call's
                            // token.
                            if (thumbnailView.getTag(R.id.container) != loadToken) {
                                return;
                            }
                            if (groupViewHolder != null) {
                                GlideApp.with(context).clear(groupViewHolder.thumbnail);
                                groupViewHolder.thumbnail.setImageBitmap(resource);
                            } else {
                                GlideApp.with(context).clear(childViewHolder.thumbnail);
                                childViewHolder.thumbnail.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }


    /**
     * Wires the container tap to the shared listener; every group and child layout must include a
     * RelativeLayout with the container id.
     */
    private abstract static class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
        private final RelativeLayout mContainer;

        private MyBaseViewHolder(View v, View.OnClickListener clickListener) {
            super(v);
            mContainer = v.findViewById(R.id.container);
            mContainer.setOnClickListener(clickListener);
        }
    }

    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public ImageView thumbnail;
        public TextView primaryTextView;
        public TextView secondaryTextView;
        public TextView snipesTextView;
        public ImageView openCloseIndicator;
        public ImageView trashIcon;
        public Button trashButton;

        /**
         * Both typefaces are read from asset files each time a group holder is built; the
         * season-pass label gets the bold variant, and the trash button shares the row's click
         * listener.
         */
        public MyGroupViewHolder(View v, View.OnClickListener clickListener) {
            super(v, clickListener);

            thumbnail = (ImageView) v.findViewById(R.id.iv_bucket_thumbnail);
            primaryTextView = (TextView) v.findViewById(R.id.tv_primary_label);
            secondaryTextView = (TextView) v.findViewById(R.id.tv_secondary_label);
            snipesTextView = (TextView) v.findViewById(R.id.tv_new_season_pass_label);
            openCloseIndicator = (ImageView) v.findViewById(R.id.iv_open_close_indicator);
            trashIcon = (ImageView) v.findViewById(R.id.iv_trash_icon);
            trashButton = (Button) v.findViewById(R.id.btn_trash);
            trashButton.setOnClickListener(clickListener);
            final Typeface roboto = Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_bk.otf");
            final Typeface robotoBold = Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_mdobl.otf");
            primaryTextView.setTypeface(roboto);
            secondaryTextView.setTypeface(roboto);
            snipesTextView.setTypeface(robotoBold);
        }
    }

    public static class MyChildViewHolder extends MyBaseViewHolder {
        private final ImageView thumbnail;
        private final TextView primaryTextView;
        private final TextView secondaryTextView;
        private final ImageView trashIcon;
        private final Button trashButton;
        private final ProgressBar progressBar;
        private final Button playButton;
        public TextView quality;
        public TextView expires;


        /**
         * Play and trash buttons go to the same listener as the container, so onClickItemView
         * tells them apart only by view id; fonts come from the Utility helpers.
         */
        private MyChildViewHolder(View v, View.OnClickListener clickListener) {
            super(v, clickListener);
            playButton = v.findViewById(R.id.btn_play);
            thumbnail = v.findViewById(R.id.iv_bucket_child_thumbnail);
            primaryTextView = v.findViewById(R.id.tv_primary_label);
            secondaryTextView = v.findViewById(R.id.tv_secondary_label);
            trashIcon = v.findViewById(R.id.iv_trash_icon);
            trashButton = v.findViewById(R.id.btn_trash);
            progressBar = v.findViewById(R.id.pb_screener);
            quality = v.findViewById(R.id.tv_quality);
            expires = v.findViewById(R.id.tv_expires);

            playButton.setOnClickListener(clickListener);
            trashButton.setOnClickListener(clickListener);
            primaryTextView.setTypeface(Utility.getBkFont(v.getContext()));
            secondaryTextView.setTypeface(Utility.getBkFont(v.getContext()));
            quality.setTypeface(Utility.getXltFont(v.getContext()));
            expires.setTypeface(Utility.getXltFont(v.getContext()));
        }
    }

    /**
     * Declared after the constructor but initialised before its body runs, so every holder created
     * by the create methods receives this non-null listener.
     */
    private final View.OnClickListener mItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickItemView(v);
        }
    };
}
