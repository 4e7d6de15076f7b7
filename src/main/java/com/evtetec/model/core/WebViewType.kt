package com.evtetec.model.core

/**
 * The type of web view to be used
 *
 */
enum class WebViewType {
    /**
     * Enum ordinals and compareTo follow this declaration order, so reordering changes them.
     */
    Regular, YouTube, Twitter, Facebook, Instagram
}
