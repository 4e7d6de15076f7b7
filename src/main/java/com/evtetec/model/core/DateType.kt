/*
 * Enumerates three date kinds, Publication, Modified and Iso, with no behaviour.
 */
package com.evtetec.model.core

enum class DateType {
    Publication,
    Modified,
    Iso
}
