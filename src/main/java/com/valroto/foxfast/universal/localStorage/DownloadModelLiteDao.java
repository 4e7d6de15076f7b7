/*
 * Declares the operations on stored DownloadModelLite rows: reading queues and completed lists
 * keyed by boolean flags, fetching single downloads, updating one column at a time, and deleting.
 * Several reads come in pairs, one returning a plain List or object and one returning LiveData of
 * the same shape for observers. Updates select a row by the int uid, while the lookup, the
 * completion update and one delete use the long downloadId, and another delete uses an int asset
 * id, so callers must pass the matching identifier.
 */
package com.valroto.foxfast.universal.localStorage;

import androidx.lifecycle.LiveData;

import com.valroto.foxfast.universal.model.DownloadModelLite;

import java.util.List;

public interface DownloadModelLiteDao {

    List<DownloadModelLite> getDownloadsQueueList(boolean downloadStarted);

    /**
     * LiveData counterpart of getDownloadsQueueList with the same boolean argument, for callers
     * that observe changes instead of reading once.
     */
    LiveData<List<DownloadModelLite>> getDownloadsQueue(boolean downloadStarted);

    List<DownloadModelLite> getCompletedDownloadsList(boolean downloadComplete);

    LiveData<List<DownloadModelLite>> getCompletedDownloads(boolean downloadComplete);

    List<DownloadModelLite> getDownloadsWithFilter(String filter, boolean downloadComplete);

    /**
     * Two-flag overload of the argument-free getCurrentDownload declared below; both return a
     * single row or whatever the implementation yields when none matches.
     */
    DownloadModelLite getCurrentDownload(boolean downloadComplete, boolean downloadStarted);

    LiveData<DownloadModelLite> getDownloadingTitle(boolean downloadComplete, boolean downloadStarted);

    DownloadModelLite getCurrentDownload();

    DownloadModelLite getDownload(long downloadId);

    /**
     * Takes an array so a whole batch of downloads is stored in one call.
     */
    void insertAll(DownloadModelLite[] downloads);

    void updateDownloadStarted(int uid, boolean downloadStarted);

    void updateDownloadComplete(long downloadId, boolean downloadComplete);

    void updateDownloadPriority(int uid, int priority);

    void updateDownloadId(int uid, long downloadId);

    /**
     * Thumbnail bytes are stored in BLOB columns of the same row.
     */
    void updateDownloadAssetThumbnail(int uid, byte[] thumb);

    void updateDownloadTitleThumbnail(int uid, byte[] thumb);

    void updateDownloadParentThumbnail(int uid, byte[] thumb);

    void updateDownloadElapsedSeconds(int uid, int elapsedSeconds);

    void updateDownloadWatchedCompletely(int uid, boolean isWatchedCompletely);

    void updatePrimaryStorage(int uid, boolean isPrimary);

    void updateDownloadExpiration(int uid, long expiration);

    void deleteDownload(long downloadId);

    void deleteDownloadWithAssetId(int assetId);

    void deleteAllDownloads();

    void deleteAllDownloadsFromQueue(boolean downloadStarted);
}
