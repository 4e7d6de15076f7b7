package com.evtetec.dtci.media.datasource.model

/**
 * A value representing the minimum viable amount of content metadata necessary for TAM-Android to
 * play a media item from any source.
 *
 * @property id A unique, human-readable identifier for specific content to be presented for playback.
 * @property source Metadata related to the source of the MediaItem, such as event or airing. Specifics
 * vary depending on the use case; see [MediaItemSource] class for specific cases.
 * @property title The title of the content to be presented.
 * @property duration The total duration, in seconds, of the content.
 * @property network A value representing the network of the content.
 * @property type The type of content to be presented.
 * @property entityType An indicator of whether the media item is "long form" (full-length episodes or movies)
 * or "short form" (previews, clips, highlights).
 * @property streamType Defines the type of the media to be incorporated, by default on demand.
 * @property authenticationTypes The authorized TAM authentication type(s) of the item.
 * @property requiresLbs Indicator of whether or not the content requires the use of the LBS filing and playback services.
 * Default: false.
 */
data class MediaItem(
    val id: String,
    val title: String,
    val duration: Int,
    val language: String = "en",
    val source: MediaItemSource,
    val type: MediaItemType = MediaItemType.VIDEO,
    val entityType: MediaItemEntityType?= null,
    val streamType: MediaItemStreamType = MediaItemStreamType.ON_DEMAND,
    val authenticationTypes: List<MediaItemAuthenticationType> = listOf(),
    val description: String? = null,
    val seekInSeconds: Int? = null,
    val supportedMediaCommands: MediaItemMediaCommand = MediaItemMediaCommand.All,
    val mrss: String? = null,
    val network: MediaItemNetwork? = null,
    val images: List<MediaItemImage> = listOf(),
    val textTracks: List<MediaItemTextTrack> = listOf(),
    val tracking: Map<MediaItemTrackingType, Map<String,Any>> = mapOf(),
    val references: Map<MediaItemReferenceKey, String> = mapOf(),
    val rating: String? = null,
    val cues: List<MediaItemCue> = listOf(),
    val location: MediaItemLocation? = null,
    val requiresLbs: Boolean = false
)
