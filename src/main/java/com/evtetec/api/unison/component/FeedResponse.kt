/*
 * Marker type with no members; FeedResponseJsonAdapter picks its concrete class.
 */
package com.evtetec.api.unison.component

interface FeedResponse
