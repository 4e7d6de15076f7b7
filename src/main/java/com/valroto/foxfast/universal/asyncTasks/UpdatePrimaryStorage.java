/*
 * Sets the primary storage flag for an asset on an AsyncTask worker thread, using the id and
 * boolean captured at construction. It returns nothing and sends no completion signal.
 */
package com.valroto.foxfast.universal.asyncTasks;

import android.os.AsyncTask;

import com.valroto.foxfast.universal.localStorage.DownloadModelLiteDao;

public class UpdatePrimaryStorage extends AsyncTask<Void, Void, Void> {

    private final DownloadModelLiteDao downloadModelLiteDao;
    private final int assetId;
    private final boolean primary;

    public UpdatePrimaryStorage(DownloadModelLiteDao downloadModelLiteDao, int assetId, boolean primary) {
        this.downloadModelLiteDao = downloadModelLiteDao;
        this.assetId = assetId;
        this.primary = primary;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        downloadModelLiteDao.updatePrimaryStorage(assetId, primary);
        return null;
    }
}
