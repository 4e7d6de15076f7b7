/*
 * Member-less marker type shared by the feed response variants.
 */
package com.evtetec.api.unison.component

interface PlaceholderFeedResponse
