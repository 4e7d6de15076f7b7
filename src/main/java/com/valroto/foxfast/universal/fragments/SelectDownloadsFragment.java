/*
 * Lets the user pick which versions, episodes or extras of a title to download, shows how much
 * storage the pick would take, and hands the pick to the application's download queues.
 * onCreateView fills the list from one of three sources: title extras for a trailer, a server
 * hierarchy for episodic titles, or the title's own screeners after a short delay. Each path ends
 * in populateMyDownloadVersionsBucket, which refreshes the IDs of assets already downloaded or
 * queued, builds the expandable adapter and draws the storage bar. The DownloadVersionsBucket list
 * holds the selection, and the select/clear button, the adapter's checkmark callback, the size
 * math and the download button all read it. The saved "Quality" preference sets the bitrate used
 * for size estimates and for queued downloads.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.MyDownloadsVersionsExpandableAdapter;
import com.valroto.foxfast.universal.application.DMDCApplication;
import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadCallback;
import com.valroto.foxfast.universal.callbacks.GetTitleDetailsCallback;
import com.valroto.foxfast.universal.callbacks.HierarchyCallback;
import com.valroto.foxfast.universal.callbacks.SelectDownloadVersionsCallback;
import com.valroto.foxfast.universal.callbacks.SelectDownloadsCallback;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.DownloadLocation;
import com.valroto.foxfast.universal.model.DownloadModelLite;
import com.valroto.foxfast.universal.model.DownloadVersionsBucket;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.model.TitleActivity;
import com.valroto.foxfast.universal.model.TitleActivityLog;
import com.valroto.foxfast.universal.model.TitleDetail;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityDownloads;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences;
import com.valroto.foxfast.universal.viewModels.DownloadViewModel;
import com.valroto.foxfast.universal.viewModels.QualityViewModel;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SelectDownloadsFragment extends Fragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener {

    /**
     * Root layout whose bottom margin is set on creation and again whenever the cast-session
     * broadcast arrives.
     */
    private RelativeLayout rl_selectDownloads;
    private ProgressBar mProgressBar;
    private static final String TITLE = "title";
    private Context context;

    private Title currentTitle;
    private Asset currentAsset;
    private DownloadModelLite currentDownload;
    /**
     * Asset IDs of completed, queued and in-progress downloads; children with these IDs are left
     * out of the counts, the size sums and the queued batch.
     */
    private final List<Integer> existingDownloadsAndQueue = new ArrayList<>();
    /**
     * The in-progress download, if any, plus the queue; its runtimes are summed into bytesQueued
     * so space already promised is taken off the free space.
     */
    private final List<DownloadModelLite> currentDownloadAndQueue = new ArrayList<>();
    private MainActivity activity;
    private NavController navController = null;

    private Button closeButton;
    private TextView titleTextView;
    private Button selectQualityButton;
    private Button selectClearAllButton;
    private RecyclerView mRecyclerView;
    private LinearLayout mActionsButtons;
    private Button cancelButton;
    private Button downloadButton;
    private ImageView iv_space_used;
    private ImageView iv_space_available;
    private ImageView iv_space_selected;
    private TextView tv_selected_space;
    private TextView tv_available_space;
    private ViewGroup container;
    private View view;
    /**
     * Set by calculateCapacityBar: true when free space minus queued and selected bytes is zero or
     * less.
     */
    private boolean insufficientStorage;
    private boolean isSeason = false;
    private static final String ASSET = "asset";
    private static final String SEASON = "season";

    private List<Asset> assets;

    /**
     * Whether every bucket counts as selected; it decides whether the select/clear button clears
     * or selects and which label it shows.
     */
    private boolean allSelected;

    /**
     * One bucket per title shown as a group; its selected-children flags run parallel to its
     * children, index for index.
     */
    private final List<DownloadVersionsBucket> downloadBuckets = new ArrayList<>();

    /**
     * Downloads built by the download button; the callback fires once this list's size equals the
     * count of selected new assets.
     */
    private final List<DownloadModelLite> selectedDownloads = new ArrayList<>();

    private RecyclerView.Adapter mWrappedAdapter;
    private MyDownloadsVersionsExpandableAdapter adapter;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Reapplies the bottom margin when the cast-session broadcast arrives; registered in onResume
     * and removed in onPause.
     */
    private final BroadcastReceiver resetMargins = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The receiver can fire before onCreateView has found the layout, so a null layout is
            // skipped.
            if (rl_selectDownloads != null)
                Utility.configureBottomMarginForView(activity, rl_selectDownloads);
        }
    };
    private DownloadViewModel downloadViewModel;
    /**
     * Filled by calculateStorageBytes from the chosen storage location; bytesSelected and
     * bytesQueued are estimates from runtime times bitrate.
     */
    private long bytesAvailable = 0;
    private long bytesSelected = 0;
    private long bytesTotal = 0;
    private long bytesQueued = 0;
    /**
     * Replaced wholesale by the view model observers in onCreate; read only when
     * populateMyDownloadVersionsBucket refreshes the existing-ID list.
     */
    private List<DownloadModelLite> downloads = new ArrayList<>();
    private List<DownloadModelLite> downloadsQueue = new ArrayList<>();
    private AlertDialog downloadErrorAlertDialog = null;

    /**
     * Puts the title and asset into the arguments bundle; no season flag is stored, so onCreate
     * reads it as false.
     */
    public static SelectDownloadsFragment newInstance(Title title, Asset asset)
    {
        SelectDownloadsFragment fragment = new SelectDownloadsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TITLE, title);
        bundle.putSerializable(ASSET, asset);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requires a MainActivity host; the cast throws for any other activity.
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the completed list, the queue and the in-progress download
        // are kept only while the fragment lives.
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);

        downloadViewModel.getCompletedDownloads().observe(this, new Observer<List<DownloadModelLite>>() {
            @Override
            public void onChanged(List<DownloadModelLite> downloadModelLites)
            {
                downloads = downloadModelLites;
            }
        });

        downloadViewModel.getDownloadsQueue().observe(this, new Observer<List<DownloadModelLite>>() {
            @Override
            public void onChanged(List<DownloadModelLite> downloadModelLites)
            {
                downloadsQueue = downloadModelLites;
            }
        });

        // Delivers the in-progress download, if any, which grabAssetsIdOfExistingDownloadsAndQueue
        // then counts as owned and as queued space.
        downloadViewModel.getDownloadingTitle(new GetDownloadCallback() {
            @Override
            public void onDownloadFetched(DownloadModelLite mDownloadModel)
            {
                setCurrentDownload(mDownloadModel);
            }
        });

        if (getArguments() != null)
        {
            currentTitle = (Title) getArguments().getSerializable(TITLE);
            currentAsset = (Asset) getArguments().getSerializable(ASSET);
            // getBoolean returns false when the key is missing, so a bundle from newInstance
            // always leaves isSeason false here.
            isSeason = getArguments().getBoolean(SEASON);
        }

        // Scoped to the activity and observed on this fragment, so a choice made on the quality
        // screen reaches this fragment. Nothing is saved until a context and an adapter exist.
        final QualityViewModel qualityViewModel = new ViewModelProvider(activity).get(QualityViewModel.class);
        // The selected index maps 0 to Best, 1 to Better and anything else to Space; redrawing the
        // list, the button and the bar picks up the new bitrate.
        qualityViewModel.getSelected().observe(this, new Observer<Integer>()
        {
            @Override
            public void onChanged(Integer selected)
            {
                if (context != null && adapter != null)
                {
                    if (selected == 0)
                        UtilitySharedPreferences.saveStringInSharedPreferences(context, "Quality", "Best");
                    else if (selected == 1)
                        UtilitySharedPreferences.saveStringInSharedPreferences(context, "Quality", "Better");
                    else
                        UtilitySharedPreferences.saveStringInSharedPreferences(context, "Quality", "Space");

                    adapter.notifyDataSetChanged();
                    setSelectQualityBtn();
                    renderStorageInformation();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.container = container;
        // The context is stored before any helper runs, because the quality preference reads and
        // the storage lookup all use it.
        context = getContext();
        view = inflater.inflate(R.layout.fragment_select_downloads, container, false);
        setupViews();
        Utility.configureBottomMarginForView(activity, rl_selectDownloads);

        setUpThemePerPortal();
        setTitle();
        setSelectQualityBtn();
        setListeners();

        // Restores expanded and collapsed group state across recreation when the manager saved it.
        final Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;

        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // Change animations are off, so the notifyDataSetChanged calls after each selection redraw
        // rows in place.
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);

        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);

        // Groups start expanded, which calculateAdapterPosition relies on when it counts child
        // rows.
        mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);

        assets = currentTitle.getScreeners();
        downloadBuckets.clear();

        // Trailers load extras, episodic titles load the season hierarchy, and anything else loads
        // feature versions. Each branch sets the starting allSelected and button label to match
        // what its loader preselects: all for trailers, seasons and features, none for a single
        // episode.
        if (currentAsset != null && currentAsset.isTrailer())
        {
            allSelected = true;
            selectClearAllButton.setText(getString(R.string.clear_all));
            getExtras();
        }
        else if (currentTitle.isEpisodeish())
        {
            if (isSeason)
            {
                allSelected = true;
                selectClearAllButton.setText(getString(R.string.clear_all));
            }
            else
            {
                allSelected = false;
                selectClearAllButton.setText(getString(R.string.select));
            }
            getEpisodes();
        }
        else
        {
            allSelected = true;
            selectClearAllButton.setText(getString(R.string.clear_all));
            getFeatureVersions();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Found here, not in onCreateView, because the view must be attached before Navigation can
        // find its controller; the click handlers check it before navigating.
        navController = Navigation.findNavController(view);

        activity.enableDrawer(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with the unregister in onPause so the receiver is live only while the fragment is
        // resumed.
        LocalBroadcastManager.getInstance(activity).registerReceiver(resetMargins,
                new IntentFilter("castSessionEndingBroadcast"));
    }

    @Override
    public void onPause()
    {
        super.onPause();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(resetMargins);
    }

    private void setupViews()
    {
        rl_selectDownloads = view.findViewById(R.id.rl_select_downloads);
        mProgressBar = view.findViewById(R.id.pb_select_downloads);
        closeButton = view.findViewById(R.id.btn_close_button);
        titleTextView = view.findViewById(R.id.tv_title);
        selectQualityButton = view.findViewById(R.id.btn_select_quality);
        selectClearAllButton = view.findViewById(R.id.btn_select_clear_all);
        mRecyclerView = view.findViewById(R.id.rv_my_downloads);
        mActionsButtons = view.findViewById(R.id.ll_actions_buttons);
        cancelButton = view.findViewById(R.id.btn_cancel);
        downloadButton = view.findViewById(R.id.btn_download);
        tv_available_space = view.findViewById(R.id.tv_available_space);
        tv_selected_space = view.findViewById(R.id.tv_selected_space);
        iv_space_used = view.findViewById(R.id.iv_space_used);
        iv_space_selected = view.findViewById(R.id.iv_space_selected);
        iv_space_available = view.findViewById(R.id.iv_space_available);
    }

    /**
     * Rebuilds both lists from scratch: first both are emptied, then existing IDs collect
     * completed, queued and in-progress assets, and the queue list collects the in-progress
     * download followed by the queue. The in-progress download comes only from the callback in
     * onCreate, so it is counted only if that callback arrived first.
     */
    private void grabAssetsIdOfExistingDownloadsAndQueue()
    {
        setupExistingDownloadsAndQueue();

        setupCurrentDownloadAndQueue();

        final List<DownloadModelLite> downloadsAndQueue = new ArrayList<>();

        downloadsAndQueue.addAll(downloads);
        downloadsAndQueue.addAll(downloadsQueue);

        if (currentDownload != null)
        {
            downloadsAndQueue.add(currentDownload);
            currentDownloadAndQueue.add(currentDownload);
        }


        for (int i = 0; i < downloadsAndQueue.size(); i++)
            existingDownloadsAndQueue.add(downloadsAndQueue.get(i).getAssetId());

        currentDownloadAndQueue.addAll(downloadsQueue);
    }

    private void setupExistingDownloadsAndQueue()
    {
        if (!existingDownloadsAndQueue.isEmpty())
            existingDownloadsAndQueue.clear();
    }

    private void setupCurrentDownloadAndQueue()
    {
        if (!currentDownloadAndQueue.isEmpty())
            currentDownloadAndQueue.clear();
    }

    public void setCurrentDownload(DownloadModelLite currentDownload)
    {
        this.currentDownload = currentDownload;
    }

    public void setSeason(boolean seasonClicked)
    {
        this.isSeason = seasonClicked;
    }

    /**
     * Order matters: storage bytes must be read before the selected and queued sums, and those
     * sums feed the bar widths.
     */
    private void renderStorageInformation()
    {
        calculateStorageBytes();
        configureAvailableSelectedSpace();
        calculateCapacityBar();
        iv_space_used.setVisibility(View.VISIBLE);
        iv_space_selected.setVisibility(View.VISIBLE);
        iv_space_available.setVisibility(View.VISIBLE);
    }

    /**
     * getQuality returns 2 for Best, 1 for Better and 0 for Space, so Best and an unknown value
     * (-1) both give 3200000, Better 2100000 and Space 1384000.
     */
    private int getQualityValue()
    {
        int quality = getQuality();
        int bitrate;
        if (quality == 1)
            bitrate = 2100000;
        else if (quality == 0)
            bitrate = 1384000;
        else
            bitrate = 3200000;
        return bitrate;
    }

    /**
     * Sums runtime times kilo-bitrate over 8 for each selected child not already owned, then does
     * the same for the queue. Example at Best: a runtime of 3600 gives 3600 * 3200 / 8 =
     * 1,440,000; bytesSelected becomes 1,440,000,000, and the label shows 1,440,000 / 1024 / 1024
     * * 1000 ≈ 1373, so "1.37 GB Selected".
     */
    private void configureAvailableSelectedSpace()
    {
        float sum = 0;
        float queueSum = 0;
        String bytesToDisplaySelected;

        for (int i = 0; i < downloadBuckets.size(); i++)
        {
            DownloadVersionsBucket item = downloadBuckets.get(i);
            for (int k = 0; k < item.getSelectedChildren().size(); k++)
            {
                if (item.getSelectedChildren().get(k) && !existingDownloadsAndQueue.contains(item.getChildren().get(k).getAssetId()))
                {
                    float kbps = getQualityValue() / (float) 1000;
                    sum = sum  + ((item.getChildren().get(k).getRuntimeTotal() * kbps) / (float) 8);
                }
            }
        }

        // The cast binds before the multiplication, so the fraction is dropped first and then
        // scaled by 1000.
        bytesSelected = (long) sum * 1000;

        // Divided by 1024 twice and then times 1000 so getSize receives the value in the units it
        // treats as megabytes.
        sum = sum / 1024 / 1024;

        sum = sum * 1000;
        bytesToDisplaySelected = getSize((long) sum);

        tv_selected_space.setText(String.format("%s Selected", bytesToDisplaySelected));


        for (int i = 0; i < currentDownloadAndQueue.size(); i++)
        {
            DownloadModelLite item = currentDownloadAndQueue.get(i);
            float kbps = getQualityValue() / (float) 1000;
            queueSum = queueSum  + ((item.getRuntimeTotal() * kbps) / (float) 8);
        }

        bytesQueued = (long) queueSum * 1000;

        // Free bytes minus both the new selection and the queue; calculateCapacityBar may replace
        // this text with a warning right after.
        String bytesRemaining = UtilityDownloads.humanReadableByteCount(bytesAvailable - bytesSelected - bytesQueued, true) +
                " of " + UtilityDownloads.humanReadableByteCount(bytesTotal, true) + " Available";

        tv_available_space.setText(bytesRemaining);
        tv_available_space.setTextColor(activity.getResources().getColor(R.color.colorWhite, null));

    }

    /**
     * When the saved location flag is true and a second location exists, the second location is
     * used; otherwise the first. At least one location must exist or get(0) throws.
     */
    private void calculateStorageBytes()
    {
        List<DownloadLocation> locations = UtilityDownloads.getStorageLocations(context);

        if (UtilityDownloads.getDownloadLocation(context) && locations.size() > 1)
        {
            bytesAvailable = locations.get(1).getFreeSpace();
            bytesTotal = locations.get(1).getTotalSpace();
        }
        else
        {
            bytesAvailable = locations.get(0).getFreeSpace();
            bytesTotal = locations.get(0).getTotalSpace();
        }
    }

    /**
     * Sets the three bar widths from the container width. Example with width 1000, total 100,
     * available 40, queued 10, selected 5: available rounds to 0.30, selected to 0.05, used to
     * 0.70, so the widths are 700, 50 and 300.
     */
    private void calculateCapacityBar()
    {
        int containerView = container.getWidth();
        long remainder = bytesAvailable - bytesQueued - bytesSelected;

        int totalBlock = containerView;
        int totalBlockUsed = 0;
        int totalBlockSelectedSpace = 0;

        // With no room left, used and selected widths stay 0 and the available block takes the
        // whole width, colored as an error with the warning text.
        if (remainder <= 0)
        {
            insufficientStorage = true;
            iv_space_available.setBackgroundResource(R.color.errorMessage);
            tv_available_space.setText(R.string.warning_storage);
            tv_available_space.setTextColor(context.getResources().getColor(R.color.errorMessage, null));
        }
        else
        {
            insufficientStorage = false;
            // Rounded to two places, while selected keeps four, so small selections still show a
            // nonzero width.
            float availableSpace = (UtilityDownloads.round((((float)bytesAvailable - (float)bytesQueued) / bytesTotal), 2));
            float selectedSpace = (UtilityDownloads.round(((float)bytesSelected / bytesTotal), 4));

            float usedSpace = UtilityDownloads.round(1-availableSpace, 2);

            totalBlockUsed = (int)((float)(usedSpace) * (float)containerView);

            totalBlockSelectedSpace = (int)((float)(selectedSpace) * (float)containerView);

            totalBlock = (int)((float)(availableSpace) * (float)containerView);
            iv_space_available.setBackgroundResource(R.color.colorSpaceAvailable);
        }

        RelativeLayout.LayoutParams usedSpaceParams = (RelativeLayout.LayoutParams)iv_space_used.getLayoutParams();
        usedSpaceParams.width = totalBlockUsed;
        iv_space_used.setLayoutParams(usedSpaceParams);

        RelativeLayout.LayoutParams selectedSpaceParams = (RelativeLayout.LayoutParams)iv_space_selected.getLayoutParams();
        selectedSpaceParams.width = totalBlockSelectedSpace;
        iv_space_selected.setLayoutParams(selectedSpaceParams);

        RelativeLayout.LayoutParams availableSpaceParams = (RelativeLayout.LayoutParams)iv_space_available.getLayoutParams();
        availableSpaceParams.width = totalBlock;
        iv_space_available.setLayoutParams(availableSpaceParams);
    }

    /**
     * Values under 1000 print as whole megabytes; larger ones are divided by 1000 with two
     * decimals. 999 gives "999 MB" and 1500 gives "1.50 GB". Locale.US keeps the decimal point a
     * dot.
     */
    public static String getSize(long size)
    {
        String s;
        if (size < 1000)
        {
            s = (size) + " MB";
        }
        else
        {
            float file = (float) size / 1000;
            s = String.format(Locale.US, "%.02f", (float) file) + " GB";
        }

        return s;
    }


    private void setListeners()
    {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs only when checkNavigation passes for this destination, so a tap
                // during a transition does nothing.
                if (UtilityNavigation.checkNavigation(navController, R.id.selectDownloadsFragment))
                {
                    // Removes the receiver before popping; onPause will remove it again when the
                    // fragment leaves.
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(resetMargins);
                    navController.popBackStack(R.id.selectDownloadsFragment, true);
                }
            }
        });

        selectQualityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilityNavigation.checkNavigation(navController, R.id.selectDownloadsFragment))
                    navController.navigate(R.id.action_selectDownloadsFragment_to_selectQualityFragment);
            }
        });

        selectClearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing sets every flag in every bucket to false. Selecting sets single-child
                // buckets fully and, for multi-child buckets, sets only the flag at index 0, the
                // same flag onCheckmarkClicked reads to judge a multi-child bucket as selected.
                if (allSelected)
                {
                    allSelected = false;

                    for (int i = 0; i < downloadBuckets.size(); i++)
                    {
                        DownloadVersionsBucket bucket = downloadBuckets.get(i);

                        if (bucket.getChildren().size() == 1)
                        {
                            bucket.setFolderSelected(false);

                            // The flag list may still be empty for a single-child bucket, so the
                            // flag is added rather than set to avoid an index error.
                            if (bucket.getSelectedChildren().isEmpty())
                                bucket.getSelectedChildren().add(false);
                            else
                                bucket.getSelectedChildren().set(0, false);
                        }
                        else
                        {
                            List<Boolean> children = bucket.getSelectedChildren();

                            for (int j = 0; j < children.size(); j++)
                                children.set(j, false);
                        }
                    }

                    selectClearAllButton.setText(getString(R.string.select));
                }
                else
                {
                    allSelected = true;

                    for (int i = 0; i < downloadBuckets.size(); i++)
                    {
                        DownloadVersionsBucket bucket = downloadBuckets.get(i);

                        if (bucket.getChildren().size() == 1)
                        {
                            bucket.setFolderSelected(true);

                            if (bucket.getSelectedChildren().isEmpty())
                                bucket.getSelectedChildren().add(true);
                            else
                                bucket.getSelectedChildren().set(0, true);
                        }
                        else
                            bucket.getSelectedChildren().set(0, true);

                    }

                    selectClearAllButton.setText(getString(R.string.clear_all));
                }

                // The sizes and bar are redrawn before the adapter refresh so both reflect the new
                // flags.
                renderStorageInformation();

                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilityNavigation.checkNavigation(navController, R.id.selectDownloadsFragment))
                    navController.popBackStack(R.id.selectDownloadsFragment, true);
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only selected children not already owned or queued are counted; with none, the
                // tap does nothing.
                final int numberOfDownloads = getNumberOfDownloads();

                if (numberOfDownloads > 0)
                {
                    populateDownloads(numberOfDownloads, new SelectDownloadsCallback() {
                        @Override
                        public void onAllDownloadsSelected()
                        {
                            sortDownloads();
                            updateQueues();
                        }
                    });
                }
            }
        });
    }

    /**
     * Counts with the same test populateDownloads uses, so the two agree on how many downloads the
     * callback must wait for.
     */
    private int getNumberOfDownloads()
    {
        int numberOfDownloads = 0;

        for (DownloadVersionsBucket version : downloadBuckets)
            for (int i = 0; i < version.getSelectedChildren().size(); i++)
                if (version.getSelectedChildren().get(i) && !existingDownloadsAndQueue.contains(version.getChildren().get(i).getAssetId()))
                    numberOfDownloads++;

        return numberOfDownloads;
    }

    /**
     * Logs and adds one DownloadModelLite per counted child; on the child that brings
     * selectedDownloads to numberOfDownloads the callback sorts and queues the batch, which also
     * dismisses this screen.
     */
    private void populateDownloads(final int numberOfDownloads, final SelectDownloadsCallback callback)
    {
        for (DownloadVersionsBucket version : downloadBuckets)

            for (int i = 0; i < version.getSelectedChildren().size(); i++)

                if (version.getSelectedChildren().get(i) && !existingDownloadsAndQueue.contains(version.getChildren().get(i).getAssetId()))
                {
                    Title title = version.getTitle();
                    Asset asset = version.getChildren().get(i);
                    loggingActivity(asset.getAssetId());
                    addToDownloads(title, asset);

                    if (allDownloadsReady(numberOfDownloads))
                        callback.onAllDownloadsSelected();
                }
    }

    private boolean allDownloadsReady(int totalDownload)
    {
        return selectedDownloads.size() == totalDownload;
    }

    private void addToDownloads(Title title, Asset asset)
    {
        // An ID of -1 and the current quality bitrate go into each model, so a quality change
        // after this point does not alter the batch.
        DownloadModelLite event = new DownloadModelLite(-1L, title, asset, getQualityValue());
        selectedDownloads.add(event);
    }

    private void sortDownloads()
    {
        // Sorted with the model's own comparator before the batch is handed to the application
        // queues.
        Collections.sort(selectedDownloads, DownloadModelLite.getDownloadsFragmentComparator());
    }

    private void updateQueues()
    {
        DMDCApplication.getInstance().updateQueues(selectedDownloads);
        dismissSelectDownloadsFragment();
    }

    private void dismissSelectDownloadsFragment()
    {
        if (UtilityNavigation.checkNavigation(navController, R.id.selectDownloadsFragment))
        {
            navController.popBackStack(R.id.selectDownloadsFragment, true);
            // The toast dialog is shown only when the pop actually happened.
            activity.navigateToToastDialogFragment();
        }
    }

    private void loggingActivity(int assetId)
    {
        String description = TitleActivityLog.getDescription(TitleActivity.download.getId());
        // Local variable that hides the activity field inside this method only.
        String activity = TitleActivityLog.getAction(TitleActivity.download.getId());
        WebService.getInstance().logTitle(assetId, description, activity);
    }

    /**
     * Trailers and feature-like titles show the title's first description; a season uses the first
     * episode's parent, or the title's parent; a single episode uses its parent's description and
     * name. Any missing piece leaves the text empty.
     */
    private void setTitle()
    {
        String title = "";

        if (currentAsset != null && currentAsset.isTrailer())
        {

            if (currentTitle.getTitleDescription1() != null)
                title = currentTitle.getTitleDescription1();
        }
        else if (currentTitle.isFeatureish())
        {
            if (currentTitle.getTitleDescription1() != null)
                title = currentTitle.getTitleDescription1();
        }
        else if (isSeason)
        {

            if (currentTitle.getEpisodesOrVersions() != null)
            {
                Title version = currentTitle.getEpisodesOrVersions().get(0);
                title = version.getParent().getTitleDescription1() + " - " + version.getParent().getTitleName();
            }
            else if (currentTitle.getParent() != null)
                title = currentTitle.getParent().getTitleDescription1() + " - " + currentTitle.getTitleName();
        }
        else
        {
            if (currentTitle.getParent() != null)
                title = currentTitle.getParent().getTitleDescription1() + " - " + currentTitle.getParent().getTitleName();
        }

        titleTextView.setText(title);
    }

    private void setSelectQualityBtn()
    {
        // When no quality is saved, Best is written and read back, so the switch never sees null;
        // an unknown saved value keeps the default text.
        String quality = UtilitySharedPreferences.getStringFromSharedPreferences(context, "Quality");

        if (quality == null)
        {

            UtilitySharedPreferences.saveStringInSharedPreferences(context, "Quality", "Best");
            quality = UtilitySharedPreferences.getStringFromSharedPreferences(context, "Quality");
        }

        String text = "Best Quality >";

        switch (quality)
        {
            case "Best":
                text = "Best Quality >";
                break;

            case "Better":
                text = "Better Quality >";
                break;

            case "Space":
                text = "Space Saver >";
                break;
        }

        selectQualityButton.setText(text);
    }

    /**
     * Same default-to-Best rule as setSelectQualityBtn; an unrecognized stored value returns -1.
     */
    private int getQuality()
    {
        String quality = UtilitySharedPreferences.getStringFromSharedPreferences(context, "Quality");

        if (quality == null)
        {
            UtilitySharedPreferences.saveStringInSharedPreferences(context, "Quality", "Best");
            quality = UtilitySharedPreferences.getStringFromSharedPreferences(context, "Quality");
        }

        int value = -1;

        switch (quality)
        {
            case "Best":
                value = 2;
                break;

            case "Better":
                value = 1;
                break;

            case "Space":
                value = 0;
                break;
        }

        return value;
    }

    private void getFeatureVersions()
    {
        // Posts to the creating thread's looper after 300 ms; the title's screeners are local, so
        // no network call is made.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A title from the user's list is swapped for its first entry, so the rest of this
                // run and later scroll logic see that entry.
                if (currentTitle.isFromMyList())
                    currentTitle = currentTitle.getEpisodesOrVersions().get(0);

                DownloadVersionsBucket bucket = new DownloadVersionsBucket(currentTitle, false);
                downloadBuckets.add(bucket);

                // Several screeners start unselected under a selected group; a single screener is
                // preselected, matching allSelected set true in onCreateView.
                if (currentTitle.getScreeners().size() > 1)
                {
                    bucket.setEpisodeSelected(true);
                    bucket.setSelectedChildren(false);
                }
                else
                {
                    bucket.setFolderSelected(true);
                    bucket.setScreenerSelected();
                }

                populateMyDownloadVersionsBucket(downloadBuckets);
                mProgressBar.setVisibility(View.GONE);
            }
        }, 300);
    }

    /**
     * With a null ID nothing is requested and the progress bar stays visible.
     */
    private void getEpisodes()
    {
        if (currentTitle.getId() != null)
        {
            WebService.getInstance().getHierarchy(currentTitle.getId(), new HierarchyCallback()
            {
                @Override
                public void onHierarchyReceived(List<Title> titles, List<Title> episodesOrVersions, int status)
                {
                    // Status 3 sends the user to authentication; status 2 or a null list shows the
                    // generic alert; anything else builds buckets.
                    if (status == 3)
                        activity.navigateToAuth();
                    else if (status == 2 || titles == null)
                        displayAlertDialog();
                    else
                    {
                        List<Title> ableSelectTitle = new ArrayList<>();

                        for (int i = 0; i < titles.size(); i++)
                        {
                            Title title = titles.get(i);

                            // Only titles that are authorized, available, downloadable and have at
                            // least one screener get a bucket.
                            if (title.isAuthorized() && title.isAvailable() && !title.getScreeners().isEmpty() && title.canDownload())
                                ableSelectTitle.add(title);
                        }

                        for (Title item : ableSelectTitle)
                        {
                            DownloadVersionsBucket bucket = getDownloadVersionsBucket(item);
                            downloadBuckets.add(bucket);
                        }

                        populateMyDownloadVersionsBucket(downloadBuckets);
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                // For a single episode, the bucket with the same sequence ID marks its episode and
                // the one with the same title ID marks its folder; for a season every bucket's
                // folder is selected and its children flags set from isSeason, which is true here.
                private DownloadVersionsBucket getDownloadVersionsBucket(Title item)
                {
                    DownloadVersionsBucket bucket = new DownloadVersionsBucket(item, false);

                    if (!isSeason)
                    {
                        if (item.getSequenceId() == currentTitle.getSequenceId())
                            bucket.setEpisodeSelected(true);

                        if (item.getTitleId() == currentTitle.getTitleId())
                            bucket.setFolderSelected(true);

                        bucket.setSelectedChildren(false);
                    }
                    else
                    {
                        bucket.setFolderSelected(true);
                        bucket.setSelectedChildren(isSeason);
                    }

                    return bucket;
                }
            });
        }
    }

    private void displayAlertDialog()
    {
        // The alert is skipped if the fragment is no longer visible when the callback returns.
        if (isVisible())
            activity.showGenericAlertDialog();
    }

    private void getExtras()
    {
        // Same status handling as getEpisodes; the fetched extras are stored on the title before
        // the bucket is built from it.
        int titleId = currentTitle.getTitleId();

        WebService.getInstance().getTitleDetails(titleId, new GetTitleDetailsCallback() {
            @Override
            public void onTitleDetailsReceived(TitleDetail titleDetail, int status)
            {
                if (status == 3)
                    activity.navigateToAuth();
                else if (status == 2 || titleDetail == null)
                    displayAlertDialog();
                else
                {
                    List<Asset> extras = titleDetail.getExtras();
                    currentTitle.setExtras(extras);
                    DownloadVersionsBucket bucket = new DownloadVersionsBucket(currentTitle, true);

                    if (currentTitle.getExtras().size() == 1)
                    {
                        bucket.setFolderSelected(true);
                        bucket.setEpisodeSelected(false);
                    }
                    else
                        bucket.setEpisodeSelected(true);

                    bucket.setEpisodeSelected(true);
                    bucket.setSelectedChildren(false);
                    downloadBuckets.add(bucket);
                    populateMyDownloadVersionsBucket(downloadBuckets);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Refreshes the owned-ID list first because the adapter receives that same list object and the
     * size sums exclude its IDs. The checkmark callback recomputes allSelected: it becomes false
     * at the first single-child bucket whose folder is unselected or multi-child bucket whose
     * index-0 flag is false.
     */
    private void populateMyDownloadVersionsBucket(List<DownloadVersionsBucket> downloadVersionsBucket)
    {
        grabAssetsIdOfExistingDownloadsAndQueue();

        adapter = new MyDownloadsVersionsExpandableAdapter(mRecyclerViewExpandableItemManager, downloadVersionsBucket, context, this.existingDownloadsAndQueue, new SelectDownloadVersionsCallback()
        {
            @Override
            public void onCheckmarkClicked()
            {
                allSelected = true;

                for (int i = 0; i < downloadBuckets.size(); i++)
                {
                    DownloadVersionsBucket bucket = downloadBuckets.get(i);

                    if (bucket.getChildren().size() == 1)
                    {
                        if (!bucket.isFolderSelected())
                        {
                            allSelected = false;
                            break;
                        }
                    }
                    else
                    {
                        if (!bucket.getSelectedChildren().get(0))
                        {
                            allSelected = false;
                            break;
                        }
                    }
                }

                if (!allSelected)
                    selectClearAllButton.setText(getString(R.string.select));
                else selectClearAllButton.setText(getString(R.string.clear_all));

                renderStorageInformation();
                adapter.notifyDataSetChanged();
            }
        });

        renderStorageInformation();
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter);
        mRecyclerView.setAdapter(mWrappedAdapter);

        // Scrolls to the opened episode's row for single episodes; other cases scroll to the top.
        mRecyclerView.scrollToPosition(getScrollPosition());
    }

    /**
     * Uses sequence ID minus one as the bucket index; any exception from the lookup leaves
     * position 0.
     */
    private int getScrollPosition()
    {
        int position = 0;

        try
        {
            if (!isSeason && !currentTitle.isFeatureish())
                position = calculateAdapterPosition(currentTitle.getSequenceId() - 1);
        }
        catch (Exception e)
        {
        }

        return position;
    }

    /**
     * Each earlier bucket adds its children plus one group row when it has more than one child,
     * otherwise one row, since groups start expanded. Example with child counts 1, 3, 1 and index
     * 2: 1 + 4 = 5. From index 7 on, a multi-child target also adds its own child count. Any
     * out-of-range index gives 0.
     */
    private int calculateAdapterPosition(int i)
    {
        int position = 0;
        try
        {
            for (int j = 0; j < i; j++)
            {
                if (downloadBuckets.get(j).getChildren().size() > 1)
                    position = position + (downloadBuckets.get(j).getChildren().size() + 1);
                else
                    position++;
            }

            if (downloadBuckets.get(i).getChildren().size() > 1 && i >= 7)
                position = position + downloadBuckets.get(i).getChildren().size();
        }
        catch (Exception e)
        {
            position = 0;
        }

        return position;
    }

    private void setUpThemePerPortal()
    {
        selectQualityButton.setTextColor(getResources().getColor(R.color.colorFF, null));
        downloadButton.setTextColor(getResources().getColor(R.color.colorFF, null));
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        adjustScrollPositionOnGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
    }

    /**
     * Scrolls so the expanded group and its children come into view, with 16dp top and bottom
     * margins turned into pixels; at density 2.0 that is 32 px.
     */
    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int childItemHeight = requireActivity().getResources().getDimensionPixelSize(R.dimen.list_item_height);
        int topMargin = (int) (getResources().getDisplayMetrics().density * 16); // top-spacing: 16dp

        mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, topMargin);
    }
}
