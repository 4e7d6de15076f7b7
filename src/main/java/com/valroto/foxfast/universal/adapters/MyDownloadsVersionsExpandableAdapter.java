/*
 * Builds an expandable download-version picker: each group is a DownloadVersionsBucket for one
 * title and its children are that title's Asset versions. Counts and stable ids come from a data
 * provider built from the bucket list, while binding and click handling read and change the same
 * bucket list directly. A bucket with one asset is drawn as a single selectable row with a size
 * estimate; a bucket with two or more is drawn as an expandable header whose children each carry
 * their own checkmark. Taps on a row container expand or collapse groups through the item manager,
 * and checkmark taps flip selection flags in the bucket and then report through
 * SelectDownloadVersionsCallback.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SelectDownloadVersionsCallback;
import com.valroto.foxfast.universal.data.MyDownloadsVersionsExpandableDataProvider;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.DownloadVersionsBucket;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.utilities.UtilityDownloads;
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class MyDownloadsVersionsExpandableAdapter
        extends AbstractExpandableItemAdapter<MyDownloadsVersionsExpandableAdapter.MyGroupViewHolder,
        MyDownloadsVersionsExpandableAdapter.MyChildViewHolder> {
    /**
     * Converts RecyclerView flat positions into packed group/child positions and performs expand
     * and collapse; this adapter switches off the library's own toggling and drives both itself.
     */
    private final RecyclerViewExpandableItemManager mExpandableItemManager;
    /**
     * Answers group and child counts and ids; it wraps the same bucket list that the bind methods
     * read, so the two views of the data have to stay in step.
     */
    private final MyDownloadsVersionsExpandableDataProvider mProvider;
    private final LayoutInflater mInflater;
    /**
     * Asset ids that count as already downloaded or queued; a matching asset is drawn with the
     * downloaded icon and cannot be selected.
     */
    private List<Integer> existingDownloadsAndQueue = new ArrayList<>();
    /**
     * Shared with the caller and mutated in place: bind and click code write folder and per-child
     * selection flags into these buckets.
     */
    private final List<DownloadVersionsBucket> buckets;
    /**
     * Notified after every checkmark tap, once the bucket's selection flags have been updated.
     */
    private final SelectDownloadVersionsCallback callback;

    public MyDownloadsVersionsExpandableAdapter(RecyclerViewExpandableItemManager expandableItemManager,
                                                List<DownloadVersionsBucket> buckets,
                                                Context context, List<Integer> existingDownloadsAndQueue, SelectDownloadVersionsCallback callback) {
        this.existingDownloadsAndQueue = existingDownloadsAndQueue;
        // {mExpandableItemManager} is one of dependencies of this adapter,
        // so we should add it to the constructor parameter
        mExpandableItemManager = expandableItemManager;

        // setup data provider and initialize data set
        mProvider = new MyDownloadsVersionsExpandableDataProvider(buckets);
        // Kept alongside the provider because binding needs Title, Asset and selection data
        // straight from each bucket.
        this.buckets = buckets;

        // Holding the inflater also keeps a Context, which getQuality uses to read shared
        // preferences.
        mInflater = LayoutInflater.from(context);
        this.callback = callback;

        // ExpandableItemAdapter requires stable id for each item.
        setHasStableIds(true);
    }

    /**
     * Each group is one bucket, so this is the number of buckets the provider was built from.
     */
    @Override
    public int getGroupCount() {
        return mProvider.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }

    /**
     * Ids come from the provider's items, which is what makes the stable ids requested in the
     * constructor hold.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    /**
     * Every group row shares one layout because getGroupItemViewType always returns 0.
     */
    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // inflate layout and create view holder for group view type
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bucket_versions, parent, false);
        return new MyGroupViewHolder(v, mItemOnClickListener);
    }

    /**
     * Estimates an asset's download size from its total runtime and the stored quality setting,
     * and formats the result with UtilityDownloads.getSize.
     */
    private String calculateSize(Asset a) {
        int videoQuality = getQuality();
        // Float arithmetic keeps the fractions of each division; for example runtime 3600 at
        // quality 3200 gives 3600*3200/8 = 1,440,000, then /1024/1024 ≈ 1.3733, then *1000 ≈
        // 1373.3, which the cast to long truncates to 1373.
        float getSize = (float) a.getRuntimeTotal() * videoQuality / 8 / 1024 / 1024 * 1000;
        return UtilityDownloads.getSize((long) getSize);
    }

    /**
     * Maps the "Quality" preference to a rate factor: "Space" gives 1384, "Better" gives 2100, and
     * "Best" or any other value gives 3200.
     */
    private int getQuality() {
        String saved = UtilitySharedPreferences.getStringFromSharedPreferences(mInflater.getContext(), "Quality");
        // When the preference has never been saved, "Best" is written and then read back, so the
        // default both takes effect now and stays stored.
        if (saved == null) {
            UtilitySharedPreferences.saveStringInSharedPreferences(mInflater.getContext(), "Quality", "Best");
            saved = UtilitySharedPreferences.getStringFromSharedPreferences(mInflater.getContext(), "Quality");
        }
        switch (saved) {
            case "Space":
                return 1384;
            case "Better":
                return 2100;
            default:
                return 3200;
        }
    }

    /**
     * Chooses between a single-asset row and an expandable header by how many assets the bucket
     * holds, and in both cases reads the first asset, so every bucket needs at least one child.
     */
    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        holder.itemView.setClickable(true);

        setUpThemePerPortal(holder, groupPosition);

        Title t = buckets.get(groupPosition).getTitle();
        Asset a = buckets.get(groupPosition).getChildren().get(0);
        boolean isTrailer = a.isTrailer();
        boolean isWatched = a.getWatchedCompletely();

        // With fewer than two assets the group row stands for that asset: no expand arrow, and the
        // checkmark and size are shown on the group row itself.
        if (buckets.get(groupPosition).getChildren().size() < 2) {
            holder.openCloseIndicator.setVisibility(View.GONE);
            holder.checkmark.setVisibility(View.VISIBLE);
            holder.quality.setVisibility(View.VISIBLE);
            holder.quality.setText(calculateSize(a));
            int assetId = a.getAssetId();
            // The selection slot for the single asset is forced to false, overwriting slot 0 when
            // it exists and appending it when the list is empty, so a downloaded or queued asset
            // never stays selected.
            if (existingDownloadsAndQueue.contains(assetId)) {
                holder.checkmark.setBackgroundResource(R.drawable.downloaded);

                holder.selectCheckmarkButton.setEnabled(false);

                if (buckets.get(groupPosition).getSelectedChildren().size() > 0) {
                    buckets.get(groupPosition).getSelectedChildren().set(0, false);
                } else {
                    buckets.get(groupPosition).getSelectedChildren().add(false);
                }
            } else {
                holder.selectCheckmarkButton.setVisibility(View.VISIBLE);
                holder.selectCheckmarkButton.setEnabled(true);
                // A single-asset bucket keeps its selection in the folder flag, which the group
                // checkmark tap toggles, not in the per-child list.
                if (buckets.get(groupPosition).isFolderSelected()) {
                    holder.checkmark.setBackgroundResource(R.drawable.selected);
                } else {
                    holder.checkmark.setBackgroundResource(R.drawable.availableforselection);
                }
            }

            // Trailers are described by their asset name and other assets by the title's second
            // description; a completely watched asset adds " | " and "Watched" in the second
            // label.
            if (isTrailer) {
                String desc1;
                String desc2 = "";
                if (isWatched) {
                    desc1 = a.getAssetName() + " | ";
                    desc2 = "Watched";
                } else {
                    desc1 = a.getAssetName();
                }
                holder.secondaryTextView.setText(desc1);
                holder.snipesTextView.setText(desc2);
            } else {
                String desc1;
                String desc2 = "";
                if (isWatched) {
                    desc1 = t.getTitleDescription2() + " | ";
                    desc2 = "Watched";
                } else {
                    desc1 = t.getTitleDescription2();
                }
                holder.secondaryTextView.setText(desc1);
                holder.snipesTextView.setText(desc2);
            }
        } else {
            // Two or more versions: the group row becomes a plain header, and selection happens
            // only on the child rows.
            holder.openCloseIndicator.setVisibility(View.VISIBLE);
            holder.checkmark.setVisibility(View.GONE);
            holder.selectCheckmarkButton.setVisibility(View.GONE);
            holder.selectCheckmarkButton.setEnabled(false);
            holder.quality.setVisibility(View.GONE);
            String desc1 = t.getTitleDescription2() + " - ";
            holder.secondaryTextView.setText(desc1);
            String desc2 = "Other Versions Available";
            holder.snipesTextView.setText(desc2);
        }
        // Whether or not the title is featureish, a trailer's first asset gives "Extras -
        // Screener"; otherwise featureish titles show "Screener" and the rest show the unsorted
        // title name.
        if (t.isFeatureish()) {
            if (isTrailer) {
                holder.primaryTextView.setText("Extras - Screener");
            } else {
                String text = "Screener";
                holder.primaryTextView.setText(text);
            }
        } else {
            if (isTrailer) {
                holder.primaryTextView.setText("Extras - Screener");
            } else {
                holder.primaryTextView.setText(t.getUnsortedTitleName());
            }
        }
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // inflate layout and create view holder for child view type
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bucket_versions_child, parent, false);
        return new MyChildViewHolder(v, mItemOnClickListener);
    }

    /**
     * Child rows hold no folder state: each one reads and writes its own slot in the bucket's
     * selected-children list.
     */
    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        holder.itemView.setClickable(true);

        boolean isDownloaded = false;

        // The child index addresses both the bucket's children and its selected-children list, so
        // the two lists must be the same length.
        Asset a = (Asset) buckets.get(groupPosition).getChildren().get(childPosition);
        int assetId = a.getAssetId();
        // A downloaded or queued asset has its selection slot cleared while binding, so an earlier
        // tap cannot leave it selected.
        if (existingDownloadsAndQueue.contains(assetId)) {
            isDownloaded = true;
            buckets.get(groupPosition).getSelectedChildren().set(childPosition, false);
        }

        setUpThemePerPortalForChild(holder, groupPosition, childPosition, isDownloaded);

        holder.primaryTextView.setText(a.getAssetName());

        boolean watchedCompletely = a.getWatchedCompletely();
        boolean isNew = a.isNew();

        // Watched and New can show together, separated by two spaces; when neither applies the
        // label is set to empty so a recycled view keeps no old text.
        if (watchedCompletely && isNew) {
            holder.secondaryTextView.setText("Watched" + "  " + "New");
        } else if (watchedCompletely) {
            holder.secondaryTextView.setText("Watched");
        } else if (isNew) {
            holder.secondaryTextView.setText("New");
        } else {
            holder.secondaryTextView.setText("");
        }

        holder.quality.setText(calculateSize(a));
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Returning false stops the library from expanding or collapsing on a touch; the container
     * click listener does it through handleOnClickGroupItemContainerView.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition,
                                                   int x, int y, boolean expand) {
        // expanding and collapsing is handled by the container click instead
        return false;
    }

    /**
     * One listener instance is shared by every container and checkmark button in both group and
     * child holders.
     */
    private final View.OnClickListener mItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickItemView(v);
        }
    };

    /**
     * Turns a tapped view into group and child positions, then decides what to do from the id of
     * the tapped view.
     */
    private void onClickItemView(View v) {
        RecyclerView.ViewHolder vh = RecyclerViewAdapterUtils.getViewHolder(v);
        // A holder whose position is still being updated reports NO_POSITION, and the tap is
        // dropped.
        int flatPosition = vh.getAdapterPosition();

        if (flatPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The flat adapter position counts expanded children as rows; the manager packs it into a
        // group and child pair, with child equal to NO_POSITION when a group row was tapped.
        long expandablePosition = mExpandableItemManager.getExpandablePosition(flatPosition);

        int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
        int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);

        switch (v.getId()) {
            case R.id.container:
                if (childPosition == RecyclerView.NO_POSITION) {
                    handleOnClickGroupItemContainerView(groupPosition);
                } else {
                    handleOnClickChildItemContainerView(groupPosition,
                            childPosition);
                }
                break;
            // Only the selection flags change here; this method makes no notify call on the
            // adapter.
            case R.id.btn_select_checkmark:
                // A child tap flips that child's own flag in the selected-children list.
                if (childPosition != RecyclerView.NO_POSITION) {
                    buckets.get(groupPosition).getSelectedChildren().set(childPosition,
                            !buckets.get(groupPosition).getSelectedChildren().get(childPosition));
                } else {
                    // A group tap toggles the folder flag, and both branches call
                    // setSelectedChildren(false) on the bucket.
                    if (!buckets.get(groupPosition).isFolderSelected()) {
                        buckets.get(groupPosition).setFolderSelected(true);
                        buckets.get(groupPosition).setSelectedChildren(false);
                    } else {
                        buckets.get(groupPosition).setFolderSelected(false);
                        buckets.get(groupPosition).setSelectedChildren(false);
                    }
                }
                callback.onCheckmarkClicked();
                break;
            // Only the container and the checkmark button get this listener, so any other view id
            // throws.
            default:
                throw new IllegalStateException("Unexpected click event");
        }
    }

    /**
     * Toggles through the manager so that its expanded state and the arrow drawn by
     * setUpThemePerPortal agree.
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

    private void handleOnClickChildItemContainerView(int groupPosition, int childPosition) {
    }

    /**
     * Shows an up arrow for an expanded group and a down arrow for a collapsed one; the arrow is
     * only visible for buckets with two or more versions.
     */
    private void setUpThemePerPortal(final MyGroupViewHolder groupHolder, int groupPosition) {
        boolean isGroupExpanded = mExpandableItemManager.isGroupExpanded(groupPosition);

        if (isGroupExpanded) {
            groupHolder.openCloseIndicator.setBackgroundResource(R.drawable.arrow_up_ff_ffd);
        } else {
            groupHolder.openCloseIndicator.setBackgroundResource(R.drawable.arrow_down_ff_ffd);
        }
    }

    /**
     * A downloaded child gets the downloaded icon and a disabled button; any other child shows
     * selected or available from its flag in the bucket.
     */
    private void setUpThemePerPortalForChild(final MyChildViewHolder childHolder, int groupPosition, int childPosition, boolean isDownloaded) {
        if (isDownloaded) {
            childHolder.checkmark.setBackgroundResource(R.drawable.downloaded);
            childHolder.selectCheckmarkButton.setEnabled(false);
        } else {
            childHolder.selectCheckmarkButton.setEnabled(true);
            boolean isChildSelected = buckets.get(groupPosition).getSelectedChildren().get(childPosition);
            if (isChildSelected) {
                childHolder.checkmark.setBackgroundResource(R.drawable.selected);
            } else {
                childHolder.checkmark.setBackgroundResource(R.drawable.availableforselection);
            }
        }
    }

    /**
     * Finds the row container in the inflated layout and attaches the shared click listener, so
     * both row layouts need a view with id container.
     */
    public abstract static class MyBaseViewHolder extends AbstractExpandableItemViewHolder {

        public RelativeLayout mContainer;

        public MyBaseViewHolder(View v, View.OnClickListener clickListener) {
            super(v);
            mContainer = v.findViewById(R.id.container);
            mContainer.setOnClickListener(clickListener);
        }
    }

    /**
     * Holds the group row's views; its checkmark button and container both send clicks to the
     * adapter's single listener.
     */
    public static class MyGroupViewHolder extends MyBaseViewHolder {

        public ImageView openCloseIndicator;
        public TextView primaryTextView;
        public TextView secondaryTextView;
        public Button selectCheckmarkButton;
        public TextView snipesTextView;
        public ImageView checkmark;
        public TextView quality;

        public MyGroupViewHolder(View v, View.OnClickListener clickListener) {
            super(v, clickListener);
            selectCheckmarkButton = v.findViewById(R.id.btn_select_checkmark);
            primaryTextView = v.findViewById(R.id.tv_primary_label);
            secondaryTextView = v.findViewById(R.id.tv_secondary_label);
            snipesTextView = v.findViewById(R.id.tv_versions_watched);
            openCloseIndicator = v.findViewById(R.id.iv_open_close_indicator);
            checkmark = v.findViewById(R.id.iv_checkmark);
            quality = v.findViewById(R.id.tv_quality);
            // The font is loaded from assets each time a holder is created and applied only to the
            // size label.
            Typeface neue = Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_xlt.otf");
            quality.setTypeface(neue);
            selectCheckmarkButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Child rows use the group's view ids minus the expand arrow, so the same click and selection
     * handling applies to them.
     */
    public static class MyChildViewHolder extends MyBaseViewHolder {

        public TextView primaryTextView;
        public TextView secondaryTextView;
        public TextView quality;
        public ImageView checkmark;
        public Button selectCheckmarkButton;
        public TextView snipesTextView;

        public MyChildViewHolder(View v, View.OnClickListener clickListener) {
            super(v, clickListener);
            selectCheckmarkButton = v.findViewById(R.id.btn_select_checkmark);
            primaryTextView = v.findViewById(R.id.tv_primary_label);
            secondaryTextView = v.findViewById(R.id.tv_secondary_label);
            snipesTextView = v.findViewById(R.id.tv_versions_watched);
            checkmark = v.findViewById(R.id.iv_checkmark);
            quality = v.findViewById(R.id.tv_quality);
            Typeface neue = Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_xlt.otf");
            quality.setTypeface(neue);
            selectCheckmarkButton.setOnClickListener(clickListener);
        }
    }
}
