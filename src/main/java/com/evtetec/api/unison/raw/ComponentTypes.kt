/*
 * Maps each component type to the lowercase string it carries in the API; Twitter uses tweet,
 * ArticleImage uses image, and Key uses type.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ComponentTypes(val apiValue: String) {
    Key("type"),
    Body("body"),
    Byline("byline"),
    Dek("dek"),
    Date("date"),
    Heading("heading"),
    Content("content"),
    Note("note"),
    PullQuote("pullquote"),
    Title("title"),
    Contributors("contributors"),
    Group("group"),
    YouTube("youtube"),
    Twitter("tweet"),
    Facebook("facebook"),
    Instagram("instagram"),
    Map("map"),
    Video("video"),
    ArticleImage("image"),
    Invalid("invalid")
}
