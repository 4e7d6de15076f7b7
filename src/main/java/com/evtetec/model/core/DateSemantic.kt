/*
 * Enumerates two date kinds, Relative and Absolute, with no behaviour attached.
 */
package com.evtetec.model.core

enum class DateSemantic {
    Relative,
    Absolute
}
