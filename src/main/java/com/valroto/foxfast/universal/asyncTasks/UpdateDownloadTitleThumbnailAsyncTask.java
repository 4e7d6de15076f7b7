/*
 * Saves title thumbnail bytes for an asset on an AsyncTask worker thread.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadTitleThumbnailAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;
    /**
     * Held by reference, so changes to the caller's array before execution are written too.
     */
    private final byte[] image;

    public UpdateDownloadTitleThumbnailAsyncTask(DownloadModelLiteDao downloadModelLiteDao, int assetId, byte[] image) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
        this.image = image;
    }

    @Override
    protected Void doInBackground(Void... params) {
        downloadModelLiteDao.updateDownloadTitleThumbnail(assetId, image);
        return null;
    }
}
