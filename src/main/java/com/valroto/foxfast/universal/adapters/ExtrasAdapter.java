/*
 * Lists a title's extras, each an Asset, in a RecyclerView. Each row is bound through data binding
 * to its Asset, a boolean flag and a callback. Play starts VideoPlayerFragmentActivity with the
 * parent title as "SCREENER" and the asset as "EXTRA". Info navigates to the snowman fragment with
 * arguments from createBundle, choosing the action by the kind of title.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.ExtrasCallback;
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.utilities.Utility;

import java.util.List;

public class ExtrasAdapter extends RecyclerView.Adapter<ExtrasAdapter.ViewHolder> {

    private final List<Asset> extras;
    private final MainActivity mainActivity;
    private final Title title;
    private final Context context;
    /**
     * Found from the RecyclerView when a holder is created and read when info is clicked, so it
     * holds whichever controller the latest onCreateViewHolder found.
     */
    private NavController navController;

    public ExtrasAdapter(List<Asset> extras, Title title, Context context, MainActivity mainActivity) {
        this.extras = extras;
        this.title = title;
        this.context = context;
        this.mainActivity = mainActivity;
    }

    @Override
    public int getItemCount() {
        return extras.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_binding_extras, parent, false);
        navController = Navigation.findNavController(parent);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Asset extra = extras.get(position);
        // Every bind sets the asset, the flag and a new callback, so a recycled holder never keeps
        // the previous row's extra.
        holder.getBinding().setVariable(32, extra);
        holder.getBinding().setVariable(87, true);
        holder.getBinding().setVariable(10, new ExtrasCallback() {
            @Override
            public void onPlayButtonClicked() {
                Intent intent = new Intent(mainActivity, VideoPlayerFragmentActivity.class);
                intent.putExtra("SCREENER", title);
                intent.putExtra("EXTRA", extra);
                mainActivity.startActivity(intent);
            }

            @Override
            public void onInfoButtonClicked() {
                Bundle bundle = createBundle(title, extra);
                // Featureish or episode titles use the action from episode details; other titles
                // use the one from season details. NavController.navigate throws
                // IllegalArgumentException if the action can't be resolved from the current
                // destination.
                if (title.isFeatureish() || title.isEpisode()){
                    navController.navigate(R.id.action_episodeTitleDetailsFragment_to_snowmanFragment, bundle);
                } else {
                    navController.navigate(R.id.action_seasonTitleDetailsFragment_to_snowmanFragment, bundle);
                }
            }
        });
        holder.getBinding().executePendingBindings();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_primary_title;
        private final ViewDataBinding binding;

        /**
         * Every row gets a binding and the demi font on its primary title. There is no placeholder
         * layout, so an empty list shows no rows.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            tv_primary_title = itemView.findViewById(R.id.tv_primary_title);
            tv_primary_title.setTypeface(Utility.getDemiFont(context));
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Uses the same keys as the episodes adapter's bundle, but passes the asset and sets
     * "recently_viewed" to true. A null title gives an empty bundle.
     */
    private Bundle createBundle(Title title, Asset asset) {
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putSerializable("title", title);
            bundle.putSerializable("asset", asset);
            bundle.putBoolean("recently_viewed", true);
            bundle.putBoolean("myList", false);
            bundle.putBoolean("child", false);
        }
        return bundle;
    }

}
