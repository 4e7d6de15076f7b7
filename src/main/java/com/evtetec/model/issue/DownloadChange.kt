/*
 * Models a download change as one of two kinds, Add or Remove, each for an id.
 */
package com.evtetec.model.issue

sealed class DownloadChange {
    abstract val id: String
    data class Add(override val id: String) : DownloadChange()
    data class Remove(override val id: String) : DownloadChange()
}
