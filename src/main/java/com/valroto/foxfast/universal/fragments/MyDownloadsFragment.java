/*
 * Shows completed offline downloads as an expandable list of buckets, with a search box, an edit
 * mode for deleting items, a storage capacity bar and an offline banner. Data comes from
 * DownloadViewModel LiveData. The completed-downloads observer, or a search filter callback,
 * passes a list to loadMyDownloads, which updates button visibility through setUi and then hands
 * the list to the adapter. Network changes arrive as a local broadcast while the fragment is
 * resumed and run checkConnection. When online, and when the home page is not on the back stack,
 * checkConnection navigates to the web view fragment. Otherwise it refreshes the offline banner,
 * drawer and margins. isEditMode and mDownloads are shared by the edit toggles and setUi to decide
 * whether the delete-all button appears.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.MyDownloadsExpandableAdapter;
import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadCallback;
import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadsWithFilterCallback;
import com.valroto.foxfast.universal.callbacks.PlayPositionsCallback;
import com.valroto.foxfast.universal.dmdcdownloads.DMDCDownloadUtil;
import com.valroto.foxfast.universal.dmdcdownloads.DownloadAgent;
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity;
import com.valroto.foxfast.universal.model.AssetPlayPosition;
import com.valroto.foxfast.universal.model.DownloadBucket;
import com.valroto.foxfast.universal.model.DownloadLocation;
import com.valroto.foxfast.universal.model.DownloadModelLite;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityDownloads;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.utilities.UtilityNetworkState;
import com.valroto.foxfast.universal.viewModels.DownloadViewModel;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the expandable item manager in setupRecyclerView. Expanding a group scrolls the
 * list so the group and its children come into view; collapsing does nothing.
 */
public class MyDownloadsFragment extends Fragment implements RecyclerViewExpandableItemManager.OnGroupExpandListener, RecyclerViewExpandableItemManager.OnGroupCollapseListener {

    /**
     * Bundle key read in setupRecyclerView to restore the expandable manager's saved state, such
     * as which groups were open.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    /**
     * Asset ids are appended on every completed-downloads update and are not cleared in this
     * class. syncPlayPositionsWithServer sends this list to the server.
     */
    private final List<Integer> downloadsAssetIds = new ArrayList<>();
    private MainActivity mainActivity;
    private Button editButton;
    private Button downloadsInProgressButton;
    private Button deleteAllDownloads;
    /**
     * Size of the list last passed to setUi. toggleEditBtn reads it to decide whether delete-all
     * becomes visible.
     */
    private int mDownloads = 0;
    private NavController navController = null;
    /**
     * Kept in step with the adapter's edit flag by setEditMode and the two toggle methods. setUi
     * reads it.
     */
    private boolean isEditMode = false;
    private MyDownloadsExpandableAdapter adapter;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerView mRecyclerView;
    private TextView offlineMessage;
    private RelativeLayout noDownloads;
    private DownloadViewModel downloadViewModel;
    private TextView tv_available_space;
    private ImageView iv_space_used;
    private ImageView iv_space_available;
    /**
     * Free and total bytes of the selected storage location. calculateStorageBytes fills them
     * before the text and the bar are rendered.
     */
    private long bytesAvailable = 0;
    private long bytesTotal = 0;
    /**
     * The parent passed to onCreateView. Its current width is the full width of the capacity bar.
     */
    private ViewGroup container;
    private View view;
    private DownloadManager primaryDownloadManager;
    /**
     * Assigned only when an SD card is available, so it can be null. toggleDoneBtn null-checks
     * both managers.
     */
    private DownloadManager sdCardDownloadManager;
    private SearchView searchView;
    private RelativeLayout mRLMyDownloads;

