/*
 * Clears the download queue through the DAO on an AsyncTask worker thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class DeleteAllDownloadsFromQueueAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;

    public DeleteAllDownloadsFromQueueAsyncTask(DownloadModelLiteDao downloadModelLiteDao) {
        this.downloadModelLiteDao = downloadModelLiteDao;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The flag is fixed at false here, so callers of this task cannot choose it; no result or
        // completion signal is returned.
        downloadModelLiteDao.deleteAllDownloadsFromQueue(false);
        return null;
    }
}
