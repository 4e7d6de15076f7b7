package com.evtetec.datg.groot

/**
 * Format string for GUIDs using regex
 * Removes '{' and '}'
 */
fun String.formatSwId(): String {
    // Removes every brace anywhere, e.g. "{AB-12}" becomes "AB-12".
    return this.replace(Regex("[{}]"), "")
}
