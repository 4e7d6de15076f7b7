/*
 * Lists the two roles an issue-level crop can have, held in IssueCrop.type.
 */
package com.evtetec.model.issue.persistence

enum class IssueCropType {
    COVER_IMAGE,
    THUMBNAIL
}
