/*
 * Shows the title that is downloading now, with its progress, above a draggable list of queued
 * downloads, and lets the user pause or resume, delete the current title, remove one queued item
 * or clear the whole queue. Data reaches the screen through two LiveData streams of a
 * DownloadViewModel, one for the current title and one for the queue, observed in onCreate. Three
 * local broadcasts are registered in onResume and unregistered in onPause; they refresh the header
 * or react to downloads paused by the network. The downloadId field, set by setRunningDownload, is
 * the shared key that pause, delete and refresh use to look the download up through DownloadAgent.
 * The fragment closes itself by popping its own back stack entry.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.valroto.foxfast.universal.adapters.DraggableItemQueueAdapter;
import com.valroto.foxfast.universal.application.DMDCApplication;
import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadCallback;
import com.valroto.foxfast.universal.dmdcdownloads.DownloadAgent;
import com.valroto.foxfast.universal.model.DownloadModelLite;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences;
import com.valroto.foxfast.universal.viewModels.DownloadViewModel;
import com.google.android.exoplayer2.offline.Download;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements QueueItemClickListener so the adapter reports remove clicks on queue rows back to
 * onQueueItemClick.
 */
public class DownloadingQueueFragment extends Fragment implements DraggableItemQueueAdapter.QueueItemClickListener {

    // Fields
    private TextView versions, snipes, primaryTextView, secondaryTextView, percent, pauseMessageTextView, queuedTextView;
    private Button deleteDownloadingTitle, pauseBtn, closeBtn, deleteAllDownloadsFromQueue;
    private ProgressBar progressBar;
    private View view, loadingView;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The drag-and-drop wrapper around adapter; the RecyclerView is given this wrapper rather than
     * adapter itself, so drag handling sits between them.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private DraggableItemQueueAdapter adapter;
    private Context context;
    private DownloadViewModel downloadViewModel;
    private NavController navController = null;
    /**
     * Id of the download shown in the header; it keeps its default 0 until the first
     * setRunningDownload call, and pause, delete and refresh all look the download up by it.
     */
    private long downloadId;
    /**
     * Starts as an empty list handed to the adapter in setupViews, is replaced whole by each queue
     * emission, and is then sorted in place by loadMyQueue.
     */
    private List<DownloadModelLite> downloadsQueue = new ArrayList<>();
    /**
     * Kept so the network dialog is not stacked twice and can be dismissed by
     * downloadNetworkChanged once the network pause clears.
     */
    private AlertDialog mDownloadsCellularAlertDialog;
    private ImageView queuedImageViewBottomSeparator;

    // Factory method
    public static DownloadingQueueFragment newInstance() {
        DownloadingQueueFragment fragment = new DownloadingQueueFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // Listen to changed in the ViewModel's downloading live data; if it changes, show the new title in the Downloading queue overlay
    // if is null then dismiss
    // set Queue
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so it lives and dies with the fragment rather
        // than with the activity.
        downloadViewModel = new ViewModelProvider(DownloadingQueueFragment.this).get(DownloadViewModel.class);
        // With the fragment as lifecycle owner, LiveData delivers only while the fragment is
        // started, which is after onCreateView has found the views these callbacks touch.
        downloadViewModel.getDownloadingTitle().observe(DownloadingQueueFragment.this,
                new Observer<DownloadModelLite>() {
                    @Override
                    public void onChanged(DownloadModelLite downloadModelLite) {
                        // A null title means nothing is downloading; the overlay closes only when
                        // the queue is also empty, otherwise the previous header stays in place.
                        if (downloadModelLite == null) {
                            if (downloadsQueue != null && downloadsQueue.isEmpty()) {
                                dismissDownloadingQueueFragment();
                            }
                        } else {
                            // The pause icon is refreshed before the header is filled, because the
                            // stored pause flag may have changed since it was last drawn.
                            setPauseBtnUI();
                            setRunningDownload(downloadModelLite);
                        }
                    }
                });
        downloadViewModel.getDownloadsQueue().observe(DownloadingQueueFragment.this,
                new Observer<List<DownloadModelLite>>() {
                    @Override
                    public void onChanged(List<DownloadModelLite> downloadModels) {
                        // The field is replaced by reference, and loadMyQueue then sorts it and
                        // gives it to the adapter.
                        downloadsQueue = downloadModels;
                        loadMyQueue();
                    }
                });
    }

