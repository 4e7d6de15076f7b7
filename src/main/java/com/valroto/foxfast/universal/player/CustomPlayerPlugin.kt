package com.valroto.foxfast.universal.player

/**
 * Number of milliseconds in one second.
 */
const val toSeconds = 1000

const val BASE_SNOWPLOW_URL = "https://snowplow.collector.example"
const val BASE_ADOBE_URL = "https://studio.hb-api.example"
