/*
 * Two markers, one for when a stall starts and one for when it ends.
 */
package com.evtetec.datg.walkman.model

enum class StallingEvent { STARTED, ENDED }
