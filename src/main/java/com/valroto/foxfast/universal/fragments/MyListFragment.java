/*
 * Shows the user's playlists as an expandable list of groups and reloads them from WebService on
 * every resume and on swipe-to-refresh. loadMyList stores the groups in playlistItems. The first
 * response after a view is created builds an ExpandableAdapter, wrapped by the expandable item
 * manager; later responses reuse that adapter. Expanding a group that has no items fetches that
 * title's children through loadBatch and merges them into the same list. In both loads, code 3
 * sends the user to authentication and code 2 shows a generic alert. Edit and remove-all work
 * directly on the adapter and then send a my-list-changed broadcast.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.ExpandableAdapter;
import com.valroto.foxfast.universal.callbacks.GetPlaylistCallback;
import com.valroto.foxfast.universal.callbacks.MyListCallback;
import com.valroto.foxfast.universal.model.Playlist;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.Utility;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the expandable item manager as the expand and collapse listener, and with
 * the SwipeRefreshLayout as its refresh listener.
 */
public class MyListFragment extends Fragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, SwipeRefreshLayout.OnRefreshListener {


    // list related.
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerView mRecyclerView;
    private ExpandableAdapter mAdapter;
    /**
     * The wrapper returned by createWrappedAdapter around mAdapter. It is the adapter the
     * RecyclerView actually holds, and it is set again on each reload that reuses mAdapter.
     */
    private RecyclerView.Adapter mWrappedAdapter;

    // layout declarations.
    private ProgressBar mProgressBar;
    private View view;
    private TextView tv_my_list;
    private TextView tv_my_list_empty;
    private Button editButton;
    private Button removeAll;
    private RelativeLayout noTitlesInMyList;
    private RelativeLayout mRlMyList;
    private Button mInvisibleBtn;


    /**
     * Bundle key from which setupRecyclerView reads the expandable item manager's saved state.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    /**
     * Replaced by the list from each accepted loadMyList response. Index i is group position i in
     * the adapter, which is why loadBatch and onGroupExpand index it by groupPosition.
     */
    private List<Playlist> playlistItems = new ArrayList<>();
    /**
     * True between onResume and onPause. Success responses from loadMyList that arrive while it is
     * false are ignored.
     */
    private boolean isActive = true;
    private Context context;
    private MainActivity activity;
    private SwipeRefreshLayout swipeLayout;
    private NavController navController;


