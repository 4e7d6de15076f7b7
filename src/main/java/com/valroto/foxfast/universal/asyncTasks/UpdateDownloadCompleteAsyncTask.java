/*
 * Writes a download's complete flag on an AsyncTask worker thread. The id and flag are fixed at
 * construction, so later changes to the caller's variables do not affect the write. The task runs
 * its single update and reports nothing back.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadCompleteAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final long downloadId;
    private final boolean downloadComplete;

    public UpdateDownloadCompleteAsyncTask(DownloadModelLiteDao downloadModelLiteDao, long downloadId, boolean downloadComplete) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.downloadId = downloadId;
        this.downloadComplete = downloadComplete;
    }

    @Override
    protected Void doInBackground(Void... params) {
        downloadModelLiteDao.updateDownloadComplete(downloadId, downloadComplete);
        return null;
    }
}
