/*
 * Shows the spotlight billboards as a list of images, one row per billboard, and reports row taps
 * to a listener. The billboards come from the Spotlight passed in or, when that is null, from the
 * shared PortalsManager instance. Each image loads through Glide: a null URL shows a default
 * drawable, and any other URL goes through a URL helper and loads at half size with a black
 * placeholder. The layout inflated for each row depends on whether the device is a phone.
 */
package com.valroto.foxfast.universal.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.application.GlideApp;
import com.valroto.foxfast.universal.model.Billboard;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.Spotlight;
import com.valroto.foxfast.universal.utilities.Utility;

@SuppressWarnings("all")

public class SpotlightAdapter extends RecyclerView.Adapter<SpotlightAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private final Spotlight spotlight;
    private ItemClickListenerSpotlight mClickListener;
    private RecyclerView recyclerView;

    /**
     * The activity is only used to get an inflater, whose context also serves as the Glide context
     * later on.
     */
    public SpotlightAdapter(Activity activity, Spotlight spotlight) {
        this.mInflater = LayoutInflater.from(activity);

        if (spotlight != null) {
            this.spotlight = spotlight;

        } else {
            this.spotlight = PortalsManager.getInstance().getSpotlight();
        }
    }

    /**
     * Keeps the attached list so getRecyclerView can return it; until then it returns null.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        if (Utility.isPhone(mInflater.getContext())) {
            view = mInflater.inflate(R.layout.recyclerview_spotlight, parent, false);
        } else {
            view = mInflater.inflate(R.layout.recyclerview_spotlight_tablet, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes straight into the billboard list, so the list must not change size
        // without notifying the adapter.
        Billboard billboard = (Billboard) spotlight.getBillboards().get(position);
        loadSpotlightImage(billboard, holder);
    }

    @Override
    public int getItemCount() {
        return spotlight.getBillboards().size();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void loadSpotlightImage(Billboard billboard, ViewHolder holder) {
        loadAkamaiImage(billboard.getImageUrl(), holder);
    }

    /**
     * With no URL, a local drawable is loaded instead, so a recycled row doesn't keep showing its
     * previous image. Otherwise the image is not cached on disk but may come from memory, and
     * fades in over 300 ms.
     */
    private void loadAkamaiImage(String imageUrl, final ViewHolder holder) {
        if (imageUrl == null) {
            Glide.with(mInflater.getContext()).load(Utility.getDrawable()).into(holder.mSpotlightImageView);
            return;
        }

        GlideApp.with(mInflater.getContext())
                .load(Utility.getGlideUrlSpotlight(imageUrl))
                .sizeMultiplier(0.5f)
                .placeholder(R.color.colorBlack)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(holder.mSpotlightImageView);
    }

    public void setClickListener(ItemClickListenerSpotlight itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView mSpotlightImageView;

        /**
         * The holder listens to clicks on its whole row, not only on the image.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mSpotlightImageView = itemView.findViewById(R.id.iv_spotlight);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition may be NO_POSITION while the list is changing, and that value is
         * passed on unchanged; with no listener set, clicks are dropped.
         */
        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ItemClickListenerSpotlight {
        void onItemClick(View view, int position);
    }
}
