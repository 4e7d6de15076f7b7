/*
 * Saves the elapsed seconds for an asset on an AsyncTask worker thread. It uses the asset id and
 * second count fixed when the task was built, and no result is returned.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadElapsedSecondsAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;
    private final int elapsedSeconds;

    public UpdateDownloadElapsedSecondsAsyncTask(DownloadModelLiteDao downloadModelLiteDao, int assetId, int elapsedSeconds) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
        this.elapsedSeconds = elapsedSeconds;
    }

    @Override
    protected Void doInBackground(Void... params) {
        downloadModelLiteDao.updateDownloadElapsedSeconds(assetId, elapsedSeconds);
        return null;
    }
}