    /**
     * Registered in onResume for "castSessionEndingBroadcast" and unregistered in onPause. It
     * reapplies the bottom margin to the list container once that view exists.
     */
    private final BroadcastReceiver resetMargins = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mRlMyList != null)
                Utility.configureBottomMarginForView(activity, mRlMyList);
        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts the host to MainActivity, so hosting this fragment in any other activity throws
        // ClassCastException.
        activity = (MainActivity) getActivity();
    }


    @Override
    public void onRefresh() {
        // A zero delay still posts refresh to the end of the current Looper's queue instead of
        // running it inside the callback. The swipe spinner is turned off at once, and
        // mProgressBar shows the rest of the load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
                swipeLayout.setRefreshing(false);
            }
        }, 0);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();


        // getting the view.
        view = inflater.inflate(R.layout.fragment_my_list, container, false);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);


        // Must run first, because the steps below use the views it assigns, such as mRlMyList,
        // editButton and removeAll.
        setupViews();
        setUpThemePerPortal();


        setupSwipeLayout();
        setupRecyclerView(savedInstanceState);
        setListeners();

        Utility.configureBottomMarginForView(activity, mRlMyList);


        // setupRecyclerView has just made a new item manager and RecyclerView. Clearing mAdapter
        // makes the next loadMyList response build a fresh adapter and wrapper bound to them.
        mAdapter = null;


        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here rather than in onCreateView because the view must be attached before it can be
        // found. The first adapter receives it.
        navController = Navigation.findNavController(view);
    }


    private void setupViews() {
        mProgressBar = view.findViewById(R.id.pb_my_list);
        mInvisibleBtn = view.findViewById(R.id.btn_invisible);
        editButton = view.findViewById(R.id.btn_edit);
        editButton.setTextColor(context.getResources().getColor(R.color.edit, null));
        removeAll = view.findViewById(R.id.btn_remove_all);
        noTitlesInMyList = view.findViewById(R.id.no_title_layout);
        tv_my_list = view.findViewById(R.id.tv_my_list);
        tv_my_list_empty = view.findViewById(R.id.tv_my_list_empty);
        mRlMyList = view.findViewById(R.id.rl_my_list);


        tv_my_list.setTypeface(Utility.getXltFont(context));
        editButton.setTypeface(Utility.getMdFont(context));
        removeAll.setTypeface(Utility.getBkFont(context));
        tv_my_list_empty.setTypeface(Utility.getMdOblFont(context));
    }


    private void setupSwipeLayout() {
        swipeLayout = view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
    }


    private void setupRecyclerView(final Bundle savedInstanceState) {
        // Null on a first creation, in which case the manager starts with no saved expansion
        // state.
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);


        // recycler view.
        mRecyclerView = view.findViewById(R.id.rv_my_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();

        // Change animations are turned off only when the animator is a SimpleItemAnimator; any
        // other animator is kept as it is.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }


        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);


        // Attaches the manager before any adapter is set. The wrapped adapter is created from this
        // manager later, in loadMyList.
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);

        // Drops titles kept from an earlier view of this fragment before the new list is filled.
        if (!playlistItems.isEmpty()) {
            // removing the already loaded titles.
            playlistItems.clear();
            mAdapter.getProvider().clear();
        }
    }


    private void refresh() {
        // Both views stay visible until a generic error arrives or a response is handled while the
        // fragment is active.
        mProgressBar.setVisibility(View.VISIBLE);
        mInvisibleBtn.setVisibility(View.VISIBLE);
        playlistItems.clear();
        // Empties the adapter's provider so the old groups vanish while the new request is
        // running.
        resetAdapter();
        loadMyList();
    }


    /**
     * Does nothing until the first successful load has created mAdapter.
     */
    private void resetAdapter() {
        if (mAdapter != null && mAdapter.getProvider() != null) {
            mAdapter.getProvider().clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        isActive = true;

        // Registered here and unregistered in onPause, so margins are reset only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(activity).registerReceiver(resetMargins, new IntentFilter("castSessionEndingBroadcast"));

        if (activity != null) activity.updateNavDrawerSelection(1L);
        // Every resume reloads the whole list, and expanded children are fetched again on demand.
        refresh();
    }


    @Override
    public void onPause() {
        isActive = false;
        // Stops the adapter observing its view model while the fragment is paused.
        if (mAdapter != null) mAdapter.stopObservingMyListViewModel();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(resetMargins);
        super.onPause();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Replaces any menu items with the ones the activity inflates, and re-enables the drawer.
        menu.clear();
        activity.onCreateOptionsMenu(menu);
        activity.enableDrawer(true);
    }


    private void loadMyList() {
        // getting user's title list.
        WebService.getInstance().getPlaylist(new GetPlaylistCallback() {
            @Override
            public void onPlaylistReceived(List<Playlist> playlists, int code) {
                // Any code other than 3 or 2 counts as success. On success the list is used only
                // while isActive.
                if (code == 3) activity.navigateToAuth();
                else if (code == 2) {
                    displayAlertDialog();
                    mProgressBar.setVisibility(View.GONE);
                    mInvisibleBtn.setVisibility(View.GONE);
                }

                else if ( isActive ) {
                    playlistItems = playlists;
                    setUIOnFirstLoad();

                    // The first response after onCreateView creates the adapter. It gets the nav
                    // controller, the item manager, the list and a callback for when the last
                    // group is removed.
                    if ( mAdapter == null ) {
                        // adapter.
                        mAdapter = new ExpandableAdapter(navController, mRecyclerViewExpandableItemManager, playlistItems, context, new MyListCallback() {
                            @Override
                            public void onLastGroupRemovedClicked() {
                                onLastGroupRemoveClicked();
                            }
                        }, activity);

                        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);
                        mRecyclerView.setAdapter(mWrappedAdapter);
                    }
                    else {
                        // Reuse path: resetAdapter cleared the provider, so the new list is handed
                        // over and addGroups rebuilds the groups from it before redrawing.
                        mRecyclerView.setAdapter(mWrappedAdapter);
                        mAdapter.setPlaylistModels(playlistItems);
                        mAdapter.getProvider().addGroups();
                        mAdapter.notifyDataSetChanged();
                    }

                    mProgressBar.setVisibility(View.GONE);
                    mInvisibleBtn.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Shows progress and requests the children of a single title, as a one-element id list.
     */
    private void loadChildren(Integer groupID, final int groupPosition) {
        mProgressBar.setVisibility(View.VISIBLE);
        mInvisibleBtn.setVisibility(View.VISIBLE);


        List<Integer> mTitleList = new ArrayList<>();
        mTitleList.add(groupID);
        loadBatch(mTitleList, groupPosition);
    }


    private void loadBatch(List<Integer> batch, final int groupPosition) {
        WebService.getInstance().getPlaylistWithTitles(batch, new GetPlaylistCallback() {
            @Override
            public void onPlaylistReceived(List<Playlist> titlesWithChildren, int code) {
                // A response for a list that has since been cleared or reloaded is dropped.
                if (code != 2 && code != 3 && (groupPosition >= playlistItems.size() || !batch.get(0).equals(playlistItems.get(groupPosition).getTitleId()))) return;

                // Codes 3 and 2 bypass the staleness check above and are always acted on.
                if (code == 3) activity.navigateToAuth();
                else if (code == 2) displayAlertDialog();


                else if (mAdapter.getProvider() != null) {
                    // Only the first playlist in the response is used. An empty response adds no
                    // children.
                    if (!titlesWithChildren.isEmpty()) addChildrenToTitle(titlesWithChildren.get(0), groupPosition);
                    // Groups the children just copied into playlistItems under groupPosition,
                    // redraws, and then scrolls so the expanded group is in view.
                    mAdapter.getProvider().addChildrenToGroups(groupPosition);
                    mAdapter.notifyDataSetChanged();

                    adjustScrollPositionOnGroupExpanded(groupPosition);
                } else {
                    displayAlertDialog();
                }

                mProgressBar.setVisibility(View.GONE);
                mInvisibleBtn.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Replaces the group's items with those of the received playlist. A later expand of this group
     * then finds a non-empty list and skips the request.
     */
    private void addChildrenToTitle(Playlist playlist, int groupToAdd) {
        playlistItems.get(groupToAdd).setPlaylistItems(playlist.getPlaylistItems());
    }


    private void displayAlertDialog() {
        // The alert is shown only while the fragment is visible. Responses that arrive after the
        // user leaves show nothing.
        if (isVisible()) activity.showGenericAlertDialog();
    }


    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }



    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        // Fetches children only when the group has none yet. For example, expanding group 2 with 0
        // items calls loadChildren with its title id and position 2.
        Playlist playlist = playlistItems.get(groupPosition);
        if (playlist.getPlaylistItems().size() == 0) loadChildren(playlist.getTitleId(), groupPosition);
    }


    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        // The list item height in pixels is passed to scrollToGroup. The 16dp margins are
        // converted with the screen density, so at density 2.0 each margin is 32 px.
        int childItemHeight = getActivity().getResources().getDimensionPixelSize( R.dimen.list_item_height);
        int topMargin = (int) (getActivity().getResources().getDisplayMetrics().density * 16); // top-spacing: 16dp
        int bottomMargin = topMargin; // bottom-spacing: 16dp

        mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, ( childItemHeight ), topMargin, bottomMargin);
    }


    /**
     * Leaves edit mode: hides remove-all and restores the "Edit" label and colour.
     */
    private void toggleDoneBtn() {
        mAdapter.setEdit(false);
        removeAll.setVisibility(View.GONE);
        editButton.setText("Edit");
        editButton.setTextColor(context.getResources().getColor(R.color.edit, null));
    }


    /**
     * Enters edit mode: shows remove-all, labels the button "Done" and makes it white.
     */
    private void toggleEditBtn() {
        mAdapter.setEdit(true);
        removeAll.setVisibility(View.VISIBLE);
        editButton.setText("Done");
        editButton.setTextColor(Color.WHITE);
    }


    private void setListeners() {
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between edit and done based on the adapter's current mode, then redraws
                // every row in the new mode.
                synchronized (mAdapter) {
                    if (mAdapter.isEdit()) toggleDoneBtn();
                    else toggleEditBtn();

                    mAdapter.notifyDataSetChanged();
                }
            }
        });


        removeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is given the full list to remove. After that, this screen resets to
                // its empty state locally without reloading.
                activity.removeAllMyListItems(playlistItems);

                mAdapter.setEdit(false);
                editButton.setVisibility(View.INVISIBLE);
                editButton.setText("Edit");
                editButton.setTextColor(context.getResources().getColor(R.color.edit, null));
                removeAll.setVisibility(View.GONE);

                mAdapter.clearGroupItems();
                noTitlesInMyList.setVisibility(View.VISIBLE);

                Utility.sendMyListChangedBroadcast(context, null, false);
            }
        });
    }


    /**
     * Called through MyListCallback when the adapter removes the last group. It shows the same
     * empty state as an empty load.
     */
    private void onLastGroupRemoveClicked() {
        editButton.setVisibility(View.INVISIBLE);
        editButton.setEnabled(false);
        removeAll.setVisibility(View.GONE);
        noTitlesInMyList.setVisibility(View.VISIBLE);
    }


    /**
     * The empty case disables Edit and hides remove-all. The non-empty case changes only Edit and
     * the empty layout, leaving remove-all as it was.
     */
    private void setUIOnFirstLoad() {
        if (playlistItems.size() == 0) {
            noTitlesInMyList.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.INVISIBLE);
            editButton.setEnabled(false);
            removeAll.setVisibility(View.GONE);
        }
        else {
            noTitlesInMyList.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            editButton.setEnabled(true);
        }
    }


    private void setUpThemePerPortal() {
        Drawable trashIcon = context.getResources().getDrawable(R.drawable.trash_icon, null);
        // Puts the trash icon at the start of the remove-all text.
        removeAll.setTextColor(context.getResources().getColor(R.color.colorFF, null));
        removeAll.setCompoundDrawablesWithIntrinsicBounds(trashIcon, null, null, null);
    }
}
