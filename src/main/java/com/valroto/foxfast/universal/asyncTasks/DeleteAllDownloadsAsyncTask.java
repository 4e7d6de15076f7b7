/*
 * Runs the DAO's delete-all-downloads call on an AsyncTask worker thread so the database work
 * stays off the calling thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class DeleteAllDownloadsAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;

    public DeleteAllDownloadsAsyncTask(DownloadModelLiteDao downloadModelLiteDao) {
        this.downloadModelLiteDao = downloadModelLiteDao;
    }

    @Override
    protected Void doInBackground(Void... params) {
        downloadModelLiteDao.deleteAllDownloads();
        // Nothing is reported back, so callers get no completion signal.
        return null;
    }
}
