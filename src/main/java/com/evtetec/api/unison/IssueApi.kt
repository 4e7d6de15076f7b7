/*
 * Retrofit GETs that return an issue or a print issue response, each from a URL passed in per
 * call.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.IssueResponse
import com.evtetec.api.unison.raw.PrintIssueResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface IssueApi {
    @GET
    fun issue(@Url url: String): Single<IssueResponse>

    @GET
    fun printIssue(@Url url: String): Single<PrintIssueResponse>
}
