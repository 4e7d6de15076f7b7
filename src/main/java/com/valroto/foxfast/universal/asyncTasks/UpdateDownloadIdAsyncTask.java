/*
 * Links an int asset id to a long download id through the DAO, on an AsyncTask worker thread, with
 * values set at construction. Like any AsyncTask, an instance can be executed only once, so each
 * update needs a new task.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadIdAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;
    private final long downloadId;

    public UpdateDownloadIdAsyncTask(DownloadModelLiteDao downloadModelLiteDao, int assetId, long downloadId) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
        this.downloadId = downloadId;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        downloadModelLiteDao.updateDownloadId(assetId, downloadId);
        return null;
    }
}
