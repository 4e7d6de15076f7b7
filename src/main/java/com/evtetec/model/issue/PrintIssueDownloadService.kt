/*
 * Declares reactive operations that download, cancel, delete and report the download state of
 * print issues, each keyed by issue id.
 */
package com.evtetec.model.issue

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface PrintIssueDownloadService {
    fun download(id: String): Observable<DownloadState>

    fun cancelDownload(id: String): Completable

    fun delete(id: String): Completable

    fun downloadingPrintIssueIds(): Single<List<String>>

    fun downloadCompletePrintIssueIds(): Single<List<String>>

    /**
     * Maybe lets status complete without a value, unlike the Observable from statusUpdates.
     */
    fun status(id: String): Maybe<DownloadState>

    fun statusUpdates(id: String): Observable<DownloadState>

    fun downloadStartStopEvents(): Observable<DownloadChange>
}
