/*
 * Sets up the process-wide pieces at launch: dependency injection, the download database, a
 * download manager for primary storage plus one for an SD card when present, network receivers and
 * the web service. It listens to both managers: completion starts the next stored queue item,
 * failures are saved as error codes, and progress is polled and broadcast. Queued items reach
 * startDownload through updateQueues or downloadNextItemOfQueue; it fetches playback and license
 * URLs, prepares a DownloadHelper and hands the request to the service for the chosen storage.
 * Thumbnails of downloading items are fetched, shrunk and written to the database.
 */
package com.valroto.foxfast.universal.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadCallback;
import com.valroto.foxfast.universal.callbacks.DownloadsPlayCallback;
import com.valroto.foxfast.universal.dmdcdownloads.DMDCDownloadUtil;
import com.valroto.foxfast.universal.dmdcdownloads.DownloadAgent;
import com.valroto.foxfast.universal.dmdcdownloads.PrimaryDownloadService;
import com.valroto.foxfast.universal.dmdcdownloads.SDCardDownloadService;
import com.valroto.foxfast.universal.injection.ApplicationModule;
import com.valroto.foxfast.universal.injection.DaggerApplicationComponent;
import com.valroto.foxfast.universal.localStorage.DownloadsDatabase;
import com.valroto.foxfast.universal.model.DownloadModelLite;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.RootPlaybackUrl;
import com.valroto.foxfast.universal.repository.DownloadsLocalRepository;
import com.valroto.foxfast.universal.services.RetrofitInstance;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.NetworkStateChangeReceiver;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityDownloads;
import com.valroto.foxfast.universal.utilities.UtilityHeaders;
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DMDCApplication extends DaggerApplication implements DownloadManager.Listener {

    private final static String TAG = DMDCApplication.class.getName();

    /**
     * Bound to the main looper, so the progress re-polls in update run on the main thread; it is
     * created in the constructor, before onCreate.
     */
    private final Handler handler;
    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    public static DMDCApplication INSTANCE;

    public static DMDCApplication getInstance() { return INSTANCE; }

    /**
     * Holds the item being started by updateQueues or setDownloadsQueueList; updateQueues resets
     * it to null when it finishes.
     */
    DownloadModelLite nextDownload = null;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();
    }

    private final BroadcastReceiver networkStateChanged = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Reacts to the local "network_wi_fi_state_changed" broadcast registered in onCreate
            // by recomputing the download state.
            UtilityDownloads.setDownloadState(context);
        }
    };

    private final BroadcastReceiver cellularDownloadPermissionChanged = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // A missing extra is read as false, so cellular downloads count as disabled.
            boolean enabled = intent.getBooleanExtra("Cellular_Permission_Changed_Extra", false);
            UtilityDownloads.setDownloadStateCellular(context, enabled);
        }
    };

    public static void registerForNetworkChangeEvents(final Context context) {
        BroadcastReceiver receiver = new NetworkStateChangeReceiver();
        // From API 33 a receiver registered at runtime must state whether it is exported; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private DownloadsLocalRepository downloadRepository;

    public DMDCApplication() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "Creating the App");
        // Published before the rest of setup so code reached from the calls below can use
        // getInstance.
        INSTANCE = this;

        DownloadsDatabase.getInstance(this);
        downloadRepository = new DownloadsLocalRepository(this);

        DownloadManager manager = DMDCDownloadUtil.getDownloadManager(this, true);
        manager.addListener(this);
        // With one parallel download per manager, items run one at a time, matching the queue that
        // starts its next item only after a completion.
        manager.setMaxParallelDownloads(1);

        if ( UtilityDownloads.isSDCardAvailable(this)) {
            DownloadManager manager1 = DMDCDownloadUtil.getDownloadManager(this, false);
            manager1.addListener(this);
            manager1.setMaxParallelDownloads(1);
        } else {
            // Without an SD card the saved location is forced to primary storage, so later reads
            // of the location pick the primary manager.
            UtilityDownloads.setDownloadLocation(this, false);
        }

        clearSessionCookies();
        // Runs before getLanguages because that call goes through WebService.getInstance().
        setWebService();
        WebService.getInstance().getLanguages();

        registerForNetworkChangeEvents(this);

        LocalBroadcastManager.getInstance(this).registerReceiver(networkStateChanged, new IntentFilter("network_wi_fi_state_changed"));
        LocalBroadcastManager.getInstance(this).registerReceiver(cellularDownloadPermissionChanged, new IntentFilter("Cellular_Permission_Changed"));
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
        // The request ID is the download ID as a decimal string, as set in startDownload, so it
        // parses back to the same long.
        long downloadId = Long.parseLong(download.request.id);
        if (download.state == Download.STATE_COMPLETED) {
            // Reports completion as 100 percent, then chains to the next stored queue item, which
            // also marks this download complete in the database.
            sendProgressUpdate(100.0f);
            downloadNextItemOfQueue(download);
        } else if (download.state == Download.STATE_FAILED) {
            UtilitySharedPreferences.saveDownloadError(this, downloadId, download.failureReason);
        } else if (download.state == Download.STATE_REMOVING) {
            Log.d("AppLevel", "REMOVING");
        } else if (download.state == Download.STATE_DOWNLOADING) {
            // Starts progress polling, then looks up the item by download ID and saves its
            // thumbnails; this happens on each downloading state change.
            update();
            downloadRepository.getDownload(new GetDownloadCallback() {
                @Override
                public void onDownloadFetched(DownloadModelLite downloadModelLite) {
                    saveDownloadImage(downloadModelLite);
                }
            }, downloadId);
        }
    }

    /**
     * Stores newly selected downloads as a prioritized queue. When nothing is unfinished, the
     * first item starts at once and only the rest get priorities, beginning at the current queue
     * size; otherwise all items get priorities from that value. Example: a queue of 2 and 3 new
     * items while idle starts item 0 and gives items 1 and 2 priorities 2 and 3. The passed list
     * ends up empty.
     */
    public void updateQueues(List<DownloadModelLite> downloads) {
        downloadRepository.getDownloadsQueueList(queue -> {
            if (DownloadAgent.getUnfinishedDownloadCount(this) == 0) {
                // In this branch the list must hold at least one item, since get(0) is read.
                nextDownload = downloads.get(0);
                // Passing false fills in the ID, storage flag and pause state in memory only; the
                // row is written by updateLocalDB below.
                updateNewDownload(nextDownload, false);
                setPriorities(downloads, 1, queue.size());
                updateLocalDB(downloads);
                // Called after the insert is requested, so startDownload's per-asset updates aim
                // at the row just added.
                startDownload(nextDownload);
            } else {
                setPriorities(downloads, 0, queue.size());
                updateLocalDB(downloads);
            }

            UtilityDownloads.setDownloadState(this);

            downloads.clear();
            nextDownload = null;
        });
    }

    /**
     * Starts one download: writes its ID and storage to the database, records the ID in shared
     * preferences, fetches URLs at the item's quality, then prepares a DownloadHelper and sends
     * the request to the primary or SD-card service.
     */
    public void startDownload(DownloadModelLite download) {
        updateNewDownload(download, true);

        UtilitySharedPreferences.saveStringInSharedPreferences(this, "DownloadId", String.valueOf(download.getDownloadId()) );

        retrieveUrls(download, download.getQuality(), (playbackUrl, licenseUrl) -> {
            boolean isPrimary = true;

            // Storage is primary unless an SD card is present and the saved location flag is true;
            // without a card the flag is ignored.
            if ( UtilityDownloads.isSDCardAvailable(getApplicationContext()) ) {
                isPrimary = !UtilityDownloads.getDownloadLocation(getApplicationContext());
            }

            Pair<DownloadHelper, MediaItem> pair = DownloadAgent.getDownloadHelper(getApplicationContext(), isPrimary, playbackUrl, licenseUrl);
            DownloadHelper downloadHelper = pair.first;

            // Copied into a final local because the anonymous callback below cannot read the
            // reassigned isPrimary.
            final boolean finalPrimary = isPrimary;
            downloadHelper.prepare(new DownloadHelper.Callback() {
                @Override
                public void onPrepared(DownloadHelper helper) {
                    UtilityDownloads.setDownloadState(getApplicationContext());
                    try {
                        // The request ID is the download ID as a string, which onDownloadChanged
                        // parses back.
                        DownloadRequest downloadRequest = DownloadAgent.getDownloadRequest(getApplicationContext(), helper, licenseUrl, pair.second.mediaMetadata.mediaUri.toString(), String.valueOf(download.getDownloadId()));

                        if (finalPrimary) {
                            // The last argument false starts the service without asking for
                            // foreground mode.
                            DownloadService.sendAddDownload(getApplicationContext(), PrimaryDownloadService.class, downloadRequest, false);
                        } else {
                            DownloadService.sendAddDownload(getApplicationContext(), SDCardDownloadService.class, downloadRequest, false);
                        }

                        // The helper is released on every path, whether the request was sent or
                        // abandoned.
                        downloadHelper.release();
                    } catch (RuntimeException e) {
                        downloadHelper.release();
                        // Any runtime failure while building or sending the request is stored with
                        // the same error code as the URL and preparation failures.
                        UtilitySharedPreferences.saveDownloadError(getApplicationContext(), download.getDownloadId(), 5 );
                    }
                }

                @Override
                public void onPrepareError(DownloadHelper helper, IOException e) {
                    downloadHelper.release();
                    UtilitySharedPreferences.saveDownloadError(getApplicationContext(), download.getDownloadId(), 5 );
                }
            });
        });
    }

    private void updateNewDownload(DownloadModelLite downloadModelLite, Boolean updateLocalDb) {
        // The ID comes from UtilityDownloads and overwrites any ID the item already carried.
        long downloadId = UtilityDownloads.getDownloadId(this);
        downloadModelLite.setDownloadId(downloadId);
        downloadModelLite.setQuality(downloadModelLite.getQuality());

        // Applies the user's saved pause choice to this ID before the download is added.
        setDownloadState(downloadId);

        // A true location flag means SD card, so primary is its negation.
        boolean primary = !UtilityDownloads.getDownloadLocation(this);
        downloadModelLite.setPrimary(primary);

        // Only startDownload passes true; updateQueues writes the row through insertAllDownloads
        // instead.
        if ( updateLocalDb ) {
            int assetId = downloadModelLite.getAssetId();

            downloadRepository.updateDownloadId(assetId, downloadId);
            downloadRepository.updateDownloadStarted(assetId);
            downloadRepository.updatePrimaryStorage(assetId, primary);
        }
    }

    private void updateLocalDB(List<DownloadModelLite> downloadModelLiteList) {
        DownloadModelLite[] downloadModelLiteArray = downloadModelLiteList.toArray(new DownloadModelLite[downloadModelLiteList.size()]);

        downloadRepository.insertAllDownloads(downloadModelLiteArray);

        // Empties the caller's list after the insert, so callers must not rely on its contents
        // afterwards.
        downloadModelLiteList.clear();

    }

    /**
     * Gives consecutive priorities, starting at priority, to the items from position onward. Each
     * item keeps the quality bitrate it was selected with. Example: position 1, priority 3
     * and 3 items give items 1 and 2 the priorities 3 and 4.
     */
    private void setPriorities(List<DownloadModelLite> downloadModelLiteList, int position, int priority) {
        for (int i = position; i < downloadModelLiteList.size(); ++i) {
            DownloadModelLite current = downloadModelLiteList.get(i);
            current.setPriority(priority);
            ++priority;
        }
    }

    private int getQuality() {
        // Maps the saved quality text to 0, 1 or 2; a missing preference is first saved as "Best",
        // and unknown text also gives 2.
        String quality = UtilitySharedPreferences.getStringFromSharedPreferences(getApplicationContext(), "Quality");

        if ( quality == null ) {
            UtilitySharedPreferences.saveStringInSharedPreferences(getApplicationContext(), "Quality", "Best");
            quality = UtilitySharedPreferences.getStringFromSharedPreferences(getApplicationContext(), "Quality");
        }

        switch (quality) {
            case "Space":
                return 0;
            case "Better":
                return 1;
            case "Best":
            default:
                return 2;
        }
    }

    private void setDownloadState(long downloadId) {
        // When the user has paused downloads, a new ID is paused as well; otherwise it is
        // explicitly unpaused.
        boolean downloadPausedByUser = UtilitySharedPreferences.getDownloadPausedByUser(this, "Paused");
        if ( downloadPausedByUser ) {
            DownloadAgent.pauseDownload(this, downloadId);
        } else {
            DownloadAgent.unPauseDownload(this, downloadId);
        }
    }

    private void saveDownloadImage(DownloadModelLite downloadModelLite) {
        // A null lookup result skips all three thumbnails.
        if ( downloadModelLite != null ) {

            saveImageToDb(downloadModelLite, downloadModelLite.getAssetThumbnailUrl(), DownloadType.ASSET);
            saveImageToDb(downloadModelLite, downloadModelLite.getParentThumbnailUrl(), DownloadType.PARENT);
            saveImageToDb(downloadModelLite, downloadModelLite.getTitleThumbnailUrl(), DownloadType.TITLE);
        }
    }

    private void saveImageToDb(DownloadModelLite downloadModelLite, String thumbnailUrl, DownloadType downloadType) {
        // Null thumbnail URLs are skipped; Glide loads asynchronously and the image is stored
        // against the item's asset ID in the column chosen by downloadType once ready.
        if ( thumbnailUrl != null ) {
            GlideUrl glideUrl = Utility.getGlideUrl(thumbnailUrl);

            Glide.with(this)
                    .load(glideUrl)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            byte[] image = getImage(resource);

                            switch (downloadType) {
                                case ASSET:
                                    downloadRepository.updateDownloadAssetThumbnail(downloadModelLite.getAssetId(), image);
                                    break;
                                case PARENT:
                                    downloadRepository.updateDownloadParentThumbnail(downloadModelLite.getAssetId(), image);
                                    break;
                                case TITLE:
                                    downloadRepository.updateDownloadTitleThumbnail(downloadModelLite.getAssetId(), image);
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    // Scales the thumbnail down to a third and encodes it as PNG for storage
    private byte[] getImage(Drawable resource) {
        // Requires a BitmapDrawable. Example: 300 by 450 becomes 100 by 150, with integer division
        // dropping remainders; PNG is lossless, so the quality value 50 has no effect.
        Bitmap original = ((BitmapDrawable) resource).getBitmap();
        int width = original.getWidth();
        int height = original.getHeight();
        original = Bitmap.createScaledBitmap(original, width / 3, height / 3, false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        original.compress(Bitmap.CompressFormat.PNG, 50, stream);
        return stream.toByteArray();
    }

    public void downloadNextItemOfQueue(Download download) {
        // The queue is read asynchronously; a null download is accepted and only skips the
        // completion update.
        downloadRepository.getDownloadsQueueList(downloadModelLiteList -> setDownloadsQueueList(download, downloadModelLiteList));
    }

    private void setDownloadsQueueList(Download download, List<DownloadModelLite> downloadModelLiteList) {
        if ( !downloadModelLiteList.isEmpty() ) {

            // Sorts by the items' natural ordering and starts whichever comes first.
            Collections.sort(downloadModelLiteList);

            nextDownload = downloadModelLiteList.get(0);
            startDownload(nextDownload);

            // The rest move up one place: stored priorities 3 and 4 become 2 and 3.
            removeItemFromQueue(downloadModelLiteList);
        }

        if ( download != null ) {
            long downloadId = Long.parseLong(download.request.id);
            downloadRepository.updateDownloadComplete(downloadId);
        }
    }

    private void removeItemFromQueue(List<DownloadModelLite> downloadModelLiteList) {
        // Drops the started item from the in-memory list only; its stored priority is left as is.
        downloadModelLiteList.remove(0);

        for ( int i = 0; i < downloadModelLiteList.size(); ++i) {
            // The decrement starts from each item's in-memory priority and is written to the
            // database by asset ID.
            int priority = downloadModelLiteList.get(i).getPriority() - 1;
            downloadRepository.updateDownloadPriority(downloadModelLiteList.get(i).getAssetId(), priority);
        }
    }

    private void retrieveUrls(DownloadModelLite currentDownload, int quality, DownloadsPlayCallback callback) {
        // The request body combines the asset ID, the web service's user agent and the quality
        // string for the given level.
        HashMap<String, Object> map = DownloadAgent.createBody(currentDownload.getAssetId(), WebService.getInstance().getUserAgent(), DownloadAgent.getQuality(quality));

        String baseApiUrl = PortalsManager.getInstance().getBaseApiUrl();
        RetrofitInstance.getFoxFastApiService(baseApiUrl).getPlaybackUrlsCast(UtilityHeaders.getHeaders(), map).enqueue(new Callback<RootPlaybackUrl>() {
            @Override
            public void onFailure(Call<RootPlaybackUrl> call, Throwable t) {
                // A network failure only records the error; the callback is not called, so no
                // download starts.
                UtilitySharedPreferences.saveDownloadError(getApplicationContext(), currentDownload.getDownloadId(), 5);
            }

            @Override
            public void onResponse(Call<RootPlaybackUrl> call, Response<RootPlaybackUrl> response) {
                // If the body or result is missing, the callback gets two empty strings and no
                // expiration is saved.
                String playbackUrl = "", licenseUrl = "";
                try {
                    playbackUrl = response.body().getResult().getPlaybackUrl();
                } catch (NullPointerException ignored) {
                    callback.onDownloadsPlayCallback(licenseUrl, playbackUrl);
                    return;
                }

                try {
                    // If the expiration is missing, the callback still gets the playback URL and
                    // any license URL already read, but no expiration is saved.
                    licenseUrl = response.body().getResult().getLicenseUrl();
                    long downloadExpiration = response.body().getResult().getDownloadExpiration().getTime();

                    downloadRepository.updateDownloadExpiration(currentDownload.getAssetId(), downloadExpiration);
                    callback.onDownloadsPlayCallback(playbackUrl, licenseUrl);
                } catch (NullPointerException ignored) {
                    callback.onDownloadsPlayCallback(playbackUrl, licenseUrl);
                }
            }
        });
    }

    // Broadcasts progress of active downloads, re-polling while one is in progress
    private void update() {
        // Copies the primary manager's downloads into a new list so the SD-card manager's
        // downloads can be appended.
        List<Download> download = new ArrayList<>(DMDCDownloadUtil.getDownloadManager(this, true).getCurrentDownloads());

        if ( UtilityDownloads.isSDCardAvailable(getApplicationContext()) ) {
            download.addAll(DMDCDownloadUtil.getDownloadManager(this, false).getCurrentDownloads());
        }

        if (!download.isEmpty()) {
            for (int i = 0; i < download.size(); ++i) {
                Download currentDownload = download.get(i);
                if (currentDownload.state != Download.STATE_REMOVING) {
                    if (currentDownload.state == Download.STATE_RESTARTING || currentDownload.state == Download.STATE_DOWNLOADING) {
                        float downloadPercentage = currentDownload.getPercentDownloaded();

                        // Unknown percentages are skipped; each known one is broadcast, any
                        // pending poll is dropped and a new one is posted 100 ms later, so at most
                        // one poll stays queued and polling stops once no download reports
                        // progress.
                        if (downloadPercentage != C.PERCENTAGE_UNSET) {
                            sendProgressUpdate(downloadPercentage);
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(this::update, 100);
                        }
                    }
                }
            }
        }
    }

    private void sendProgressUpdate(float percentDownloaded) {
        // The percentage is only logged, rounded (42.6 as 43); the broadcast carries just its
        // action.
        Log.d("PERCENTAGE", String.valueOf(Math.round(percentDownloaded)));
        Intent intent = new Intent("progress-changed");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void setWebService() {
        new WebService();
        WebService.getInstance().setFoxFastApiService(this);
    }

    private void clearSessionCookies() {
        // Removes session and persistent cookies, then flushes so the removal reaches storage.
        CookieManager.getInstance().removeSessionCookies(null);
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Selects which thumbnail column saveImageToDb updates.
     */
    enum DownloadType {
        ASSET,
        PARENT,
        TITLE,
    }
}
