/*
 * Drives a two-level RecyclerView list of playlist entries: each Playlist is a group row showing a
 * thumbnail, a name, a wprId line with an episode count or year, and a New snipe, and its playlist
 * items are child rows showing runtime, progress and status snipes. Group and child counts and
 * stable ids come from an ExpandableDataProvider built from the same list the adapter keeps in
 * playlistModels, and removal and clearing update both. All clickable views in both holder types
 * share one listener, which maps the flat adapter position to a packed group/child position and
 * dispatches by view id to expand/collapse, remove, play or open the snowman screen. The isEdit
 * flag is read at bind time. It swaps the snowman control for the trash control on group rows and
 * hides play buttons on child rows. A removal confirmed on the snowman screen arrives through a
 * MyListViewModel LiveData observer, which the adapter registers and then removes itself.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.MyListCallback;
import com.valroto.foxfast.universal.data.ExpandableDataProvider;
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.Playlist;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.viewModels.MyListViewModel;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

import java.util.List;

public class ExpandableAdapter extends
        AbstractExpandableItemAdapter<ExpandableAdapter.MyGroupViewHolder, ExpandableAdapter.MyChildViewHolder>
        {

    /**
     * Owns expand/collapse state and translates between flat adapter positions and packed
     * group/child positions; binding and click handling both query it.
     */
    private  RecyclerViewExpandableItemManager mExpandableItemManager;
    private  ExpandableDataProvider mProvider;
    /**
     * Kept in step with mProvider by index: group N in the provider is playlistModels.get(N),
     * which the bind and click code rely on when indexing this list directly.
     */
    private List<Playlist> playlistModels;
    private LayoutInflater mInflater;
    /**
     * Edit mode flag; it only takes effect when rows are rebound, since setEdit triggers no
     * refresh.
     */
    private boolean isEdit = false;
    private final MyListCallback callback;
    private final MainActivity activity;
    /**
     * Assigned only when a group-level snowman click starts observing, so it stays null until then
     * and stopObservingMyListViewModel checks for that.
     */
    private MyListViewModel myListViewModel;
    private final NavController navController;


    /**
     * The context is used only to build mInflater; that inflater's context is later reused for
     * Glide requests and for resolving the progress colour.
     */
    public ExpandableAdapter(NavController navController, RecyclerViewExpandableItemManager expMgr,
                             List<Playlist> playlistModels,
                             Context context ,
                             MyListCallback callback,
                             MainActivity activity){
        this.navController = navController;
        mExpandableItemManager = expMgr;
        mProvider = new ExpandableDataProvider(playlistModels);
        this.playlistModels = playlistModels;
        mInflater = LayoutInflater.from(context);
        this.callback = callback;
        this.activity = activity;
        setHasStableIds(true); // this is required for expandable feature.
    }

    /**
     * Holds the views of a group row. The snowman and trash buttons feed the shared adapter
     * listener, which tells them apart by view id.
     */
    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public ImageView thumbnail;
        public TextView primaryTextView;
        public TextView secondaryTextView;
        public TextView snipesTextView;
        public ImageView openCloseIndicator;
        /**
         * The Glide target currently loading into this holder, kept so a recycled holder can
         * cancel it before a new load starts.
         */
        public CustomTarget<Bitmap> thumbnailTarget;

        public ImageView snowmanIcon;
        public Button snowmanButton;
        public ImageView trashIcon;
        public Button trashButton;

        public MyGroupViewHolder(View v, View.OnClickListener mItemOnClickListener) {
            super(v,mItemOnClickListener);
            thumbnail = v.findViewById(R.id.iv_bucket_thumbnail);
            primaryTextView = v.findViewById(R.id.tv_primary_label);
            secondaryTextView = v.findViewById(R.id.tv_secondary_label);
            snipesTextView = v.findViewById(R.id.tv_new_season_pass_label);
            openCloseIndicator = (ImageView) v.findViewById(R.id.iv_open_close_indicator);

            snowmanIcon = (ImageView) v.findViewById(R.id.iv_snowman_icon);
            snowmanButton = (Button) v.findViewById(R.id.btn_snowman);
            trashIcon = (ImageView) v.findViewById(R.id.iv_trash_icon);
            trashButton = (Button) v.findViewById(R.id.btn_trash);

            snowmanButton.setOnClickListener(mItemOnClickListener);
            trashButton.setOnClickListener(mItemOnClickListener);
            // Fonts are loaded from assets once for each holder created, not on every bind.
            Typeface foxBaVrinRegular =  Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_bk.otf");
            Typeface foxBaVrinMediumObBlProm =  Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_mdobl.otf");
            primaryTextView.setTypeface(foxBaVrinRegular);
            secondaryTextView.setTypeface(foxBaVrinRegular);
            snipesTextView.setTypeface(foxBaVrinMediumObBlProm);

        }
    }

    /**
     * Holds the views of a child row. The same layout also serves as the "no licensed screeners"
     * placeholder when a group has no items.
     */
    public static class MyChildViewHolder extends MyBaseViewHolder {
        public Button playButton;
        public TextView primaryTextView;
        public TextView snipesTextView;
        public TextView runningTimeTextView;
        public ProgressBar progressBar;
        public ImageView snowmanIcon;
        public Button snowmanButton;
        public ImageView separatorImageView;
        public TextView noLicensedScreeners;

        public MyChildViewHolder(View v, View.OnClickListener mItemOnClickListener) {
            super(v, mItemOnClickListener);
            playButton = (Button) v.findViewById(R.id.btn_play_my_list);
            primaryTextView = v.findViewById(R.id.tv_primary);
            snipesTextView = v.findViewById(R.id.tv_snipes);
            runningTimeTextView = v.findViewById(R.id.tv_running_time);
            progressBar = v.findViewById(R.id.pb_title);
            snowmanIcon = v.findViewById(R.id.iv_snowman_icon);
            snowmanButton = v.findViewById(R.id.btn_snowman);
            separatorImageView = v.findViewById(R.id.iv_separator);
            noLicensedScreeners = v.findViewById(R.id.tv_no_licensed_screeners);
            playButton.setOnClickListener(mItemOnClickListener);
            snowmanButton.setOnClickListener(mItemOnClickListener);
            Typeface fontTvRegular = Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_xlt.otf");
            Typeface foxBaVrinMed = Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_md.otf");
            Typeface foxBaVrinRegular =  Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_bk.otf");
            Typeface foxBaVrinMediumObBlProm =  Typeface.createFromAsset(v.getContext().getAssets(), "font/itc_mdobl.otf");
            primaryTextView.setTypeface(foxBaVrinMed);
            runningTimeTextView.setTypeface(foxBaVrinRegular);
            snipesTextView.setTypeface(foxBaVrinMediumObBlProm);
        }
    }

    /**
     * Both row types must have a RelativeLayout with id container; a click on it reaches the
     * shared listener, which then branches on whether the click was on a group or a child.
     */
    public abstract static class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
        public RelativeLayout mContainer;

        public MyBaseViewHolder(View v, View.OnClickListener mItemOnClickListener) {
            super(v);
            mContainer = (RelativeLayout) v.findViewById(R.id.container);
            mContainer.setOnClickListener(mItemOnClickListener);
        }
    }

    /**
     * Replaces the list and passes it to the provider so both stay aligned; it does not itself
     * notify any change to the RecyclerView.
     */
    public void setPlaylistModels(List<Playlist> playlistModels) {
        this.playlistModels = playlistModels;
        this.getProvider().setPlaylistModels(this.playlistModels);

    }

    /**
     * Removes a group locally and remotely in a fixed order. The title id is read before the entry
     * is removed. The last-group callback fires once the list is empty. The provider is updated
     * before the item manager is notified, so the notified count matches. Only after that is the
     * web service called and a My List change broadcast sent. An out-of-range position shows an
     * error toast instead of crashing.
     */
    private void handleOnClickGroupItemRemoveButton(int groupPosition) {
            if (playlistModels.size() == 0) return;
            try {
                int titleId = playlistModels.get(groupPosition).getTitleId();
                playlistModels.remove(groupPosition);
                if (playlistModels.size() == 0) {
                    callback.onLastGroupRemovedClicked();
                }
                mProvider.removeGroupItem(groupPosition);
                mExpandableItemManager.notifyGroupItemRemoved(groupPosition);
                WebService.getInstance().removeFromPlaylist(titleId);

                Title myListTitle = new Title();
                myListTitle.setTitleId(titleId);
                Utility.sendMyListChangedBroadcast(activity, myListTitle, false);
            } catch (IndexOutOfBoundsException e) {
                Utility.showToastOops(activity);
            }
    }

    /**
     * Toggles expansion by hand, because onCheckCanExpandOrCollapseGroup returns false and the
     * library will not toggle on a click by itself.
     */
    private void handleOnClickGroupItemContainerView(int groupPosition) {
        if (isGroupExpanded(groupPosition)) {
            mExpandableItemManager.collapseGroup(groupPosition);
        } else {
            mExpandableItemManager.expandGroup(groupPosition);
        }

    }

    private void handleOnClickChildItemContainerView(int groupPosition, int childPosition) {

    }

    private boolean isGroupExpanded(int groupPosition) {
        return mExpandableItemManager.isGroupExpanded(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mProvider.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }

    /**
     * Ids come from the provider's items, which the stable-id setting in the constructor depends
     * on.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    /**
     * Groups and children each use a single layout, so the view type is always 0.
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
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bucket, parent, false);
        return new MyGroupViewHolder(v, mItemOnClickListener);
    }

    /**
     * Binds only when the position is still inside playlistModels; a stale position leaves the
     * holder as it was.
     */
    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder myItemHolder, int groupPosition, int viewType) {
        if(groupPosition < playlistModels.size()) {
            final Playlist playlistModel = playlistModels.get(groupPosition);

            // set text
            myItemHolder.itemView.setClickable(true);
            loadAkamaiImage(playlistModel.getThumbnailUrl(), myItemHolder);
            myItemHolder.primaryTextView.setText(playlistModel.getUnsortedTitleName());

            String secondaryText;

            // For a season, the line counts episodes: 0 items shows just the wprId, 1 gives
            // "<wprId> | 1 Episode", and 3 gives "<wprId> | 3 Episodes". For other titles a
            // non-zero release year is appended after "  |  ", and a zero year shows the wprId
            // alone.
            if (playlistModel.isSeason()) {
                int size = playlistModel.getPlaylistItems().size(); //number of episodes
                if (size == 0) {
                    secondaryText = playlistModel.getWprId();
                } else if (size == 1) {
                    secondaryText = playlistModel.getWprId() + " | " + size + " Episode";
                } else {
                    secondaryText = playlistModel.getWprId() + " | " + size + " Episodes";
                }
            } else {
                final int year = playlistModel.getReleaseYear();
                if (year != 0) {
                    secondaryText = playlistModel.getWprId() + "  |  " + year;
                } else {
                    secondaryText = playlistModel.getWprId();
                }
            }
            // Sets the arrow to up or down from the item manager's current expansion state, so a
            // rebind after a toggle shows the right direction.
            setUpThemePerPortal(myItemHolder, groupPosition);

            String snipeText = playlistModel.getNew() ? "New" : "";
            myItemHolder.secondaryTextView.setText(secondaryText);
            myItemHolder.snipesTextView.setText(snipeText);

            // Edit mode hides the snowman and shows the trash control, disabling whichever button
            // is hidden. INVISIBLE keeps each icon's space, so the row layout does not shift when
            // the mode changes.
            if (isEdit()) {
                myItemHolder.snowmanIcon.setVisibility(View.INVISIBLE);
                myItemHolder.snowmanButton.setEnabled(false);
                myItemHolder.trashIcon.setVisibility(View.VISIBLE);
                myItemHolder.trashButton.setEnabled(true);
            } else {
                myItemHolder.snowmanIcon.setVisibility(View.VISIBLE);
                myItemHolder.snowmanButton.setEnabled(true);
                myItemHolder.trashIcon.setVisibility(View.INVISIBLE);
                myItemHolder.trashButton.setEnabled(false);
            }
        }
    }


    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bucket_child, parent, false);
        return new MyChildViewHolder(v, mItemOnClickListener);
    }

    /**
     * Returning false stops the library from expanding or collapsing a group on a click;
     * handleOnClickGroupItemContainerView does that instead.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return false;
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // The guard requires childPosition to be below the provider's child count, so the size ==
        // 0 branch below only runs when the provider reports a child row for an empty playlist.
        if(groupPosition < playlistModels.size() && childPosition < mProvider.getChildCount(groupPosition)) {
            int size = playlistModels.get(groupPosition).getPlaylistItems().size();
            // An empty group shows only the "no licensed screeners" message; every other view in
            // the row is GONE.
            if(size == 0){
                holder.noLicensedScreeners.setVisibility(View.VISIBLE);
                holder.snowmanButton.setVisibility(View.GONE);
                holder.snowmanIcon.setVisibility(View.GONE);
                holder.primaryTextView.setVisibility(View.GONE);
                holder.snipesTextView.setVisibility(View.GONE);
                holder.runningTimeTextView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.separatorImageView.setVisibility(View.GONE);
            }
            else {
                holder.noLicensedScreeners.setVisibility(View.GONE);
                holder.primaryTextView.setVisibility(View.VISIBLE);
                holder.snipesTextView.setVisibility(View.VISIBLE);
                holder.runningTimeTextView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.separatorImageView.setVisibility(View.VISIBLE);
                Title screener = playlistModels.get(groupPosition).getPlaylistItems().get(childPosition);
                // Runtime comes from the first screener; a title with none shows no runtime.
                Asset asset = screener.getScreeners().isEmpty() ? null : screener.getScreeners().get(0);

                String primaryText;
                String runningTime;

                // Episode-like titles read "Episode <sequenceId> - <name>" and keep the snowman
                // control. Other titles read "Screener" when they have at least one screener
                // asset, or their own name otherwise, and hide the snowman control.
                if (screener.isEpisodeish()) {
                    primaryText = "Episode " + screener.getSequenceId() + " - " + screener.getUnsortedTitleName();
                    holder.snowmanButton.setVisibility(View.VISIBLE);
                    holder.snowmanIcon.setVisibility(View.VISIBLE);
                } else {
                    if (screener.getScreeners().size() > 0) {
                        primaryText = "Screener";
                    } else {
                        primaryText = screener.getUnsortedTitleName();
                    }
                    holder.snowmanButton.setVisibility(View.GONE);
                    holder.snowmanIcon.setVisibility(View.GONE);
                }
                // A title with no screener asset passes 0 here, which formatRunTime shows as
                // "TBD".
                runningTime = formatRunTime(asset != null ? asset.getRuntimeTotal() : 0);
                float progress = getProgress(screener);
                // The watched value is multiplied by 100 and rounded for the ProgressBar, so 0.456
                // becomes 46.
                int progressInt = Math.round(progress * 100);

                holder.primaryTextView.setText(primaryText);

                SpannableStringBuilder snipeBuilder = getSnipe(screener);

                holder.snipesTextView.setText(snipeBuilder, TextView.BufferType.SPANNABLE);
                holder.runningTimeTextView.setText(runningTime);
                holder.progressBar.setProgress(progressInt);

                // The separator stays in the layout but is hidden under the last child, so no line
                // appears below the group's final item.
                if (childPosition == size - 1) {
                    holder.separatorImageView.setVisibility(View.INVISIBLE);
                } else {
                    holder.separatorImageView.setVisibility(View.VISIBLE);
                }
            }

            // Play is hidden in edit mode and for an empty group; otherwise it is shown and
            // enabled.
            if (isEdit()) {
                holder.playButton.setEnabled(false);
                holder.playButton.setVisibility(View.GONE);
            } else {
                if(size == 0 ){
                    holder.playButton.setEnabled(false);
                    holder.playButton.setVisibility(View.GONE);
                }
                else {
                    holder.playButton.setEnabled(true);
                    holder.playButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Builds the coloured status line from all of the title's screener assets, one pass per flag.
     * Having more than one asset ("Other Versions Available") takes priority over Online Cut, and
     * New takes priority over Watched within each branch. For example, two assets with one marked
     * new give white "Other Versions Available | " followed by "New " in the progress colour. No
     * flags gives an empty builder.
     */
    private SpannableStringBuilder getSnipe(Title screener) {
        boolean isOtherVersions = screener.getScreeners().size() > 1;
        boolean isOnlineCut = false;
        boolean watchCompletely = false;
        boolean isNew = false;

        for (int d = 0; d < screener.getScreeners().size(); d++) {
            if (screener.getScreeners().get(d).getWatchedCompletely()) {
                watchCompletely = true;
                break;
            }
        }

        for (int d = 0; d < screener.getScreeners().size(); d++) {
            if (screener.getScreeners().get(d).isNew()) {
                isNew = true;
                break;
            }
        }

        for (int d = 0; d < screener.getScreeners().size(); d++) {
            if (screener.getScreeners().get(d).isOnlineCut()) {
                isOnlineCut = true;
                break;
            }
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        if(isOtherVersions){
            if(isNew){
                SpannableString other =new SpannableString("Other Versions Available | ");
                other.setSpan(new ForegroundColorSpan(Color.WHITE), 0, other.length(), 0);
                builder.append(other);

                SpannableString colorNew = new SpannableString( "New ");
                colorNew.setSpan(new ForegroundColorSpan(mInflater.getContext().getResources().getColor(R.color.progress_color, null)),0, colorNew.length(), 0);
                builder.append(colorNew);

                return builder;
            }else if(watchCompletely){
                SpannableString other =new SpannableString("Other Versions Available | ");
                other.setSpan(new ForegroundColorSpan(Color.WHITE), 0, other.length(), 0);
                builder.append(other);

                SpannableString colorWatched = new SpannableString("Watched ");
                colorWatched.setSpan(new ForegroundColorSpan(mInflater.getContext().getResources().getColor(R.color.progress_color, null)), 0, colorWatched.length(), 0);
                builder.append(colorWatched);

                return builder;
            }
            else{
                SpannableString other = new SpannableString("Other Versions Available ");
                other.setSpan(new ForegroundColorSpan(Color.WHITE), 0, other.length(), 0);
                builder.append(other);

                return builder;
            }
        }
        else if(isOnlineCut){
            if(isNew){
                SpannableString onlineCut = new SpannableString("Online Cut " );
                onlineCut.setSpan(new ForegroundColorSpan(mInflater.getContext().getResources().getColor(R.color.progress_color, null)), 0, onlineCut.length(), 0);
                builder.append(onlineCut);

                SpannableString pipe = new SpannableString(" | " );
                pipe.setSpan(new ForegroundColorSpan(Color.WHITE), 0, pipe.length(), 0);
                builder.append(pipe);

                SpannableString colorNew = new SpannableString("New ");
                colorNew.setSpan(new ForegroundColorSpan(mInflater.getContext().getResources().getColor(R.color.progress_color, null)), 0, colorNew.length(), 0);
                builder.append(colorNew);

                return builder;
            }else if(watchCompletely){
                SpannableString onlineCut = new SpannableString("Online Cut ");
                onlineCut.setSpan(new ForegroundColorSpan(mInflater.getContext().getResources().getColor(R.color.progress_color, null)), 0, onlineCut.length(), 0);
                builder.append(onlineCut);

                SpannableString pipe = new SpannableString(" | ");
                pipe.setSpan(new ForegroundColorSpan(Color.WHITE), 0, pipe.length(), 0);
                builder.append(pipe);

                SpannableString watched = new SpannableString("Watched ");
                watched.setSpan(new ForegroundColorSpan(mInflater.getContext().getResources().getColor(R.color.progress_color, null)), 0, watched.length(), 0);
                builder.append(watched);

                return builder;
            }
            else{
                SpannableString onlineCut = new SpannableString("Online Cut ") ;
                onlineCut.setSpan(new ForegroundColorSpan(mInflater.getContext().getResources().getColor(R.color.progress_color, null)), 0, onlineCut.length(), 0);
                builder.append(onlineCut);

                return builder;
            }
        }
        else {
            if(isNew){
                SpannableString newSnipe = new SpannableString("New " );
                newSnipe.setSpan(new ForegroundColorSpan(mInflater.getContext().getResources().getColor(R.color.progress_color, null)), 0, newSnipe.length(), 0);
                builder.append(newSnipe);

                return builder;
            }else if(watchCompletely){
                SpannableString watched = new SpannableString("Watched ");
                watched.setSpan(new ForegroundColorSpan(mInflater.getContext().getResources().getColor(R.color.progress_color, null)), 0, watched.length(), 0);
                builder.append(watched);

                return builder;
            }
            else {
                return builder;
            }
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    /**
     * Both branches set the same trash icon; only the arrow drawable depends on whether the group
     * is expanded.
     */
    private void setUpThemePerPortal(MyGroupViewHolder myItemHolder, int groupPosition) {
        if(mExpandableItemManager.isGroupExpanded(groupPosition)){
            myItemHolder.openCloseIndicator.setBackgroundResource(R.drawable.arrow_up_ff_ffd);
            myItemHolder.trashIcon.setImageResource(R.drawable.trash_icon);
        }
        else {
            myItemHolder.openCloseIndicator.setBackgroundResource(R.drawable.arrow_down_ff_ffd);
            myItemHolder.trashIcon.setImageResource(R.drawable.trash_icon);
        }
    }

    /**
     * Progress comes only from the first screener asset; a title with none reports 0.
     */
    private float getProgress(Title screener) {
        float progress = 0f;

        if(screener.getScreeners().size() > 0)
            progress = screener.getScreeners().get(0).getWatchedPercent();

        return progress;
    }

    /**
     * Converts the runtime to minutes, rounding up any part-minute: 125 gives a remainder of 5 and
     * a quotient of 2, so "3 minutes"; 120 gives "2 minutes"; 0 gives "TBD".
     */
    private String formatRunTime(int runtime){
        String time;
        if (runtime == 0) {
            time = "TBD";
        } else {
            int runTimeWithoutSeconds = runtime % 60;
            runtime /= 60;
            if (runTimeWithoutSeconds > 0) {
                runtime += 1;
            }
            time = runtime + " minutes";
        }

        return time;
    }



    /**
     * A single listener instance is shared by every holder, so dispatch depends entirely on the
     * clicked view's id and the holder's current position.
     */
    private final View.OnClickListener mItemOnClickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickItemView(v);
        }
    };

    private void onClickItemView(View v) {
        try {
            final RecyclerView.ViewHolder holder = RecyclerViewAdapterUtils.getViewHolder(v);
            // The position is read at click time, not bind time, so it reflects any insertions or
            // removals since binding; NO_POSITION means the holder is mid-removal and the click is
            // ignored.
            final int flatPosition = holder.getAdapterPosition();

            if (flatPosition == RecyclerView.NO_POSITION) { return; }

            final long expandablePosition = mExpandableItemManager.getExpandablePosition(flatPosition);
            final int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
            // For a group row the packed child part is RecyclerView.NO_POSITION (-1), which is how
            // the cases below tell group clicks from child clicks.
            final int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);
            switch (v.getId()) {
                case R.id.container:
                    if (childPosition == RecyclerView.NO_POSITION) {
                        // An empty group whose provider also has no children forces a full refresh
                        // before it is toggled.
                        if (playlistModels.get(groupPosition).getPlaylistItems().size() == 0 && mProvider.getChildCount(groupPosition) < 1) {
                            notifyDataSetChanged();
                        }
                        handleOnClickGroupItemContainerView(groupPosition);
                    }
                    else {
                        handleOnClickChildItemContainerView(groupPosition, childPosition);
                    }
                    break;
                case R.id.btn_trash:
                    handleOnClickGroupItemRemoveButton(groupPosition);
                    break;
                case R.id.btn_play_my_list:
                    // The group and child indices select the Title, which is handed to the player
                    // activity as the "SCREENER" extra.
                    final Title screener = playlistModels.get(groupPosition).getPlaylistItems().get(childPosition);

                    Intent toPlay = new Intent(activity, VideoPlayerFragmentActivity.class);
                    toPlay.putExtra("SCREENER", screener);
                    activity.startActivity(toPlay);

                    break;
                case R.id.btn_snowman:
                    // A child click opens the snowman screen for that episode. A group click
                    // builds a Title from the Playlist, opens the screen for it and starts
                    // watching for a removal made there.
                    if(childPosition != -1) {
                        Title titleToSnowman = playlistModels.get(groupPosition).getPlaylistItems().get(childPosition);
                        navigateToSnowmanFragment(titleToSnowman, true);
                    }
                    else {
                        Title title = createTitleModelForSnowman(playlistModels.get(groupPosition));
                        navigateToSnowmanFragment(title, false);
                        startObserverMyListViewModel(groupPosition);
                    }
                    break;
            }
        }
        catch (IndexOutOfBoundsException exception) {
            Log.v("ExpandableAdapter", "Unexpected click event");
        }
        catch (IllegalStateException exception) {
            Log.v("ExpandableAdapter", "Unexpected click event");
        }
    }

    /**
     * The view model is scoped to the activity, so the snowman screen can reach the same instance
     * and set the removed flag. The group position is stored there for the observer to read back.
     */
    private void startObserverMyListViewModel(int groupPosition) {
        myListViewModel = ViewModelProviders.of(activity).get(MyListViewModel.class);
        myListViewModel.setGroupPosition(groupPosition);
        myListViewModel.isRemoved().observe(activity, observer);
    }

    /**
     * Safe to call before any observation has started; it uses the same observer instance that was
     * registered.
     */
    public void stopObservingMyListViewModel(){
        if(myListViewModel != null) {
            myListViewModel.isRemoved().removeObserver(observer);
        }
    }

    private void navigateToSnowmanFragment(Title title, boolean isChild) {
        if (UtilityNavigation.checkNavigation(navController, R.id.myListFragment)) {
            navController.navigate(R.id.action_myListFragment_to_snowmanFragment, createBundle(title, isChild));
        }
    }

    /**
     * The snowman screen receives the title plus flags marking it as opened from My List, not from
     * recently viewed, and whether it is a child item.
     */
    private Bundle createBundle(Title title, boolean isChild){
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        bundle.putBoolean("recently_viewed", false);
        bundle.putBoolean("myList", true);
        bundle.putBoolean("child", isChild);
        return bundle;
    }

    /**
     * Any load still bound to a recycled holder is cancelled first, so an earlier row's bitmap
     * cannot arrive late into this row. An empty or null URL loads the fallback drawable directly
     * into the ImageView instead.
     */
    private void loadAkamaiImage(String thumbnailUrl, MyGroupViewHolder myItemHolder) {
        if (myItemHolder.thumbnailTarget != null) {
            Glide.with(mInflater.getContext()).clear(myItemHolder.thumbnailTarget);
            myItemHolder.thumbnailTarget = null;
        }

        if (thumbnailUrl == null || thumbnailUrl.length() == 0) {
            Glide.with(mInflater.getContext()).load(Utility.getDrawable()).into(myItemHolder.thumbnail);
        } else {

            GlideUrl thumbnailGlideUrl = getUrlToLoadImage(thumbnailUrl);
            myItemHolder.thumbnailTarget = Glide.with(mInflater.getContext())
                    .asBitmap()
                    .load(thumbnailGlideUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            myItemHolder.thumbnail.setImageBitmap(resource);
                        }

                        // A cleared load drops its bitmap from the view.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            myItemHolder.thumbnail.setImageDrawable(placeholder);
                        }
                    });

        }
    }

    /**
     * Every thumbnail request carries a Referer header built from the portal's view base URL with
     * a trailing slash.
     */
    private GlideUrl getUrlToLoadImage(String imageUrl) {
        String referer = PortalsManager.getInstance().getViewBaseUrl()+"/";
        return new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("Referer", referer).build());
    }

    /**
     * On a true value it removes the group whose position was stored in the view model, resets the
     * flag so the same event does not repeat, and unsubscribes. False values are ignored.
     */
    private final Observer<Boolean> observer = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isRemovedTitle) {
            if(isRemovedTitle) {
                int groupPosition = myListViewModel.getGroupPosition();
                handleOnClickGroupItemRemoveButton(groupPosition);
                myListViewModel.setRemoved(false);
                stopObservingMyListViewModel();
            }
        }
    };

    public ExpandableDataProvider getProvider(){
        return mProvider;
    }

    /**
     * The group count is read before the provider is cleared, so the range notified as removed
     * covers every row that was on screen.
     */
    public void clearGroupItems() {
        playlistModels.clear();
        int size = mProvider.getGroupCount();
        mProvider.clear();
        mExpandableItemManager.notifyGroupItemRangeRemoved(0, size);
    }

    /**
     * Copies the playlist's identifying and descriptive fields into a new Title, marks it as in
     * the playlist and from My List, and attaches the playlist items as its episodes for the
     * snowman screen.
     */
    private Title createTitleModelForSnowman(Playlist playlist){
        Title t = new Title();
        t.setTitleId(playlist.getTitleId());
        t.setProductTypeId(playlist.getProductTypeId());
        t.setReleaseYear(playlist.getReleaseYear());
        t.setSequenceId(playlist.getSequenceId());
        t.setTitleName(playlist.getTitleName());
        t.setTitleDescription1(playlist.getTitleDescription1());
        t.setTitleDescription2(playlist.getTitleDescription2());
        t.setUnsortedTitleName(playlist.getUnsortedTitleName());
        t.setWprId(playlist.getWprId());
        t.setInPlaylist(true);
        t.setParent(playlist.getParent());
        t.setEpisodes(playlist.getPlaylistItems());
        t.setFromMyList(true);
        return t;
    }
}
