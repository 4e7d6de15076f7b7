/*
 * Gives screens one view model over the local downloads store, with every method forwarding to a
 * single DownloadsLocalRepository created from the application. The three streams for completed
 * downloads, the current download and the queue are fetched once in the constructor, and every
 * getter call returns those same objects. Pending downloads, by contrast, ask the repository on
 * each call. Reads come in three forms: observable LiveData, plain values from the Once and
 * current-download methods, and lookups that answer through a callback interface. Updates and
 * deletes are keyed either by download id or by asset id, depending on the method.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadCallback;
import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadsWithFilterCallback;
import com.valroto.foxfast.universal.model.DownloadModelLite;
import com.valroto.foxfast.universal.repository.DownloadsLocalRepository;

import java.util.List;

public class DownloadViewModel extends AndroidViewModel {
    private final DownloadsLocalRepository repository;
    private final LiveData<List<DownloadModelLite>> completedDownloads;
    private final LiveData<DownloadModelLite> downloadingTitle;
    private final LiveData<List<DownloadModelLite>> downloadsQueue;

    public DownloadViewModel(@NonNull Application application)
    {
        super(application);
        repository = new DownloadsLocalRepository(application);

        // Fetched once here so that observers subscribing at different times share the same
        // LiveData objects for as long as this view model lives.
        completedDownloads = repository.getCompletedDownloads();
        downloadingTitle = repository.getDownloadingTitle();
        downloadsQueue = repository.getDownloadsQueue();
    }

    public void insertAllDownloads(DownloadModelLite[] downloads)
    {
        repository.insertAllDownloads(downloads);
    }

    public LiveData<List<DownloadModelLite>> getCompletedDownloads()
    {
        return completedDownloads;
    }

    public LiveData<DownloadModelLite> getDownloadingTitle()
    {
        return downloadingTitle;
    }

    public LiveData<List<DownloadModelLite>> getPendingDownloads()
    {
        // Unlike the three streams above, this asks the repository again on each call, so callers
        // should keep and observe the returned object instead of calling again for each update.
        return repository.getPendingDownloads();
    }

    public LiveData<List<DownloadModelLite>> getDownloadsQueue()
    {
        return downloadsQueue;
    }

    /**
     * Returns a plain list instead of LiveData, and the repository decides whether the call blocks
     * or what thread it may run on.
     */
    public List<DownloadModelLite> getCompletedDownloadsOnce()
    {
        return repository.getCompletedDownloadsOnce();
    }

    public DownloadModelLite getCurrentDownload()
    {
        return repository.getCurrentDownload();
    }

    public void getDownloadsWithFilter(GetDownloadsWithFilterCallback callback, String filter)
    {
        repository.getDownloadsWithFilter(callback, filter);
    }

    public void getDownload(GetDownloadCallback callback, long downloadId)
    {
        repository.getDownload(callback, downloadId);
    }

    /**
     * Overload of the LiveData getter above that reports the downloading title through the
     * callback instead of returning it.
     */
    public void getDownloadingTitle(GetDownloadCallback callback)
    {
        repository.getDownloadingTitle(callback);
    }

    public void updateDownloadElapsedSeconds(int download_id, int elapsedSeconds)
    {
        repository.updateDownloadElapsedSeconds(download_id, elapsedSeconds);
    }

    public void updateDownloadWatchedCompletely(int download_id, boolean watchedCompletely)
    {
        repository.updateDownloadWatchedCompletely(download_id, watchedCompletely);
    }

    /**
     * Keyed by asset id, while the elapsed-seconds and watched updates above take a download id,
     * so the right identifier must be passed.
     */
    public void updateDownloadPriority(int assetId, int priority)
    {
        repository.updateDownloadPriority(assetId, priority);
    }

    public void updateDownloadAssetThumbnail(int assetId, byte[] thumbnail)
    {
        repository.updateDownloadAssetThumbnail(assetId, thumbnail);
    }

    public void updateDownloadParentThumbnail(int assetId, byte[] thumbnail)
    {
        repository.updateDownloadParentThumbnail(assetId, thumbnail);
    }

    public void updateDownloadTitleThumbnail(int assetId, byte[] thumbnail)
    {
        repository.updateDownloadTitleThumbnail(assetId, thumbnail);
    }

    /**
     * Takes a long download id, whereas deleteDownloadWithAssetId removes rows by asset id.
     */
    public void deleteDownload(long downloadId)
    {
        repository.deleteDownload(downloadId);
    }

    public void deleteAllDownloads()
    {
        repository.deleteAllDownloads();
    }

    public void deleteAllDownloadsFromQueue()
    {
        repository.deleteAllDownloadsFromQueue();
    }

    public void deleteDownloadWithAssetId(int assetId)
    {
        repository.deleteDownloadWithAssetId(assetId);
    }
}
