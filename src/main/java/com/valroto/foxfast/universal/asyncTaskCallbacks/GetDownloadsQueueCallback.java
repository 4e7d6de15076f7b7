/*
 * Callback given the list of DownloadModelLite rows once an asynchronous queue query completes.
 */
package com.valroto.foxfast.universal.asyncTaskCallbacks;

import com.valroto.foxfast.universal.model.DownloadModelLite;

import java.util.List;

public interface GetDownloadsQueueCallback {
    void onDownloadQueueFetched(List<DownloadModelLite> downloadModelLites);
}
