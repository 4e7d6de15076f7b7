package com.evtetec.widget.styleabletext

/**
 * Used to denote the Case of the transformed text
 */
enum class Case {
    /**
     * Picks uppercase or lowercase; both are applied using the root locale.
     */
    UPPERCASE, LOWERCASE
}
