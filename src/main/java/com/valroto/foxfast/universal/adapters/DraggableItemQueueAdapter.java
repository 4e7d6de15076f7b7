/*
 * Shows the download queue as a list the user can reorder by dragging, and writes the new order
 * back as download priorities. Rows are bound from currentQueue. The row count, stable ids, view
 * types and the moves made during a drag go through a DraggableDataProvider that setAdapter builds
 * from that list, so no rows show before setAdapter is called. A drag can start only from a row's
 * handle, and starting one pauses the download whose id is stored under "DownloadId". When the
 * drag ends, the queue is renumbered, each priority is saved through the DownloadViewModel, and
 * that download is then paused or resumed to match the user's stored pause flag.
 */
package com.valroto.foxfast.universal.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.data.DraggableDataProvider;
import com.valroto.foxfast.universal.dmdcdownloads.DownloadAgent;
import com.valroto.foxfast.universal.model.DownloadModelLite;
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences;
import com.valroto.foxfast.universal.viewModels.DownloadViewModel;
import com.google.android.exoplayer2.offline.Download;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.List;

public class DraggableItemQueueAdapter
        extends RecyclerView.Adapter<DraggableItemQueueAdapter.MyViewHolder>
        implements DraggableItemAdapter<DraggableItemQueueAdapter.MyViewHolder> {
    private static final String TAG = "MyDraggableItemAdapter";

    /**
     * Null until setAdapter runs. getItemCount checks for null, but getItemId and getItemViewType
     * use it without a check.
     */
    private DraggableDataProvider mProvider;
    private List<DownloadModelLite> currentQueue;
    /**
     * onItemDragFinished needs this whenever a drop lands in a new place, so setDownloadViewModel
     * must be called before such a drag ends.
     */
    private DownloadViewModel downloadViewModel;
    private final Context context;
    /**
     * The field is static, so one listener is shared by every instance of this adapter, and
     * setting it on any instance replaces it for all of them.
     */
    private static QueueItemClickListener queueItemClickListener;

    public DraggableItemQueueAdapter(List<DownloadModelLite> currentQueue, Context context) {
        this.currentQueue = currentQueue;
        this.context = context;
        setHasStableIds(true);
    }

    /**
     * Replaces both the bound list and the provider, then redraws every row.
     */
    public void setAdapter(List<DownloadModelLite> downloadsQueue) {
        this.currentQueue = downloadsQueue;
        this.mProvider = new DraggableDataProvider(this.currentQueue);
        notifyDataSetChanged();
    }

    public void setDownloadViewModel(DownloadViewModel downloadViewModel) {
        this.downloadViewModel = downloadViewModel;
    }

    public void setClickListener(QueueItemClickListener queueItemClickListener) {
        DraggableItemQueueAdapter.queueItemClickListener = queueItemClickListener;
    }

    public static class MyViewHolder extends AbstractDraggableItemViewHolder implements View.OnClickListener {
        public FrameLayout mContainer;
        public View mDragHandle;
        private final Button removeQueuedTitle;
        private final TextView primaryTextView;
        private final TextView secondaryTextView;
        private final TextView snipes;
        private final TextView versions;

        public MyViewHolder(View v) {
            super(v);
            mContainer = v.findViewById(R.id.container);
            mDragHandle = v.findViewById(R.id.drag_handle);
            removeQueuedTitle = v.findViewById(R.id.btn_delete_queued_title);
            primaryTextView = v.findViewById(R.id.tv_downloading_primary);
            secondaryTextView = v.findViewById(R.id.tv_downloading_secondary);
            snipes = v.findViewById(R.id.tv_downloading_snipe);
            versions = v.findViewById(R.id.tv_downloading_version);
            // Only the remove button reports taps, and the listener receives that button's view
            // and the row's position.
            removeQueuedTitle.setOnClickListener(this);
            snipes.setTextColor(v.getResources().getColor(R.color.edit, null));
        }

        @Override
        public void onClick(View view) {
            if (queueItemClickListener != null) {
                queueItemClickListener.onQueueItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.list_item_queue, parent, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        DownloadModelLite currentTitle = currentQueue.get(position);

        String primaryText;
        String secondaryText;
        String snipesText;
        String versionsText;

        // Trailers choose their two main lines by kind. A season shows the parent description and
        // title name over the asset name. An episode puts its two-digit sequence id before the
        // asset name, so sequence 7 gives "07 - " followed by the asset name. Any other trailer
        // shows the unsorted title over the asset name.
        if (currentTitle.isTrailer()) {
            if (currentTitle.isSeason()) {
                primaryText = currentTitle.getParentTitleDescription1() + " - " + currentTitle.getTitleName();
                secondaryText = currentTitle.getAssetName();
            } else if (currentTitle.isEpisodeish()) {
                primaryText = currentTitle.getParentTitleDescription1() + " - " + currentTitle.getTitleName();
                secondaryText = String.format("%02d", currentTitle.getSequenceId()) + " - " + currentTitle.getAssetName();
            } else {
                primaryText = currentTitle.getUnsortedTitleName();
                secondaryText = currentTitle.getAssetName();
            }
        } else if (currentTitle.isEpisodeish()) {
            // For a non-trailer episode with sequence 7, the second line reads "Ep. 07 - " plus
            // the unsorted title. Any other title shows its unsorted title over "Screener".
            primaryText = currentTitle.getParentTitleDescription1() + " - " + currentTitle.getParentTitleName();
            secondaryText = "Ep. " + String.format("%02d", currentTitle.getSequenceId()) + " - " + currentTitle.getUnsortedTitleName();
        } else {
            primaryText = currentTitle.getUnsortedTitleName();
            secondaryText = "Screener";
        }

        boolean seen = currentTitle.isWatchedCompletely();

        // Applies only when there is more than one screener and the sort order is above 1. The
        // asset name then becomes the version text, and once the title is watched it follows
        // "Watched" after " | ".
        if (currentTitle.getScreenerCount() > 1 && currentTitle.getSortOrder() > 1) {
            if (!seen) {
                snipesText = "";
                versionsText = currentTitle.getAssetName();
            } else {
                snipesText = "Watched";
                versionsText = " | " + currentTitle.getAssetName();
            }
        } else if (currentTitle.isOnlineCut()) {
            // Once an online cut is watched, "Online Cut" moves to the version line, because the
            // snipe line then reads "Watched".
            if (!seen) {
                snipesText = "Online Cut";
                versionsText = "";
            } else {
                snipesText = "Watched";
                versionsText = " Online Cut";
            }
        } else {
            snipesText = "";
            versionsText = "";
            if (seen) {
                snipesText = "Watched";
            }
        }

        // All four fields are set on every bind, so a recycled holder keeps none of its earlier
        // text.
        holder.primaryTextView.setText(primaryText);
        holder.secondaryTextView.setText(secondaryText);
        holder.snipes.setText(snipesText);
        holder.versions.setText(versionsText);
    }

    @Override
    public long getItemId(int position) {
        return mProvider.getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return mProvider.getItem(position).getViewType();
    }

    @Override
    public int getItemCount() {
        if (mProvider != null) {
            return mProvider.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public boolean onCheckCanStartDrag(MyViewHolder holder, int position, int x, int y) {
        // x, y --- relative from the itemView's top-left
        final View containerView = holder.mContainer;
        final View dragHandleView = holder.mDragHandle;

        // Subtracting the container's left and top, each plus its translation rounded by adding
        // 0.5 and truncating, moves the touch into the space that hitTest checks the handle
        // against. For example, a left of 16 with translationX 3.6 gives an offset of 20, so a
        // touch at x 50 is tested at x 30.
        final int offsetX = containerView.getLeft() + (int) (containerView.getTranslationX() + 0.5f);
        final int offsetY = containerView.getTop() + (int) (containerView.getTranslationY() + 0.5f);

        return ViewUtils.hitTest(dragHandleView, x - offsetX, y - offsetY);
    }

    @Override
    public void onItemDragStarted(int position) {
        // The download to pause is looked up from the stored id, independently of which row is
        // being dragged.
        Download download = this.getDownload();
        if (download != null) {
            DownloadAgent.pauseDownload(context, Long.parseLong(download.request.id));
        }
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        Log.d(TAG, "onMoveItem(fromPosition = " + fromPosition + ", toPosition = " + toPosition + ")");

        // Only the provider moves while the drag is in progress, and currentQueue is reordered
        // once the drop is known.
        mProvider.moveItem(fromPosition, toPosition);
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // A drop in the same place leaves priorities as they are. The download paused at drag
        // start is restored after any drop.
        if (fromPosition != toPosition) {
            // Moving the entry and then renumbering makes each priority equal its list index. For
            // example, dragging A from 0 to 2 in [A, B, C] gives [B, C, A] with priorities 0, 1
            // and 2, and all three are saved, not just the one that moved.
            DownloadModelLite temp = currentQueue.remove(fromPosition);
            currentQueue.add(toPosition, temp);
            for (int i = 0; i < currentQueue.size(); i++) {
                currentQueue.get(i).setPriority(i);
                int assetId = currentQueue.get(i).getAssetId();
                int priority = currentQueue.get(i).getPriority();
                downloadViewModel.updateDownloadPriority(assetId, priority);
            }
        }
        Download download = this.getDownload();
        if (download != null) {
            this.setDownloadState(Long.parseLong(download.request.id));
        }
    }

    /**
     * Parses the id stored under "DownloadId". A value that is not a decimal long makes
     * Long.parseLong throw NumberFormatException, both at drag start and at drop.
     */
    private Download getDownload() {
        String downloadId = UtilitySharedPreferences.getStringFromSharedPreferences(context, "DownloadId");
        long downloadIdLong = Long.parseLong(downloadId);
        return DownloadAgent.getDownload(context, downloadIdLong);
    }

    /**
     * Keeps the download paused when the stored "Paused" flag is true and resumes it otherwise,
     * which undoes the pause taken at drag start.
     */
    private void setDownloadState (long downloadIdLong) {
        boolean pauseUIDownload = UtilitySharedPreferences.getDownloadPausedByUser(context, "Paused");
        if (pauseUIDownload) {
            DownloadAgent.pauseDownload(context, downloadIdLong);
        } else {
            DownloadAgent.unPauseDownload(context, downloadIdLong);
        }
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(MyViewHolder holder, int position) {
        // No ItemDraggableRange is supplied here, so this adapter sets no range limit on drags.
        return null;
    }

    public static class ViewUtils {
        /**
         * Tests x and y, given in the view's parent coordinates, against the view's bounds shifted
         * by its rounded translation. Both edges count as inside, so a view spanning left 0 to
         * right 48 accepts any x from 0 to 48.
         */
        public static boolean hitTest(View v, int x, int y) {
            final int tx = (int) (v.getTranslationX() + 0.5f);
            final int ty = (int) (v.getTranslationY() + 0.5f);
            final int left = v.getLeft() + tx;
            final int right = v.getRight() + tx;
            final int top = v.getTop() + ty;
            final int bottom = v.getBottom() + ty;

            return ((x >= left) && (x <= right) && (y >= top) && (y <= bottom));
        }
    }

    /**
     * allows clicks events to be caught
     */
    public interface QueueItemClickListener {
        void onQueueItemClick(View view, int position);
    }



    private interface Draggable extends DraggableItemConstants {
    }
}