    /**
     * Registered in onResume and unregistered in onPause, so connection checks only run while the
     * fragment is resumed.
     */
    private final BroadcastReceiver networkStateChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkConnection();
        }
    };

    /**
     * Handed to the adapter in setupRecyclerView. Each delete goes both to DownloadAgent, keyed by
     * the id as a string, and to the view model, keyed by the long id.
     */
    private final MyDownloadsExpandableAdapter.onItemClickListener myDownloadsExpandableAdapterListener = new MyDownloadsExpandableAdapter.onItemClickListener() {
        @Override
        public void onPlayButtonClicked(final long downloadId) {
            // The model is fetched asynchronously, so playback starts inside the callback once the
            // full DownloadModelLite arrives.
            downloadViewModel.getDownload(new GetDownloadCallback() {
                @Override
                public void onDownloadFetched(DownloadModelLite download) {
                    playDownload(download);
                }
            }, downloadId);
        }

        @Override
        public void onDeleteChildItemClicked(long downloadId) {
            DownloadAgent.deleteDownload(mainActivity, String.valueOf(downloadId));
            downloadViewModel.deleteDownload(downloadId);
        }

        @Override
        public void onDeleteFolderItemClicked(DownloadBucket bucket) {
            // All ids are collected first, so the loop that deletes never reads the bucket's
            // children while deletions are in progress.
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < bucket.getChildren().size(); i++) {
                // Bucket children come back untyped, so each one is cast to read its download id.
                ids.add(((DownloadModelLite) bucket.getChildren().get(i)).getDownloadId());
            }
            for (Long id : ids) {
                DownloadAgent.deleteDownload(mainActivity, String.valueOf(id));
                downloadViewModel.deleteDownload(id);
            }
        }
    };

    /**
     * The primary manager is fetched on every call. The SD manager is replaced only when a card is
     * present; otherwise the field keeps its earlier value, which is null on the first call.
     */
    private void setDownloadManagers() {
        primaryDownloadManager = DMDCDownloadUtil.getDownloadManager(mainActivity, true);
        if (UtilityDownloads.isSDCardAvailable(mainActivity))
            sdCardDownloadManager = DMDCDownloadUtil.getDownloadManager(mainActivity, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Registers the receiver, clears edit mode, re-applies the online or offline UI,
        // recomputes storage, then checks the connection. The connection check comes last because
        // it may navigate away from this fragment.
        super.onResume();
        LocalBroadcastManager.getInstance(mainActivity).registerReceiver(networkStateChanged,
                new IntentFilter("network_state_changed"));
        setDownloadManagers();
        // Resets only the flag and the adapter. The edit button's label and colour are changed
        // only by toggleDoneBtn and toggleEditBtn.
        setEditMode(false);
        setDownloadUI();
        // Free space may have changed while the fragment was in the background, so the bytes, text
        // and bar are recomputed here.
        renderStorageInformation();
        checkConnection();
        if (mainActivity != null)
            mainActivity.updateNavDrawerSelection(2L);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(mainActivity).unregisterReceiver(networkStateChanged);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host is MainActivity; any other host makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate layout
        this.container = container;
        // Stored in a field because every setup helper looks up its child views through it, so it
        // must be assigned before those helpers run.
        view = inflater.inflate(R.layout.fragment_my_downloads, container, false);

        // Runs first because the theming, list and listener setup read the view fields it assigns.
        setupViews();
        setPortalUI();
        setUpThemePerPortal();

        // set up recyclerview
        setupRecyclerView(savedInstanceState);

        // set up view model
        setupDownloadViewModel();

        // set up list listeners
        setListeners();

        // set listeners for searchview
        searchTextViewListeners();

        // fetch storage information
        renderStorageInformation();

        // Deactivate screen timeout
        view.setKeepScreenOn(true);

        // return view
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The NavController can only be found once the view exists. navigateToWebViewFragment and
        // the button listeners rely on this field being set before onResume.
        navController = Navigation.findNavController(view);
    }

    private void setupViews() {
        editButton = view.findViewById(R.id.btn_edit);
        deleteAllDownloads = view.findViewById(R.id.btn_remove_all);
        downloadsInProgressButton = view.findViewById(R.id.btn_downloads_in_progress);
        offlineMessage = view.findViewById(R.id.tv_offline_message);
        noDownloads = view.findViewById(R.id.no_downloads_layout);
        TextView no_download_tv_primary = view.findViewById(R.id.tv_my_downloads);
        tv_available_space = view.findViewById(R.id.tv_available_space);
        iv_space_used = view.findViewById(R.id.iv_space_used);
        iv_space_available = view.findViewById(R.id.iv_space_available);
        TextView textView = view.findViewById(R.id.tv_my_downloads_empty);
        mRLMyDownloads = view.findViewById(R.id.rl_my_downloads);

        searchView = view.findViewById(R.id.searchview_offline);
        // Looks up the SearchView's inner text field by resource name so its text and hint colours
        // can be changed. getIdentifier returns 0 when the name is not found.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView1 = searchView.findViewById(id);
        textView1.setTextColor(Color.WHITE);
        textView1.setHintTextColor(Color.GRAY);

        no_download_tv_primary.setTypeface(Utility.getXltFont(mainActivity));
        editButton.setTypeface(Utility.getMdFont(mainActivity));
        deleteAllDownloads.setTypeface(Utility.getBkFont(mainActivity));
        textView.setTypeface(Utility.getMdOblFont(mainActivity));
        tv_available_space.setTypeface(Utility.getXltOblFont(mainActivity));
    }

    private void setupRecyclerView(Bundle savedInstanceState) {
        // Restores the expanded or collapsed state when the fragment is recreated with a saved
        // bundle; a null state gives a fresh manager.
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_my_downloads);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations and duration off, rebinding a changed row swaps it in place
        // instead of cross-fading.
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        adapter = new MyDownloadsExpandableAdapter(getContext(), mRecyclerViewExpandableItemManager);
        adapter.setOnItemClickListener(myDownloadsExpandableAdapterListener);
        // The RecyclerView receives the manager's wrapper, not the adapter itself. The wrapper
        // maps flat list positions to group and child positions.
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter);
        mRecyclerView.setAdapter(wrappedAdapter);
    }

    private void setupDownloadViewModel() {
        // set up view model
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        downloadViewModel.getCompletedDownloads().observe(getViewLifecycleOwner(), downloadsObserver);
        downloadViewModel.getDownloadingTitle().observe(getViewLifecycleOwner(), currentTitle);
        // When downloads are pending, the in-progress button shows only if the network is up. An
        // empty list hides the button and lets the screen time out again, undoing
        // setKeepScreenOn(true) from onCreateView.
        downloadViewModel.getPendingDownloads().observe(getViewLifecycleOwner(), new Observer<List<DownloadModelLite>>() {
            @Override
            public void onChanged(List<DownloadModelLite> downloadModelLites) {
                if (downloadModelLites.size() > 0) {
                    if (!UtilityNetworkState.isNetworkAvailable(mainActivity))
                        downloadsInProgressButton.setVisibility(View.GONE);
                    else
                        downloadsInProgressButton.setVisibility(View.VISIBLE);
                } else {
                    downloadsInProgressButton.setVisibility(View.GONE);
                    view.setKeepScreenOn(false);
                }
            }
        });
    }

    /**
     * Appends without clearing, so one asset id appears once per update that contains it.
     */
    private void grabDownloadsAssetIds(List<DownloadModelLite> downloads) {
        for (int i = 0; i < downloads.size(); i++)
            downloadsAssetIds.add(downloads.get(i).getAssetId());
    }

    private void setPortalUI() {
        downloadsInProgressButton.setTextColor(getResources().getColor(R.color.colorFF, null));
        editButton.setTextColor(mainActivity.getResources().getColor(R.color.edit, null));
        tv_available_space.setTextColor(mainActivity.getResources().getColor(R.color.edit, null));
        iv_space_used.setBackgroundColor(mainActivity.getResources().getColor(R.color.colorSpaceUsed, null));

    }

    /**
     * A true result from getDownloadLocation selects the second location, but only if more than
     * one exists; otherwise the first is used. An empty location list would throw
     * IndexOutOfBoundsException at get(0).
     */
    private void calculateStorageBytes() {

        List<DownloadLocation> downloadLocations = UtilityDownloads.getStorageLocations(mainActivity);
        if (UtilityDownloads.getDownloadLocation(mainActivity) && downloadLocations.size() > 1) {
            bytesAvailable = downloadLocations.get(1).getFreeSpace();
            bytesTotal = downloadLocations.get(1).getTotalSpace();
        } else {
            bytesAvailable = downloadLocations.get(0).getFreeSpace();
            bytesTotal = downloadLocations.get(0).getTotalSpace();
        }
    }

    private void configureAvailableSpace() {
        String mAvailableSpace = UtilityDownloads.humanReadableByteCount(bytesAvailable, true);
        String mTotalSpace = UtilityDownloads.humanReadableByteCount(bytesTotal, true);
        // Text is built as "<free> of <total> Available", using the formatter's output for both
        // values.
        String mTitle = mAvailableSpace + " of " + mTotalSpace + " Available";
        tv_available_space.setText(mTitle);
    }

    /**
     * Both fractions are rounded to two decimals. Example: 30 GB free of 120 GB gives avail 0.25
     * and used 0.75, so a 1000 px container yields bars of 750 px and 250 px.
     */
    private void calculateCapacityBar() {
        // The width is read at call time. A container that has not been laid out yet reports 0,
        // which gives zero-width bars.
        int containerWidth = container.getWidth();
        float availSpace = UtilityDownloads.round(((float) bytesAvailable / (float) bytesTotal), 2);
        float usedSpace = UtilityDownloads.round((1 - availSpace), 2);

        RelativeLayout.LayoutParams usedLayout = (RelativeLayout.LayoutParams) iv_space_used.getLayoutParams();
        usedLayout.width = (int) (containerWidth * usedSpace);
        iv_space_used.setLayoutParams(usedLayout);

        RelativeLayout.LayoutParams availableLayout = (RelativeLayout.LayoutParams) iv_space_available.getLayoutParams();
        availableLayout.width = (int) (containerWidth * availSpace);
        iv_space_available.setLayoutParams(availableLayout);
    }

    /**
     * Order matters: the byte fields must be filled before the text and the bar read them.
     */
    private void renderStorageInformation() {
        calculateStorageBytes();
        configureAvailableSpace();
        calculateCapacityBar();
    }

    private void checkConnection() {
        boolean isConnected = UtilityNetworkState.isNetworkAvailable(mainActivity);
        // Navigation is tried before the UI update, so when online outside the app flow the
        // fragment leaves before the banner work runs.
        navigateToWebViewFragment(isConnected);
        offlineOnlineUI(isConnected);
    }

    private void setDownloadUI() {
        boolean isNetworkAvailable = UtilityNetworkState.isNetworkAvailable(mainActivity);
        offlineOnlineUI(isNetworkAvailable);
    }

    /**
     * Navigates only when all three hold: online, the home page is not on the back stack, and
     * checkNavigation accepts this fragment as the current destination. On the DMD portal it calls
     * hideToolbar(false) first.
     */
    private void navigateToWebViewFragment(boolean isNetworkAvailable) {
        if (isNetworkAvailable && !fromInsideTheApp() && UtilityNavigation.checkNavigation(navController, R.id.myDownloadsFragment)) {
            if (PortalsManager.getInstance().isPortalDMD())
                mainActivity.hideToolbar(false);
            navController.navigate(R.id.action_myDownloadsFragment_to_webViewFragment);
        }
    }

    /**
     * getBackStackEntry throws IllegalArgumentException when the destination is not on the back
     * stack. True therefore means the home page is below this fragment.
     */
    private boolean fromInsideTheApp() {
        try {
            navController.getBackStackEntry(R.id.homePageFragment);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private final Observer<List<DownloadModelLite>> downloadsObserver = new Observer<List<DownloadModelLite>>() {
        @Override
        public void onChanged(List<DownloadModelLite> downloadModelLites) {
            // A no-argument Handler uses the current thread's looper. LiveData delivers onChanged
            // on the main thread, so the list loads on the main thread 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    grabDownloadsAssetIds(downloadModelLites);
                    // Loading the full list here replaces any search-filtered list shown earlier,
                    // so a new update resets the visible results.
                    loadMyDownloads(downloadModelLites);
                    if (!updateComplete) {
                        updateComplete = true;
                    }
                }
            }, 500);
        }
    };

    private boolean updateComplete = false;

    /**
     * Uses the same visibility rule as the pending-downloads observer, keyed on whether a title is
     * currently downloading. Null hides the button and re-enables the screen timeout.
     */
    private final Observer<DownloadModelLite> currentTitle = new Observer<DownloadModelLite>() {
        @Override
        public void onChanged(DownloadModelLite ast) {
            if (ast != null) {
                if (!UtilityNetworkState.isNetworkAvailable(mainActivity))
                    downloadsInProgressButton.setVisibility(View.GONE);
                else
                    downloadsInProgressButton.setVisibility(View.VISIBLE);
            } else {
                downloadsInProgressButton.setVisibility(View.GONE);
                view.setKeepScreenOn(false);
            }
        }
    };

    private void offlineOnlineUI(boolean isNetworkAvailable) {
        // Hidden at once; the final visibility is chosen 500 ms later in the posted task.
        offlineMessage.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isNetworkAvailable) {
                    // The drawer is enabled or disabled only when the home page is on the back
                    // stack.
                    if (fromInsideTheApp()) mainActivity.enableDrawer(false);
                    offlineMessage.setVisibility(View.VISIBLE);
                    downloadsInProgressButton.setVisibility(View.GONE);
                } else {
                    if (fromInsideTheApp()) mainActivity.enableDrawer(true);
                    offlineMessage.setVisibility(View.GONE);
                }
                // setMargins reads the banner's measured height, so it runs as a separate posted
                // task after the visibility change, not inline.
                offlineMessage.post(new Runnable() {
                    @Override
                    public void run() {
                        setMargins(isNetworkAvailable);
                    }
                });
            }
        }, 500);
    }

    private void searchTextViewListeners() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // toLowerCase uses the default locale. Every keystroke re-queries with the
                // trimmed, lowercased text; returning false keeps the SearchView's default
                // handling.
                String search = s.toLowerCase().trim();
                filterDownloads(search);
                return false;
            }
        });
    }

    /**
     * Filter results go straight to the list without LiveData, so the next completed-downloads
     * update overwrites them.
     */
    private void filterDownloads(String searchTarget) {
        downloadViewModel.getDownloadsWithFilter(new GetDownloadsWithFilterCallback() {
            @Override
            public void onDownloadsWithFilterFetched(List<DownloadModelLite> downloads) {
                loadMyDownloads(downloads);
            }
        }, searchTarget);
    }

    private void syncPlayPositionsWithServer() {
        if (UtilityNetworkState.isNetworkAvailable(mainActivity)) {
            // Sends the accumulated asset ids and writes each returned elapsed-seconds value into
            // the view model by asset id. The response code is not inspected.
            WebService.getInstance().getPlayPositions(downloadsAssetIds, new PlayPositionsCallback() {
                @Override
                public void onPlayPositionsReceived(List<AssetPlayPosition> assetPlayPositions, int responseCode) {
                    for (AssetPlayPosition position : assetPlayPositions) {
                        downloadViewModel.updateDownloadElapsedSeconds(position.getAssetId(), position.getElapsedSeconds());
                    }
                }
            });
        }
    }

    private void loadMyDownloads(List<DownloadModelLite> downloadModelLites) {
        // setUi runs before the adapter gets the list, so the counts and buttons match the new
        // data.
        setUi(downloadModelLites);
        adapter.setBuckets(downloadModelLites);
    }

    private void playDownload(final DownloadModelLite download) {
        Intent intent = new Intent(mainActivity, VideoPlayerFragmentActivity.class);
        // Extra keys read by the player activity. The id, position, titles, runtime, asset id and
        // primary flag all come from the fetched model.
        intent.putExtra("DownloadId", download.getDownloadId());
        intent.putExtra("PLAY_POSITION", download.getElapsedSeconds());
        intent.putExtra("PRIMARY_TITLE", download.getPrimaryTitle());
        intent.putExtra("SECONDARY_TITLE", download.getSecondaryTile());
        intent.putExtra("RUNTIME_TOTAL", download.getRuntimeTotal());
        intent.putExtra("AssetID", download.getAssetId());
        intent.putExtra("PRIMARY", download.isPrimary());
        mainActivity.startActivity(intent);
    }

    private void setListeners() {
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses the toggle from the adapter's own edit flag, then rebinds every row so
                // each reflects the new flag.
                synchronized (adapter) {
                    if (adapter.isEdit()) { //changing done btn back to edit
                        toggleDoneBtn();
                    } else { //edit btn toggled to done
                        toggleEditBtn();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        deleteAllDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAllDownloads();
            }
        });

        downloadsInProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation runs only when checkNavigation accepts this fragment as the current
                // destination.
                if (UtilityNavigation.checkNavigation(navController, R.id.myDownloadsFragment))
                    navController.navigate(R.id.action_myDownloadsFragment_to_downloadingQueueFragment);
            }
        });

        // Any touch on the list clears focus from the search box. Returning false lets the touch
        // still reach the list items.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                searchView.clearFocus();
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Leaves edit mode: hides delete-all and both capacity bars and restores the Edit label and
     * colour.
     */
    private void toggleDoneBtn() {
        isEditMode = false;
        adapter.setEdit(false);

        if (primaryDownloadManager != null) {
            primaryDownloadManager.getCurrentDownloads().size();
        }
        if (sdCardDownloadManager != null) {
            sdCardDownloadManager.getCurrentDownloads().size();
        }
        deleteAllDownloads.setVisibility(View.INVISIBLE);
        iv_space_used.setVisibility(View.GONE);
        iv_space_available.setVisibility(View.GONE);
        editButton.setText(R.string.edit);
        editButton.setTextColor(mainActivity.getResources().getColor(R.color.edit, null));
    }

    /**
     * Enters edit mode. Delete-all appears only when the last list shown had at least one
     * download. The capacity bars are shown and the label becomes Done.
     */
    private void toggleEditBtn() {
        isEditMode = true;
        adapter.setEdit(true);
        deleteAllDownloads.setVisibility(mDownloads > 0 ? View.VISIBLE : View.INVISIBLE);
        iv_space_used.setVisibility(View.VISIBLE);
        iv_space_available.setVisibility(View.VISIBLE);
        editButton.setText(R.string.done);
        editButton.setTextColor(Color.WHITE);
    }

    private void setEditMode(boolean isEdit) {
        isEditMode = isEdit;
        adapter.setEdit(isEdit);
    }

    /**
     * Deletes every download in the COMPLETED state, first from the primary index and then, if a
     * card is present, from the SD index. Each location has its own try block, so a failure in the
     * first still lets the second run. The finally blocks close each cursor.
     */
    private void deleteAllDownloads() {
        try {
            DownloadCursor cursor3 = DMDCDownloadUtil
                    .getDownloadManager(mainActivity, true)
                    .getDownloadIndex()
                    .getDownloads(Download.STATE_COMPLETED);
            try {
                while (cursor3.moveToNext()) {

                    String downloadId = cursor3.getDownload().request.id;
                    DownloadAgent.deleteDownload(mainActivity, downloadId);
                    // Long.parseLong throws NumberFormatException for a non-numeric request id.
                    // The outer catch handles it, which stops the loop for that location only.
                    downloadViewModel.deleteDownload(Long.parseLong(downloadId));
                }
            } finally {
                cursor3.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (UtilityDownloads.isSDCardAvailable(mainActivity)) {
                DownloadCursor cursor2 = DMDCDownloadUtil
                        .getDownloadManager(mainActivity, false)
                        .getDownloadIndex()
                        .getDownloads(Download.STATE_COMPLETED);
                try {
                    while (cursor2.moveToNext()) {

                        String downloadId = cursor2.getDownload().request.id;
                        DownloadAgent.deleteDownload(mainActivity, downloadId);
                        downloadViewModel.deleteDownload(Long.parseLong(downloadId));
                    }
                } finally {
                    cursor2.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: three downloads with isEditMode false show the list and the edit button but keep
     * delete-all invisible. An empty list hides the edit button and both capacity bars and shows
     * the empty layout.
     */
    private void setUi(List<DownloadModelLite> downloads) {
        mDownloads = downloads.size();
        //case: no completed downloads
        if (mDownloads == 0) {
            noDownloads.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.INVISIBLE);
            editButton.setEnabled(false);
            iv_space_used.setVisibility(View.GONE);
            iv_space_available.setVisibility(View.GONE);
        }
        //case: completed downloads exist
        else {
            noDownloads.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            editButton.setEnabled(true);
        }

        // Case : Delete Button
        if (mDownloads > 0 && isEditMode)
            deleteAllDownloads.setVisibility(View.VISIBLE);
        else
            deleteAllDownloads.setVisibility(View.INVISIBLE);
    }

    private void setUpThemePerPortal() {
        // Puts the trash icon to the left of the delete-all text at its intrinsic size.
        Drawable myIcon = mainActivity.getResources().getDrawable(R.drawable.trash_icon, null);
        deleteAllDownloads.setTextColor(mainActivity.getResources().getColor(R.color.colorFF, null));
        deleteAllDownloads.setCompoundDrawablesWithIntrinsicBounds(myIcon, null, null, null);

    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        adjustScrollPositionOnGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }

    /**
     * The margin is 16 dp converted to pixels; at density 2.0 that gives 32 px on each side. These
     * margins and the child row height are passed to scrollToGroup.
     */
    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int childItemHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.list_item_height);
        int topMargin = (int) (getActivity().getResources().getDisplayMetrics().density * 16);
        int bottomMargin = topMargin; // top-margin and bottom-margin
        mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, bottomMargin);
    }

    /**
     * The instanceof check also skips null layout params. Online, the bottom margin is a raw 15
     * px. Offline, it equals the banner's measured height, so the list ends above the banner.
     */
    private void setMargins(boolean isNetworkAvailable) {
        if (mRLMyDownloads != null && mRLMyDownloads.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mRLMyDownloads.getLayoutParams();
            if (isNetworkAvailable)
                p.setMargins(0, 0, 0, 15);
            else
                p.setMargins(0, 0, 0, offlineMessage.getMeasuredHeight());
            mRLMyDownloads.requestLayout();
        }
    }

}
