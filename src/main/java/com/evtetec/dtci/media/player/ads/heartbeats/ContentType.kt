/*
 * Kinds of content; ContentInfo treats only COMMERCIAL as an ad.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

internal enum class ContentType {
    COMMERCIAL, SLATE, PROGRAM, OTHER
}
