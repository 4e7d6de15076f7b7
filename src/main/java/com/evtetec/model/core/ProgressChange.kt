package com.evtetec.model.core

/**
 * Represents the types of progress changes.
 * UpdateProgress sends progress updates for the given ids.
 * RemoveProgress sends the ids whose progress is to be removed.
 */
sealed class ProgressChange {
    abstract val ids: Set<String>

    data class UpdateProgress(
        val progressUpdates: Map<String, Progress>
    ) : ProgressChange() {
        // Ids mirror the map keys, so each id carries exactly one Progress, and an empty map gives
        // empty ids.
        override val ids: Set<String>
            get() = progressUpdates.keys
    }

    data class RemoveProgress(
        override val ids: Set<String>
    ) : ProgressChange()
}
