/*
 * Deletes the download matching an Integer asset id passed to execute, on an AsyncTask worker
 * thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class DeleteDownloadWithAssetId extends AsyncTask<Integer, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;

    public DeleteDownloadWithAssetId(DownloadModelLiteDao downloadModelLiteDao) {
        this.downloadModelLiteDao = downloadModelLiteDao;
    }

    @Override
    protected Void doInBackground(Integer... assetId) {
        // Extra arguments are ignored, and an empty execute call fails with
        // ArrayIndexOutOfBoundsException, since only index 0 is read.
        downloadModelLiteDao.deleteDownloadWithAssetId(assetId[0]);
        return null;
    }
}
