/*
 * Lists the storage locations for downloads as at most two rows, each showing a name, the free
 * space and a highlight colour. getItemCount reloads the locations from UtilityDownloads on every
 * call and stores them in the field that binding reads, so a bind shows the list from the most
 * recent count. A tap on a row passes the row's adapter position to an optional ItemClickListener.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.model.DownloadLocation;
import com.valroto.foxfast.universal.utilities.UtilityDownloads;

import java.util.List;
import java.util.Locale;

public class DownloadLocationAdapter extends RecyclerView.Adapter<DownloadLocationAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Filled only by getItemCount, and setHolder indexes into it, so it holds whatever the last
     * count call loaded.
     */
    private List<DownloadLocation> downloadLocations;
    /**
     * Stays null until setClickListener is called, and taps are ignored while it is null.
     */
    @Nullable
    private DownloadLocationAdapter.ItemClickListener mClickListener;

    public DownloadLocationAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_row_download_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        setHolder(holder, position);

    }

    @Override
    public int getItemCount() {
        // The list is loaded again on every count, so the rows follow storage changes without a
        // separate refresh call.
        downloadLocations = UtilityDownloads.getStorageLocations(mInflater.getContext());
        return downloadLocations.size();
    }

    private void setHolder(final @NonNull ViewHolder holder, final int position) {

        final int rowToHighlight = rowToHighlight();
        // Built for each bound row before the position check, from that location's free space,
        // with humanReadableByteCount's flag set to true.
        final String availableText = String.format(Locale.US,"%s available", UtilityDownloads.humanReadableByteCount(downloadLocations.get(position).getFreeSpace(),true));

        // Only positions 0 and 1 get text and colours, so any other position keeps what the row
        // had when it was inflated or recycled.
        if (position == 0) {
            holder.downloadLocation.setText(downloadLocations.get(position).getName());
            holder.availableSpace.setText(availableText);
            // Row 0 draws the separator only when a second row follows it, so with one location
            // the separator is hidden.
            if (downloadLocations.size() < 2) {
                holder.separator.setVisibility(View.GONE);
            } else {
                holder.separator.setVisibility(View.VISIBLE);
            }
            setRowTheme(rowToHighlight, position, holder);
        } else if (position == 1) {
            holder.downloadLocation.setText(downloadLocations.get(position).getName());
            holder.availableSpace.setText(availableText);
            // Row 1 is the last row that gets filled, so its separator is always hidden.
            holder.separator.setVisibility(View.GONE);
            setRowTheme(rowToHighlight, position, holder);
        }

    }

    /**
     * Picks the row index to colour. It returns 1 when getDownloadLocation returns true and more
     * than one location is listed, and 0 otherwise. For example, true with two locations gives 1,
     * true with one location gives 0, and false gives 0 whatever the count.
     */
    private int rowToHighlight() {
        int rowToHighlight = 0;
        boolean externalMemoryExists = UtilityDownloads.getDownloadLocation(mInflater.getContext());
        if (externalMemoryExists) {
            int locations = UtilityDownloads.getStorageLocations(mInflater.getContext()).size();
            if (locations > 1) {
                rowToHighlight = 1;
            }
        }
        return rowToHighlight;
    }

    /**
     * Both text colours are set on every bind, colorFF for the highlighted row and colorWhite for
     * the others, so a recycled holder never keeps the colour of the row it showed before.
     */
    private void setRowTheme(final int rowToHighlight, final int position, final ViewHolder holder) {
        if (rowToHighlight == position) {
            holder.downloadLocation.setTextColor(mInflater.getContext().getResources().getColor(R.color.colorFF, null));
            holder.availableSpace.setTextColor(mInflater.getContext().getResources().getColor(R.color.colorFF, null));
        } else {
            holder.downloadLocation.setTextColor(mInflater.getContext().getResources().getColor(R.color.colorWhite, null));
            holder.availableSpace.setTextColor( mInflater.getContext().getResources().getColor(R.color.colorWhite, null));
        }
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView downloadLocation;
        private final TextView availableSpace;
        public ImageView separator;

        public ViewHolder(View itemView) {
            super(itemView);
            downloadLocation = itemView.findViewById(R.id.tv_location);
            availableSpace = itemView.findViewById(R.id.tv_available_space);
            separator = itemView.findViewById(R.id.iv_snowman_separator);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's adapter position at the moment of the tap, which can differ
            // from the position it was bound with.
            if (mClickListener != null) {
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


    // allows clicks events to be caught
    public void setClickListener(@Nullable DownloadLocationAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
