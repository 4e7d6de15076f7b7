/*
 * Callback receiving a single DownloadModelLite once an asynchronous lookup completes.
 */
package com.valroto.foxfast.universal.asyncTaskCallbacks;

import com.valroto.foxfast.universal.model.DownloadModelLite;

public interface GetDownloadCallback {
    void onDownloadFetched(DownloadModelLite download);
}
