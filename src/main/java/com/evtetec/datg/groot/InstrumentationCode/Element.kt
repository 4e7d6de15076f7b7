/*
 * Enum whose only constant is PLAYBACK.
 */
package com.evtetec.datg.groot.InstrumentationCode

enum class Element { PLAYBACK }
