/*
 * Stores an asset's thumbnail bytes through the DAO on an AsyncTask worker thread, using the asset
 * id and image captured in the constructor.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdateDownloadAssetThumbnailAsyncTask extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;
    /**
     * Only the array reference is kept, so changes the caller makes to it before the task runs
     * reach the DAO.
     */
    private final byte[] image;

    public UpdateDownloadAssetThumbnailAsyncTask(DownloadModelLiteDao downloadModelLiteDao, int assetId, byte[] image) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
        this.image = image;
    }

    @Override
    protected Void doInBackground(Void... params) {
        downloadModelLiteDao.updateDownloadAssetThumbnail(assetId, image);
        return null;
    }
}
