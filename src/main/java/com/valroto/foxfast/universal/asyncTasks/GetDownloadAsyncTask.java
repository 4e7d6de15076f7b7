/*
 * Fetches one download by id on an AsyncTask worker thread and delivers it to a
 * GetDownloadCallback on the main thread. The id comes from the first argument to execute. The
 * framework passes doInBackground's return value into onPostExecute, which forwards it unchanged,
 * so whatever the DAO returns, null included, reaches the callback.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadCallback;
import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;
import com.valroto.foxfast.universal.model.DownloadModelLite;

public class GetDownloadAsyncTask extends AsyncTask<Long, Void, DownloadModelLite> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final GetDownloadCallback callback;

    public GetDownloadAsyncTask(DownloadModelLiteDao downloadModelLiteDao, GetDownloadCallback callback) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.callback = callback;
    }

    @Override
    protected DownloadModelLite doInBackground(Long... downloadIds) {
        return downloadModelLiteDao.getDownload(downloadIds[0]);
    }

    @Override
    protected void onPostExecute(DownloadModelLite downloadModelLite) {
        callback.onDownloadFetched(downloadModelLite);
    }
}
