/*
 * Wraps one non-null ReadingList, the body returned by ReadingListEntityApi.
 */
package com.evtetec.api.unison.entity.readinglist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ReadingListEntityResponse(val readingList: ReadingList)
