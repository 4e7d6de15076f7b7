/*
 * Retrofit endpoints returning RxJava Singles; each call takes a full URL, and contentPage also
 * sends cursor and next query parameters.
 */
package com.evtetec.api.unison.component

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface FeedApi {

  @GET
  fun feed(@Url url: String): Single<FeedResponse>

  @GET
  fun placeholderContent(@Url url: String): Single<PlaceholderFeedResponse>

  @GET
  fun contentPage(@Url url: String, @Query("cursor") cursor: String, @Query("next") count: Int): Single<FeedResponse>
}
