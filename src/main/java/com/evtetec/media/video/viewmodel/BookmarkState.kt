package com.evtetec.media.video.viewmodel

/**
 * The bookmark state of content.
 */
enum class BookmarkState {
    /** ok to place a bookmark  */
    NOT_BOOKMARKED,

    /** ok to show remove bookmark  */
    BOOKMARKED,

    /** bookmarking in progress  */
    PROCESSING,

    /** cannot place a bookmark  */
    NOT_AVAILABLE
}
