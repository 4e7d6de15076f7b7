/*
 * Chooses whether region or original-language audio wins when no choice is saved.
 */
package com.evtetec.dtci.media.player.tracks

enum class RegionalLanguagePreference {
    DEFAULT, ORIGINAL
}
