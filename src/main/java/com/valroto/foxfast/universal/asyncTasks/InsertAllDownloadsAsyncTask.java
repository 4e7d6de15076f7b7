/*
 * Inserts every DownloadModelLite passed to execute on an AsyncTask worker thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;
import com.valroto.foxfast.universal.model.DownloadModelLite;

public class InsertAllDownloadsAsyncTask extends AsyncTask<DownloadModelLite, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;

    public InsertAllDownloadsAsyncTask(DownloadModelLiteDao downloadModelLiteDao) {
        this.downloadModelLiteDao = downloadModelLiteDao;
    }

    @Override
    protected Void doInBackground(DownloadModelLite... downloadModelLites) {
        // The whole varargs array goes to insertAll in one call, so several rows are written
        // through a single DAO invocation.
        downloadModelLiteDao.insertAll(downloadModelLites);
        return null;
    }
}
