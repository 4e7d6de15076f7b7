/*
 * Loads the download queue list on an AsyncTask worker thread and returns it to a
 * GetDownloadsQueueCallback on the main thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadsQueueCallback;
import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;
import com.valroto.foxfast.universal.model.DownloadModelLite;

import java.util.List;

public class GetDownloadsQueueAsyncTask extends AsyncTask<Boolean, Void, List<DownloadModelLite>> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final GetDownloadsQueueCallback callback;

    public GetDownloadsQueueAsyncTask(DownloadModelLiteDao downloadModelLiteDao, GetDownloadsQueueCallback callback) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.callback = callback;
    }

    @Override
    protected List<DownloadModelLite> doInBackground(Boolean... booleans) {
        // The Boolean given to execute is forwarded as the DAO's only argument. Further arguments
        // are ignored, and none at all throws ArrayIndexOutOfBoundsException.
        return downloadModelLiteDao.getDownloadsQueueList(booleans[0]);
    }

    @Override
    protected void onPostExecute(List<DownloadModelLite> downloadModelLites) {
        callback.onDownloadQueueFetched(downloadModelLites);
    }
}
