/*
 * Fetches the DAO's current download on an AsyncTask worker thread and passes it to a
 * GetDownloadCallback on the main thread. The task takes no parameters: the two flags sent to
 * getCurrentDownload are fixed at false and true, and the result, null included, is forwarded
 * unchanged.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadCallback;
import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;
import com.valroto.foxfast.universal.model.DownloadModelLite;

public class GetDownloadingTitleAsyncTask extends AsyncTask<Void, Void, DownloadModelLite> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final GetDownloadCallback callback;

    public GetDownloadingTitleAsyncTask(DownloadModelLiteDao downloadModelLiteDao, GetDownloadCallback callback) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.callback = callback;
    }

    @Override
    protected DownloadModelLite doInBackground(Void... params) {
        return downloadModelLiteDao.getCurrentDownload(false, true);
    }

    @Override
    protected void onPostExecute(DownloadModelLite downloadModelLite) {
        callback.onDownloadFetched(downloadModelLite);
    }
}
