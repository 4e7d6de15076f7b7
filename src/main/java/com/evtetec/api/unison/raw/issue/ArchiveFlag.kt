/*
 * Pairs each archive representation kind with its flag string.
 */
package com.evtetec.api.unison.raw.issue

enum class ArchiveFlag(val flag: String) {
    DIGITAL("hasDigitalRepresentation"),
    PRINT("hasPrintRepresentation")
}
