/*
 * Single shared text track with language "Off" and empty name and MIME type.
 */
package com.evtetec.datg.walkman.model

object OffTextTrack : TextTrack("", "Off", "")
