/*
 * Converts API-side character, series, creator and reading-list objects into model entities.
 * Fields are passed positionally, and nested metadata, thumbnails and content lists are converted
 * with toMetadata, toThumbnail and toContent. A null plaintext biography becomes an empty string.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.entity.creator.Creator
import com.evtetec.api.unison.entity.readinglist.ReadingList
import com.evtetec.api.unison.entity.series.Series
import com.evtetec.model.core.Contribution
import com.evtetec.model.entity.character.CharacterEntity
import com.evtetec.model.entity.creator.CreatorEntity
import com.evtetec.model.entity.readinglist.ReadingListEntity
import com.evtetec.model.entity.series.SeriesEntity

fun com.evtetec.api.unison.entity.character.Character.toCharacterEntity() =
    CharacterEntity(
        id,
        name,
        secondaryName,
        metadata.toMetadata(),
        biography.plaintext ?: "",
        thumbnail.toThumbnail())

/**
 * Contents are mapped one element at a time in list order, and an empty list gives an empty list.
 */
fun Series.toSeriesEntity() =
    SeriesEntity(
        id,
        title,
        type,
        details,
        metadata.toMetadata(),
        contents.map { it.toContent() },
        thumbnail.toThumbnail())

/**
 * parseContribution returns null for any unmatched string, so an unknown role falls back to
 * Contribution.OTHER rather than failing.
 */
fun Creator.toCreatorEntity() =
    CreatorEntity(
        id,
        name,
        parseContribution(contribution) ?: Contribution.OTHER,
        metadata.toMetadata(),
        biography.plaintext ?: "",
        thumbnail.toThumbnail())

internal fun ReadingList.toReadingListEntity() =
    ReadingListEntity(
        id,
        title,
        metadata.toMetadata(),
        contents.map { it.toContent() },
        thumbnail.toThumbnail())
