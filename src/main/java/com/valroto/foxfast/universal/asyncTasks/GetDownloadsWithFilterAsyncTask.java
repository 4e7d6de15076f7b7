/*
 * Runs a filtered download query on an AsyncTask worker thread and hands the resulting list to a
 * GetDownloadsWithFilterCallback on the main thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadsWithFilterCallback;
import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;
import com.valroto.foxfast.universal.model.DownloadModelLite;

import java.util.List;

public class GetDownloadsWithFilterAsyncTask extends AsyncTask<String, Void, List<DownloadModelLite>> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final GetDownloadsWithFilterCallback callback;

    public GetDownloadsWithFilterAsyncTask(DownloadModelLiteDao downloadModelLiteDao,
                                           GetDownloadsWithFilterCallback callback) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.callback = callback;
    }

    @Override
    protected List<DownloadModelLite> doInBackground(String... strings) {
        // The first String passed to execute is the filter, paired with a fixed true flag; an
        // empty execute call throws ArrayIndexOutOfBoundsException here.
        return downloadModelLiteDao.getDownloadsWithFilter(strings[0], true);
    }

    @Override
    protected void onPostExecute(List<DownloadModelLite> downloadModelLites) {
        // Runs on the main thread, so the callback may touch UI directly.
        callback.onDownloadsWithFilterFetched(downloadModelLites);
    }
}