    // Grab NavControler from view
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller stays null until here, and dismissDownloadingQueueFragment passes it to
        // UtilityNavigation.checkNavigation.
        navController = Navigation.findNavController(view);

    }

    // Register receivers (set them up)
    @Override
    public void onResume() {
        super.onResume();
        // The header and list are refreshed on every resume because the receivers are off while
        // the fragment is paused, so any broadcasts sent in that time are missed.
        setUIForCurrentlyDownloadingTitle();
        loadMyQueue();
        // Each receiver is registered here and unregistered in onPause, so it only runs while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                progressChangedUI, new IntentFilter("progress-changed"));
        LocalBroadcastManager.getInstance(context).registerReceiver(
                currentCorruptDownloadRemoved, new IntentFilter("current-corrupt-download-removed"));
        LocalBroadcastManager.getInstance(context).registerReceiver(downloadNetworkChanged,
                new IntentFilter("Download_Network_Changed"));
    }

    // Unregister receivers anytime fragment is paused
    @Override
    public void onPause() {
        super.onPause();
        // LocalBroadcastManager ignores unregistering a receiver that is not registered, so this
        // is harmless after dismissQueue has already removed two of them.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(progressChangedUI);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(currentCorruptDownloadRemoved);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadNetworkChanged);
    }

    // Inflate fragment
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The context field is captured here and used by every helper afterwards; setupViews must
        // run first because the later calls use the views it finds.
        context = getContext();
        view = inflater.inflate(R.layout.fragment_downloading_queue, container, false);
        setupViews();
        // The loading view covers the header until setRunningDownload has filled in a title.
        showLoading(true);
        setListeners();
        setPortalUI();
        showAlertDialogPausedNetwork();
        // Keeps the display awake while the overlay is open; dismissQueue clears it again.
        view.setKeepScreenOn(true);
        return view;
    }

    // Setup views
    // Setup recyclerView
    private void setupViews() {
        deleteAllDownloadsFromQueue = (Button) view.findViewById(R.id.btn_remove_all);
        closeBtn = (Button) view.findViewById(R.id.btn_close_button);
        deleteDownloadingTitle = (Button) view.findViewById(R.id.btn_delete_currently_downloading);
        primaryTextView = (TextView) view.findViewById(R.id.tv_downloading_primary);
        secondaryTextView = (TextView) view.findViewById(R.id.tv_downloading_secondary);
        snipes = (TextView) view.findViewById(R.id.tv_downloading_snipe);
        versions = (TextView) view.findViewById(R.id.tv_downloading_version);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_downloading_title);
        percent = (TextView) view.findViewById(R.id.tv_percent);
        pauseBtn = (Button) view.findViewById(R.id.btn_pause);
        pauseMessageTextView = (TextView) view.findViewById(R.id.tv_paused_downloads);
        queuedTextView = (TextView) view.findViewById(R.id.tv_queued);
        queuedImageViewBottomSeparator = (ImageView) view.findViewById(R.id.iv_queued_bottom_separator);
        loadingView = view.findViewById(R.id.loading_view);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_my_queue);

        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The drag manager is attached to the RecyclerView, and then creates the wrapper that is
        // installed as the list's adapter.
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);

        // The adapter starts with the current list, empty on first creation; later lists reach it
        // through setAdapter in loadMyQueue.
        adapter = new DraggableItemQueueAdapter(downloadsQueue, context);
        adapter.setDownloadViewModel(downloadViewModel);
        adapter.setClickListener(this);

        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(adapter);
        mRecyclerView.setAdapter(mWrappedAdapter);
    }

    // Change Portal Style UI
    private void setPortalUI() {
        // Passing a null theme resolves the drawable and colours without theme attributes.
        Drawable drawable = context.getResources().getDrawable(R.drawable.trash_icon, null);
        deleteAllDownloadsFromQueue.setTextColor(context.getResources().getColor(R.color.colorFF, null));
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorFF, null)));
        snipes.setTextColor(getResources().getColor(R.color.edit, null));
        percent.setTextColor(getResources().getColor(R.color.colorFF, null));
        deleteAllDownloadsFromQueue.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    // Unregister Receivers and dismiss this fragment
    private void dismissQueue() {
        // Clears the keep-screen-on flag and removes two receivers before popping;
        // downloadNetworkChanged stays registered until onPause.
        try {
            view.setKeepScreenOn(false);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(progressChangedUI);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(currentCorruptDownloadRemoved);
            dismissDownloadingQueueFragment();
        } catch (Error error) {
            error.printStackTrace();
        }
    }


    // Fill the Queue RecyclerView
    private void loadMyQueue() {
        // Sorting uses DownloadModelLite's natural ordering and works on the same list the adapter
        // shows, so positions reported by the adapter index into downloadsQueue in the same order.
        Collections.sort(downloadsQueue);
        updateQueueCounter();
        adapter.setAdapter(downloadsQueue);
    }

    private void updateQueueCounter() {
        // For example, three queued items show "Queued (3)"; an empty queue hides the label and
        // separator with INVISIBLE, which keeps their layout space.
        if (downloadsQueue.size() > 0) {
            queuedTextView.setVisibility(View.VISIBLE);
            String queueInfoString = "Queued (" + downloadsQueue.size() + ")";
            queuedTextView.setText(queueInfoString);
            queuedImageViewBottomSeparator.setVisibility(View.VISIBLE);
        } else {
            queuedTextView.setVisibility(View.INVISIBLE);
            queuedImageViewBottomSeparator.setVisibility(View.INVISIBLE);
        }
    }

    // Fetch and set title that is currently downloading
    private void setUIForCurrentlyDownloadingTitle() {
        setPauseBtnUI();
        try {
            // The view model is asked only when DownloadAgent knows downloadId; the model arrives
            // later through the callback, and a null model leaves the header unchanged.
            Download listDownload = DownloadAgent.getDownload(context, downloadId);
            if (listDownload != null) {
                downloadViewModel.getDownload(new GetDownloadCallback() {
                    @Override
                    public void onDownloadFetched(DownloadModelLite download) {
                        if (download != null)
                            setRunningDownload(download);
                    }
                }, downloadId);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    // Set Running Download
    private void setRunningDownload(DownloadModelLite download) {
        try {
            String primaryTitleString = download.getPrimaryTitle();
            String secondaryTitleString = download.getSecondaryTile();
            String snipesAmount = download.getSnipes();
            String versionsAmount = download.getVersions();

            primaryTextView.setText(primaryTitleString);
            secondaryTextView.setText(secondaryTitleString);
            snipes.setText(snipesAmount);
            versions.setText(versionsAmount);

            // downloadId is taken from the model here, so later pause, delete and refresh calls
            // act on the title now shown.
            downloadId = download.getDownloadId();

            Download listDownload = DownloadAgent.getDownload(context, downloadId);
            if (listDownload != null) {
                // The float percentage is truncated by the int cast, for example 42.9 becomes 42
                // and shows "42%"; with no agent entry the bar and label reset to 0.
                int amount = (int) listDownload.getPercentDownloaded();
                progressBar.setProgress(amount);
                percent.setText(amount + "%");
            } else {
                progressBar.setProgress(0);
                percent.setText("0%");
            }

            // Once we have the title (and set the title UI), we can remove the loading view
            showLoading(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // We are going to bring up this Alert Dialog to ask the user if they really want to delete all of their downloads from the Queue.
    // We'll have a "Cancel" button that will dismiss this dialog, or an "OK" button that will in fact delete all of the downloads.
    private void showAlertDialog() {

        // setCancelable(false) means only OK or Cancel can close the dialog, not back or an
        // outside tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        builder.setCancelable(false);
        builder.setTitle("Remove all?");
        builder.setMessage("Are you sure you want to delete all of your pending downloads? This action cannot be undone.");
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        deleteAllDownloadsFromQueue();
                    }
                });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // Button colours are set after show() because AlertDialog.getButton returns null until the
        // dialog has been created.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2174a6"));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#2174a6"));
    }

    // Delete all downloads in the queue
    private void deleteAllDownloadsFromQueue() {
        downloadViewModel.deleteAllDownloadsFromQueue();
    }

    // Set Button Listeners
    private void setListeners() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Close
                dismissQueue();
            }
        });

        deleteAllDownloadsFromQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Open AlertDialog
                showAlertDialog();
            }
        });

        deleteDownloadingTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCurrentDownload();
            }
        });

        pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing toggles only when DownloadAgent has an entry for downloadId; otherwise
                // the tap does nothing.
                Download listDownload = DownloadAgent.getDownload(getContext(), downloadId);
                if (listDownload != null) {
                    changePauseState(downloadId);
                    setPauseBtnUI();
                }
            }
        });
    }

    // Read the stored "paused by user" flag and toggle it
    // If it was paused, then unpause
    // If it was not paused, then pause
    private void changePauseState(long currentPlayingDownloadID) {
        // The flag is a single stored value under the key "Paused", not one per download; for
        // example, stored false leads to pauseDownload and then true is saved.
        boolean state = UtilitySharedPreferences.getDownloadPausedByUser(context, "Paused");
        if (state) {
            DownloadAgent.unPauseDownload(context, currentPlayingDownloadID);
        } else {
            DownloadAgent.pauseDownload(context, currentPlayingDownloadID);
        }
        UtilitySharedPreferences.saveDownloadPausedByUser(context, "Paused", (!state));
    }

    // Check if the current download is paused
    // If it is then set the play button in the Downloading queue overlay
    // otherwise set the pause button
    private void setPauseBtnUI() {
        // While paused, the button shows the download icon as a resume control and the paused
        // message is visible; otherwise the pause icon shows and the message is removed from
        // layout.
        if (UtilitySharedPreferences.getDownloadPausedByUser(context, "Paused")) {
            pauseBtn.setBackgroundResource(R.drawable.download);
            pauseMessageTextView.setVisibility(View.VISIBLE);
        } else {
            pauseBtn.setBackgroundResource(R.drawable.pause);
            pauseMessageTextView.setVisibility(View.GONE);
        }
    }

    // When the user presses the remove icon of a queue item, the item is deleted
    // and the priorities of the following downloads are updated in the datastore.
    @Override
    public void onQueueItemClick(View view, final int position) {
        //whenever you delete from downloadQueue is going to change priorities
        int assetId = downloadsQueue.get(position).getAssetId();
        // The asset id comes from the in-memory list at the clicked position, and the list is not
        // changed here.
        downloadViewModel.deleteDownloadWithAssetId(assetId);
        // The loop starts at the clicked position itself; for example, with priorities 1,2,3 and
        // position 1, it writes 1 for the deleted asset at i=1 and 2 for the last item at i=2.
        for (int i = position; i < downloadsQueue.size(); i++) {
            int priority = downloadsQueue.get(i).getPriority() - 1;
            downloadViewModel.updateDownloadPriority(downloadsQueue.get(i).getAssetId(), priority);
        }
    }

    // When a user presses the "Trash" button to delete the current download
    // We will remove that download from the download manager and the data store, and then start the next item of the queue
    private void deleteCurrentDownload() {
        // Show the loading view
        showLoading(true);

        // downloadId is copied first, so the delete calls below all use the same id even if a
        // callback changes the field.
        long currentPlayingDownload = downloadId;
        Download listDownload = DownloadAgent.getDownload(getContext(), currentPlayingDownload);
        // The agent delete runs only if the agent knows the id, and it takes the id as a String;
        // the data store delete and the start of the next queued item always run.
        if (listDownload != null) {
            DownloadAgent.deleteDownload(getContext(), String.valueOf(currentPlayingDownload));
        }
        downloadViewModel.deleteDownload(currentPlayingDownload);
        DMDCApplication.getInstance().downloadNextItemOfQueue(null);
    }

    // Display or hide the loading view
    private void showLoading(boolean shouldShow) {
        // GONE also removes the loading view from layout, unlike INVISIBLE.
        if (shouldShow)
            loadingView.setVisibility(View.VISIBLE);
        else
            loadingView.setVisibility(View.GONE);
    }

    // If the current Download is deleted, and there are downloads left, we aim to reflect this in the UI
    // Thus we update the UI using the new value for the current Download in the DownloadViewModel
    // If the current downloaded is deleted(corrupt), and their are no downloads left, we close the Download Queue fragment (dismissQueue();)
    private final BroadcastReceiver currentCorruptDownloadRemoved = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The unfinished count is read on a background thread, and the result is posted to the
            // main looper because views may only be touched on the main thread; a non-zero count
            // refreshes the header, zero closes the overlay.
            new Thread(() -> {
                final boolean hasUnfinished = DownloadAgent.getUnfinishedDownloadCount(getContext()) != 0;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (hasUnfinished) {
                        setUIForCurrentlyDownloadingTitle();
                    } else {
                        dismissQueue();
                    }
                });
            }).start();
        }
    };

    // Show an Alert Dialog if downloads were paused because of a network change
    // and no such dialog is showing yet
    private void showAlertDialogPausedNetwork() {
        // Nothing is shown while the previous network dialog is still on screen.
        if (!isDownloadErrorAlertDialogShowing(mDownloadsCellularAlertDialog)) {
            Context thisContext = getContext();
            // getContext() is null when the fragment is detached; the dialog appears only when the
            // stored paused-by-network flag is set.
            if (thisContext != null && UtilitySharedPreferences.getDownloadPausedByNetwork(thisContext)) {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(thisContext, android.R.style.Theme_Material_Dialog_Alert);
                builder.setCancelable(false);
                builder.setTitle("Connection Changed");
                builder.setMessage("Wi-fi is not currently available. Downloads will NOT USE cellular data until you enable this option.");
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming also closes the overlay, not just the dialog.
                                dismissDownloadingQueueFragment();
                            }
                        });
                mDownloadsCellularAlertDialog = builder.create();
                mDownloadsCellularAlertDialog.show();
                mDownloadsCellularAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2174a6"));
            }
        }
    }

    // Receiver used to listen for whether device loses connection
    private final BroadcastReceiver downloadNetworkChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's own context is used here; if the pause flag is set it shows the
            // dialog, which does nothing if one is already showing, otherwise it dismisses a
            // showing one.
            if (UtilitySharedPreferences.getDownloadPausedByNetwork(context))
                showAlertDialogPausedNetwork();
            else if (isDownloadErrorAlertDialogShowing(mDownloadsCellularAlertDialog))
                mDownloadsCellularAlertDialog.dismiss();
        }
    };

    /**
     * A null dialog counts as not showing, so callers need no null check of their own.
     */
    private boolean isDownloadErrorAlertDialogShowing(AlertDialog thisAlertDialog) {
        boolean result = false;
        if (thisAlertDialog != null) {
            result = thisAlertDialog.isShowing();
        }
        return result;
    }

    // Listen to change in progress set new progress bar and percentage.
    private final BroadcastReceiver progressChangedUI = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every progress broadcast reruns the full lookup, from DownloadAgent through the view
            // model fetch to setRunningDownload, which is what moves the bar and percentage.
            setUIForCurrentlyDownloadingTitle();
        }
    };

    private void dismissDownloadingQueueFragment() {
        // The pop is inclusive, so it removes this fragment's own entry, and it runs only when
        // UtilityNavigation.checkNavigation returns true for this destination id.
        if (UtilityNavigation.checkNavigation(navController, R.id.downloadingQueueFragment))
            navController.popBackStack(R.id.downloadingQueueFragment, true);
    }
}
