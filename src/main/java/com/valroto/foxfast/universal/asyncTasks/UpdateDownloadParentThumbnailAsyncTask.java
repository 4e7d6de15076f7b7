/*
 * Stores the parent thumbnail bytes for an asset on an AsyncTask worker thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadParentThumbnailAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;
    /**
     * The caller's array is held by reference, so any edits made to it before doInBackground runs
     * are what gets written.
     */
    private final byte[] image;

    public UpdateDownloadParentThumbnailAsyncTask(DownloadModelLiteDao downloadModelLiteDao, int assetId, byte[] image) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
        this.image = image;
    }

    @Override
    protected Void doInBackground(Void... params) {
        downloadModelLiteDao.updateDownloadParentThumbnail(assetId, image);
        return null;
    }
}
