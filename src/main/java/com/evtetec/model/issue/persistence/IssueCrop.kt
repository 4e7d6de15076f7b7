/*
 * Attaches one Crop to an issue id, marked as a cover image or thumbnail by IssueCropType.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.model.core.Crop

data class IssueCrop(
    val id: Long = 0L,
    val issueId: String,
    val type: IssueCropType,
    val crop: Crop
)
