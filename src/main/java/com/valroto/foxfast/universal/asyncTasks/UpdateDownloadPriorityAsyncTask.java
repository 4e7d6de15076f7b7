/*
 * Sets an asset's priority through the DAO on an AsyncTask worker thread. The asset id and int
 * priority are fixed when the task is constructed, and nothing is returned to the caller.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadPriorityAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;
    private final int priority;

    public UpdateDownloadPriorityAsyncTask(DownloadModelLiteDao downloadModelLiteDao, int assetId, int priority) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
        this.priority = priority;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        downloadModelLiteDao.updateDownloadPriority(assetId, priority);
        return null;
    }
}
