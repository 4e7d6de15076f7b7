/*
 * Gives the rest of the app one entry point to the local downloads table, through the DAO of the
 * downloads database. Writes and callback-style reads each create a new task object around the DAO
 * and start it with execute(). These methods return nothing, so callers learn of completion only
 * through a callback where one is passed. LiveData reads are returned straight from the DAO.
 * getCompletedDownloadsOnce and getCurrentDownload instead query on the calling thread and return
 * the result directly.
 */
package com.valroto.foxfast.universal.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadCallback;
import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadsQueueCallback;
import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadsWithFilterCallback;
import com.valroto.foxfast.universal.asyncTasks.DeleteAllDownloadsAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.DeleteAllDownloadsFromQueueAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.DeleteDownloadAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.DeleteDownloadWithAssetId;
import com.valroto.foxfast.universal.asyncTasks.GetDownloadAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.GetDownloadingTitleAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.GetDownloadsQueueAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.GetDownloadsWithFilterAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.InsertAllDownloadsAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadAssetThumbnailAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadCompleteAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadElapsedSecondsAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadExpiration;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadIdAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadParentThumbnailAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadPriorityAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadStartedAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadTitleThumbnailAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdateDownloadWatchedCompletelyAsyncTask;
import com.valroto.foxfast.universal.asyncTasks.UpdatePrimaryStorage;
import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;
import com.valroto.foxfast.universal.localStorage.DownloadsDatabase;
import com.valroto.foxfast.universal.model.DownloadModelLite;

import java.util.List;

public class DownloadsLocalRepository {
    private final DownloadModelLiteDao downloadModelLiteDao;
    /**
     * Built once in the constructor and returned by every getCompletedDownloads call, so all
     * observers share one source. getPendingDownloads, by contrast, asks the DAO for a new
     * LiveData on each call.
     */
    private final LiveData<List<DownloadModelLite>>  completedDownloads;
    public DownloadsLocalRepository(Application application) {
        DownloadsDatabase database = DownloadsDatabase.getInstance(application);
        downloadModelLiteDao= database.downloadModelLiteDao();
        completedDownloads =downloadModelLiteDao.getCompletedDownloads(true);
    }

    /**
     * The whole array goes to a single task as the varargs of execute.
     */
    public void insertAllDownloads(DownloadModelLite[] downloadModelLite) {
        new InsertAllDownloadsAsyncTask(downloadModelLiteDao).execute(downloadModelLite);

    }

    public void deleteAllDownloads() {
        new DeleteAllDownloadsAsyncTask(downloadModelLiteDao).execute();
    }

    /**
     * Removes a row by download id; deleteDownloadWithAssetId removes by asset id instead.
     */
    public void deleteDownload(long downloadId) {
        new DeleteDownloadAsyncTask(downloadModelLiteDao).execute(downloadId);
    }

    public void deleteDownloadWithAssetId(int assetId) {
        new DeleteDownloadWithAssetId(downloadModelLiteDao).execute(assetId);
    }

    public void deleteAllDownloadsFromQueue(){
        new DeleteAllDownloadsFromQueueAsyncTask(downloadModelLiteDao).execute();
    }

    /**
     * Always passes true as the completion flag; no method here sets it back to false.
     */
    public void updateDownloadComplete(long downloadId) {
        new UpdateDownloadCompleteAsyncTask(downloadModelLiteDao,downloadId, true).execute();
    }

    /**
     * This and the update methods below key the row by asset id and pass the new value to the
     * task's constructor, not to execute.
     */
    public void updateDownloadStarted(int assetId) {
        new UpdateDownloadStartedAsyncTask(downloadModelLiteDao, assetId).execute();
    }

    public void updateDownloadPriority(int assetId, int downloadPriority) {
        new UpdateDownloadPriorityAsyncTask(downloadModelLiteDao, assetId, downloadPriority).execute();
    }

    public void updateDownloadId(int assetId, long downloadId){
        new UpdateDownloadIdAsyncTask(downloadModelLiteDao,assetId, downloadId).execute();
    }

