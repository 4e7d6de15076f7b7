/*
 * Writes an asset's watched-completely flag on an AsyncTask worker thread. Unlike the started
 * task, this one can write either true or false, since the value comes from the constructor. Each
 * instance executes once, so every change needs a new task.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadWatchedCompletelyAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;
    private final boolean watchedCompletely;

    public UpdateDownloadWatchedCompletelyAsyncTask(DownloadModelLiteDao downloadModelLiteDao, int assetId, boolean watchedCompletely) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
        this.watchedCompletely = watchedCompletely;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        downloadModelLiteDao.updateDownloadWatchedCompletely(assetId, watchedCompletely);
        return null;
    }
}
