/*
 * Helpers for the download state of a personalization. They wrap a raw DownloadState in
 * State.Value, test whether the state is Unknown, and read the raw value back out. They also build
 * a PropertyAccessor that pairs the getter with the copy-style setter.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.accessorUsing
import com.evtetec.model.core.DownloadState

fun PersonalizationDownload.withValue(value: DownloadState): PersonalizationDownload {
    return this.withDownloadState(Personalization.State.Value(value))
}

fun Personalization.downloadStateUnknown(): Boolean =
    ((this as? PersonalizationDownload)?.downloadState is Personalization.State.Unknown)

fun Personalization.downloadState(): DownloadState? {
    // Gives null when the receiver is not a PersonalizationDownload or the state is not a Value,
    // such as Unknown.
    return ((this as? PersonalizationDownload)?.downloadState as? Personalization.State.Value<DownloadState>)?.data
}

fun createPropertyAccessorPersonalizationDownload(): PropertyAccessor<PersonalizationDownload, Personalization.State<DownloadState>> {
    return accessorUsing(
        PersonalizationDownload::downloadState,
        PersonalizationDownload::withDownloadState
    )
}