    public void updateDownloadElapsedSeconds(int assetId, int elapsedSeconds){
        new UpdateDownloadElapsedSecondsAsyncTask(downloadModelLiteDao,assetId, elapsedSeconds).execute();
    }

    public void updateDownloadWatchedCompletely(int assetId, boolean isWatched){
        new UpdateDownloadWatchedCompletelyAsyncTask(downloadModelLiteDao,assetId, isWatched).execute();
    }

    public void updateDownloadAssetThumbnail(int assetId, byte[] assetThumbnail){
        new UpdateDownloadAssetThumbnailAsyncTask(downloadModelLiteDao, assetId, assetThumbnail).execute();
    }

    public void updateDownloadParentThumbnail(int assetId, byte[] parentThumbnail){
        new UpdateDownloadParentThumbnailAsyncTask(downloadModelLiteDao, assetId, parentThumbnail).execute();
    }

    public void updateDownloadTitleThumbnail(int assetId, byte[] titleThumbnail){
        new UpdateDownloadTitleThumbnailAsyncTask(downloadModelLiteDao, assetId, titleThumbnail).execute();
    }

    public void updatePrimaryStorage(int assetId, boolean isPrimary){
        new UpdatePrimaryStorage(downloadModelLiteDao, assetId, isPrimary).execute();
    }

    /**
     * The expiration is a long and is passed through unchanged.
     */
    public void updateDownloadExpiration(int assetId, long expiration){
        new UpdateDownloadExpiration(downloadModelLiteDao, assetId, expiration).execute();
    }

    /**
     * Returns the cached instance built in the constructor; getPendingDownloads runs the same DAO
     * query with false in place of true.
     */
    public LiveData<List<DownloadModelLite>> getCompletedDownloads() {
        return completedDownloads;
    }

    public LiveData<List<DownloadModelLite>> getDownloadsQueue() {
        return downloadModelLiteDao.getDownloadsQueue(false);
    }

    public LiveData<DownloadModelLite> getDownloadingTitle() {
        // Passes false and then true to the DAO; the DAO query decides what each flag selects.
        return downloadModelLiteDao.getDownloadingTitle(false,true);
    }

    public LiveData<List<DownloadModelLite>> getPendingDownloads(){
        return downloadModelLiteDao.getCompletedDownloads(false);
    }

    /**
     * Runs the list query directly on the calling thread and returns its result, unlike the
     * LiveData variants above.
     */
    public List<DownloadModelLite> getCompletedDownloadsOnce() {
        return downloadModelLiteDao.getCompletedDownloadsList(true);
    }

    public DownloadModelLite getCurrentDownload() {
        return downloadModelLiteDao.getCurrentDownload();
    }

    /**
     * Shares its name with the LiveData getter above; this overload delivers the row through the
     * callback instead of returning it.
     */
    public void getDownloadingTitle(GetDownloadCallback getDownloadCallback) {
        new GetDownloadingTitleAsyncTask(downloadModelLiteDao, getDownloadCallback).execute();
    }

    public void getDownloadsQueueList(GetDownloadsQueueCallback getDownloadsQueueCallback) {
        // Passes false, the same flag that getDownloadsQueue passes to the DAO.
        new GetDownloadsQueueAsyncTask(downloadModelLiteDao, getDownloadsQueueCallback).execute(false);
    }

    /**
     * The callback goes to the constructor, and the id goes to execute.
     */
    public void getDownload(GetDownloadCallback getDownloadCallback, long downloadId) {
        new GetDownloadAsyncTask(downloadModelLiteDao, getDownloadCallback).execute(downloadId);
    }

    /**
     * The filter string goes to execute unchanged; the task and the DAO decide how it is matched.
     */
    public void getDownloadsWithFilter(GetDownloadsWithFilterCallback getDownloadsWithFilterCallback, String filter){
        new GetDownloadsWithFilterAsyncTask(downloadModelLiteDao, getDownloadsWithFilterCallback).execute(filter);
    }
}
