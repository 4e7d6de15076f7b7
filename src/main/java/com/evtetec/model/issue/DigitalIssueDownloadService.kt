/*
 * Sets out how to download an issue by id, watch or query its DownloadState, and delete or cancel
 * the download, with each result as an RxJava stream.
 */
package com.evtetec.model.issue

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface DigitalIssueDownloadService {
    fun download(id: String): Observable<DownloadState>
    fun statusUpdates(id: String): Observable<DownloadState>
    fun status(id: String): Maybe<DownloadState>
    fun deleteDownload(id: String): Completable
    fun cancelDownload(id: String): Completable
}
