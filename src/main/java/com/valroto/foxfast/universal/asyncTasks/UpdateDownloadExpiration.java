/*
 * Updates an asset's expiration with a long timestamp on an AsyncTask worker thread. Both values
 * are captured by the constructor, and the task reports nothing back.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadExpiration extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;
    private final long timestamp;

    public UpdateDownloadExpiration(DownloadModelLiteDao downloadModelLiteDao, int assetId, long timestamp) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
        this.timestamp = timestamp;
    }

    @Override
    protected Void doInBackground(Void... params) {
        downloadModelLiteDao.updateDownloadExpiration(assetId, timestamp);
        return null;
    }
}
