/*
 * Shows a list of asset versions as rows, one per Asset, through a data-binding row layout. Each
 * bind fills the version label and watched marker, hides the separator on the last row, colors the
 * label by whether the row's asset ID matches the current asset, and sends row clicks to the
 * registered callback by position. setCurrentAsset and setCallback need to be called before rows
 * are bound or clicked, since both fields are read without null checks.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.HSSPlayerVersionsCallback;
import com.valroto.foxfast.universal.callbacks.HSSVersionsItemCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowVersionBinding;
import com.valroto.foxfast.universal.model.Asset;

import java.util.List;

public class VersionsAdapter extends RecyclerView.Adapter<VersionsAdapter.VersionsViewHolder> {

    private final Context context;
    /**
     * Replaced as a whole by updateVersions; getItemCount and every bind read it, so it must not
     * be null.
     */
    private List<Asset> versions;
    /**
     * Compared against each row's asset ID in setupTheme to pick the label color.
     */
    private Asset currentAsset;
    private HSSPlayerVersionsCallback callback;

    public VersionsAdapter(Context context, List<Asset> versions) {
        this.context = context;
        this.versions = versions;
    }

    public void setCallback(HSSPlayerVersionsCallback callback) {
        this.callback = callback;
    }
    public void setCurrentAsset(Asset currentAsset) {
        this.currentAsset = currentAsset;
        // Rebinds every row, since the highlighted row may move anywhere in the list.
        notifyDataSetChanged();
    }
    public void updateVersions(List<Asset> versions) {
        this.versions = versions;
    }

    @Override
    public int getItemCount() {
        return this.versions.size();
    }

    @Override
    public VersionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerviewRowVersionBinding recyclerviewRowVersionBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.recyclerview_row_version, parent, false);
        return new VersionsViewHolder(recyclerviewRowVersionBinding);
    }

    @Override
    public void onBindViewHolder(final VersionsViewHolder holder, final int position) {
        setupVersionAndWatched(versions.get(position), holder);
        setupSeparatorVisibility(position, holder);
        setupSeparatorVisibility(position, holder);
        setupTheme(position, holder);

        // The click handler captures the position at bind time, so the callback receives the index
        // into versions as it stood when this row was last bound.
        holder.recyclerviewRowVersionBinding.setCallback(
                new HSSVersionsItemCallback() {
                    @Override
                    public void onVersionsItemClicked() {
                        callback.onVersionsClicked(position);
                    }
                }
        );
        // Applies the bound values now instead of on the next frame, so the row is measured with
        // its current text.
        holder.recyclerviewRowVersionBinding.executePendingBindings();
    }

    public class VersionsViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerviewRowVersionBinding recyclerviewRowVersionBinding;

        public VersionsViewHolder(RecyclerviewRowVersionBinding recyclerviewRowVersionBinding) {
            super(recyclerviewRowVersionBinding.getRoot());
            this.recyclerviewRowVersionBinding = recyclerviewRowVersionBinding;
        }
    }


    private void setupVersionAndWatched(Asset asset, VersionsViewHolder holder) {
        // Watched versions get a trailing " | " so the name and the "Watched" label read as one
        // line, e.g. "Name | Watched"; otherwise the label is hidden and emptied so a recycled row
        // keeps no old value.
        if(asset.getWatchedCompletely()) {
            String version = asset.getAssetName() + " | ";
            holder.recyclerviewRowVersionBinding.setVersion(version);
            holder.recyclerviewRowVersionBinding.setWatchedVisibility(true);
            holder.recyclerviewRowVersionBinding.setWatched("Watched");
        } else  {
            String version = asset.getAssetName();
            holder.recyclerviewRowVersionBinding.setVersion(version);
            holder.recyclerviewRowVersionBinding.setWatchedVisibility(false);
            holder.recyclerviewRowVersionBinding.setWatched("");
        }
    }

    private void setupSeparatorVisibility(int index, VersionsViewHolder holder) {
        // Only the final row hides its separator; with 4 versions, index 3 gets none and indexes 0
        // to 2 show one.
        if(index == versions.size() - 1) {
            holder.recyclerviewRowVersionBinding.setSeparator(false);
        } else {
            holder.recyclerviewRowVersionBinding.setSeparator(true);
        }
    }

    private void setupTheme(int index, VersionsViewHolder holder) {
        // IDs are compared as int values rather than by reference, so equal boxed IDs match.
        if(currentAsset.getAssetId().intValue() == versions.get(index).getAssetId().intValue()) {
            holder.recyclerviewRowVersionBinding.tvVersion.setTextColor(context.getResources().getColor(R.color.colorFF, null));
        } else {
            holder.recyclerviewRowVersionBinding.tvVersion.setTextColor(context.getResources().getColor(R.color.colorWhite, null));
        }
    }
}
