package com.evtetec.media.controls.player

/**
 * Defines the [BookmarkControl] state types.
 */
enum class PlayerBookmarkState {
    /** State BookmarkControl when no bookmark has been added yet. */
    NOT_BOOKMARKED,

    /** State BookmarkControl when bookmark has been added. */
    BOOKMARKED,

    /** State BookmarkControl when bookmark is in processing state. */
    PROCESSING,

    /** State BookmarkControl when bookmark is hidden. */
    NOT_AVAILABLE
}
