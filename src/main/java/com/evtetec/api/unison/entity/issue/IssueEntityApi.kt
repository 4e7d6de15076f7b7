/*
 * Fetches one IssueEntityResponse from a full URL given per call, as an RxJava Single.
 */
package com.evtetec.api.unison.entity.issue

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface IssueEntityApi {
    @GET
    fun issueEntity(@Url url: String): Single<IssueEntityResponse>
}
