/*
 * Keys naming identifiers attached to a media item; each fixed object carries its string key, and
 * CustomIdentifier wraps any other key string.
 */
package com.evtetec.dtci.media.datasource.model

sealed class MediaItemReferenceKey(val value: String) {
    object ProgramId : MediaItemReferenceKey("programId")
    object EventId : MediaItemReferenceKey("eventId")
    object ExternalServiceIdentifier : MediaItemReferenceKey("externalServiceIdentifier")
    object ExternalContentIdentifier : MediaItemReferenceKey("externalContentIdentifier")
    object SimulcastAiringId : MediaItemReferenceKey("simulcastAiringId")
    object ContentSource : MediaItemReferenceKey("contentSource")
    /**
     * Not a data class, so two instances with equal strings are not equal.
     */
    class CustomIdentifier(value: String) : MediaItemReferenceKey(value)
}
