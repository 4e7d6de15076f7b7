/*
 * Holds the lists of related photos, articles, videos, audios, galleries and issues, each empty
 * when absent; the annotation lets Moshi pair it with AssociatedJsonAdapter.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Associated(
  val photos: List<Photo> = emptyList(),
  val articles: List<Article> = emptyList(),
  val videos: List<Video> = emptyList(),
  val audios: List<Audio> = emptyList(),
  val galleries: List<GalleryContent> = emptyList(),
  val issues: List<Issue> = emptyList()
)
