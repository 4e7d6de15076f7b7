/*
 * Lists episodes in a RecyclerView, or one placeholder row when the list is empty. getItemCount
 * sets the isZeroEpisodes flag that onCreateViewHolder, the ViewHolder constructor,
 * onBindViewHolder and getItemViewType all read, so it must run before rows are built. Each
 * episode row gets its Title and a callback through data binding. Play starts
 * VideoPlayerFragmentActivity with the episode as the "SCREENER" extra. Info navigates to the
 * snowman fragment with arguments from createBundle.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.EpisodesCallback;
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;

import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and getItemCount reads its size each time, so changes to the
     * caller's list show up once the adapter is notified.
     */
    private final List<Title> episodes;
    /**
     * This is set in getItemCount each time the list is measured, so it follows the list's current
     * size.
     */
    private boolean isZeroEpisodes = false;
    private final MainActivity mainActivity;
    /**
     * Looked up from the RecyclerView in onCreateViewHolder and read by the info callback at click
     * time, so it is null until at least one holder has been created.
     */
    private NavController navController;
    private final Context context;

    public EpisodesAdapter(List<Title> episodes, Context context, MainActivity mainActivity) {
        this.episodes = episodes;
        this.context = context;
        this.mainActivity = mainActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Navigation.findNavController searches this view and its parents for a NavController;
        // doing it on every holder creation refreshes the stored controller.
        navController = Navigation.findNavController(parent);
        // Relies on getItemCount having run first. With an empty list the row is inflated from the
        // no-screeners layout, which the ViewHolder constructor then leaves unbound.
        if (!isZeroEpisodes) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerview_binding_episodes, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_screeners_available, parent, false);
            return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Placeholder rows have no binding and no data, so nothing is bound for them. When the
        // flag is false, position lies in 0..episodes.size()-1.
        if (!isZeroEpisodes) {
            final Title episode = episodes.get(position);
            holder.getBinding().setVariable(28, episode);
            // The callback captures this row's episode, so a click acts on the Title bound with
            // it; a recycled holder gets a new callback on its next bind.
            holder.getBinding().setVariable(9, new EpisodesCallback() {
                @Override
                public void onPlayButtonClicked() {
                    Intent intent = new Intent(mainActivity, VideoPlayerFragmentActivity.class);
                    intent.putExtra("SCREENER", episode);
                    mainActivity.startActivity(intent);
                }

                @Override
                public void onInfoButtonClicked() {
                    // checkNavigation is given the season details destination id. The navigate
                    // call happens only when it returns true; otherwise the click does nothing.
                    if (UtilityNavigation.checkNavigation(navController, R.id.seasonTitleDetailsFragment)) {
                        Bundle bundle = createBundle(episode);
                        navController.navigate(R.id.action_seasonTitleDetailsFragment_to_snowmanFragment, bundle);
                    }
                }
            });
            // Applies both variables now rather than on the next frame, so the row shows the right
            // episode before RecyclerView measures it.
            holder.getBinding().executePendingBindings();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        private TextView tv_primary_title;
        private TextView tv_secondary_title;
        private TextView tv_watched_snipe;
        private ImageView otherVersionsSnipe;
        private ImageView onlineCutSnipe;
        private ImageView nonfinalSnipe;
        private ImageView newSnipe;
        private ProgressBar progressBar;

        /**
         * Reads isZeroEpisodes at construction. Episode rows are bound with DataBindingUtil and
         * get their fonts. Placeholder rows keep a null binding and null view fields, which is why
         * onBindViewHolder skips them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            if (!isZeroEpisodes) {
                binding = DataBindingUtil.bind(itemView);
                tv_primary_title = itemView.findViewById(R.id.tv_primary_title);
                tv_secondary_title = itemView.findViewById(R.id.tv_secondary_title);
                tv_primary_title.setTypeface(Utility.getDemiFont(context));
                tv_secondary_title.setTypeface(Utility.getBkFont(context));
                tv_watched_snipe = itemView.findViewById(R.id.tv_watched_snipe);
                otherVersionsSnipe = itemView.findViewById(R.id.iv_other_versions_snipe_episodes);
                onlineCutSnipe = itemView.findViewById(R.id.iv_online_cut_snipe_episodes);
                nonfinalSnipe = itemView.findViewById(R.id.iv_nonfinal_cut_snipe_episodes);
                newSnipe = itemView.findViewById(R.id.iv_new_snipe);
                progressBar = itemView.findViewById(R.id.pb_screener);
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    @Override
    public int getItemCount() {
        int episodesSize;
        // An empty list shows a single placeholder row.
        if (episodes.size() == 0) {
            isZeroEpisodes = true;
            episodesSize = episodes.size() + 1;
        } else {
            isZeroEpisodes = false;
            episodesSize = episodes.size();
        }
        return episodesSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder and episode rows use different layouts, so their holders must not be swapped.
        return isZeroEpisodes ? 1 : 0;
    }

    /**
     * Builds the snowman fragment arguments: the episode under "title", a null "asset", and false
     * for each of the three flags. A null title yields an empty bundle.
     */
    private Bundle createBundle(Title title) {
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putSerializable("title", title);
            bundle.putSerializable("asset", null);
            bundle.putBoolean("recently_viewed", false);
            bundle.putBoolean("myList", false);
            bundle.putBoolean("child", false);
        }
        return bundle;
    }
}
