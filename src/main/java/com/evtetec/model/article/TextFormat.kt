/*
 * Names the styles that a FormattedTextSpan can apply, including LINK.
 */
package com.evtetec.model.article

enum class TextFormat {
    UPPERCASE,
    LOWERCASE,
    BOLD,
    ITALIC,
    LINK
}
