/*
 * Marks an asset as started on an AsyncTask worker thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadStartedAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;

    public UpdateDownloadStartedAsyncTask(DownloadModelLiteDao downloadModelLiteDao, int assetId) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The started value is always true here, so this task cannot clear the flag.
        downloadModelLiteDao.updateDownloadStarted(assetId, true);
        return null;
    }
}
