/*
 * Deletes one download, identified by a Long passed to execute, on an AsyncTask worker thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class DeleteDownloadAsyncTask extends AsyncTask<Long, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;

    public DeleteDownloadAsyncTask(DownloadModelLiteDao downloadModelLiteDao) {
        this.downloadModelLiteDao = downloadModelLiteDao;
    }

    @Override
    protected Void doInBackground(Long... assetIds) {
        // Only the first argument is used; executing with none throws
        // ArrayIndexOutOfBoundsException on the worker thread.
        downloadModelLiteDao.deleteDownload(assetIds[0]);
        return null;
    }
}
