/*
 * Translates raw API values into model enums. The TextFormat extension maps raw enum cases
 * directly. Each parse function compares a string, by exact case-sensitive equality, with each raw
 * constant's value and returns the matching model constant or null. Callers choose the fallback
 * for null, as the creator mapping does with Contribution.OTHER.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.Headline
import com.evtetec.model.article.HeadlineLevel
import com.evtetec.model.article.TextFormat
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType

/**
 * This when has no else branch, so it must cover every raw TextFormat case, and adding a raw case
 * stops compilation until it is mapped here.
 */
fun com.evtetec.api.unison.raw.TextFormat.toTextFormat() =
    when(this) {
        com.evtetec.api.unison.raw.TextFormat.Uppercase -> TextFormat.UPPERCASE
        com.evtetec.api.unison.raw.TextFormat.SmallCaps -> TextFormat.LOWERCASE
        com.evtetec.api.unison.raw.TextFormat.Bold -> TextFormat.BOLD
        com.evtetec.api.unison.raw.TextFormat.Italic -> TextFormat.ITALIC
    }

/**
 * Branches are tried in order and the first equal value wins; any string matching none of the five
 * Headline values gives null.
 */
fun parseHeadlineLevel(value: String) =
    when (value) {
        Headline.TITLE1.value -> HeadlineLevel.Title1
        Headline.TITLE2.value -> HeadlineLevel.Title2
        Headline.TITLE3.value -> HeadlineLevel.Title3
        Headline.SUBHEADLINE.value -> HeadlineLevel.SubHeadline
        Headline.HEADLINE.value -> HeadlineLevel.Headline
        else -> null
    }

/**
 * Returns null for unrecognized strings, so callers get a nullable DateType and must handle that
 * case.
 */
fun parseDateType(value: String) =
    when (value) {
        com.evtetec.api.unison.raw.DateType.MODIFIED.value -> DateType.Modified
        com.evtetec.api.unison.raw.DateType.PUBLICATION.value -> DateType.Publication
        com.evtetec.api.unison.raw.DateType.ISO.value -> DateType.Iso
        else -> null
    }

/**
 * Only the RELATIVE and ABSOLUTE values match; everything else gives null.
 */
fun parseDateSemantic(semantic: String) =
    when (semantic) {
        com.evtetec.api.unison.raw.DateSemantic.RELATIVE.value -> DateSemantic.Relative
        com.evtetec.api.unison.raw.DateSemantic.ABSOLUTE.value -> DateSemantic.Absolute
        else -> null
    }

/**
 * A when without a subject lets two raw values share one branch, so both the AUTHOR and WRITER
 * values give Contribution.WRITER. Branches are tried top to bottom, so if two raw constants held
 * the same value, the earlier branch would win.
 */
fun parseContribution(contribution: String) =
    when {
        contribution == com.evtetec.api.unison.raw.Contribution.AUTHOR.value ||
        contribution == com.evtetec.api.unison.raw.Contribution.WRITER.value ->
            Contribution.WRITER
        contribution == com.evtetec.api.unison.raw.Contribution.PHOTOGRAPHER.value ->
            Contribution.PHOTOGRAPHER
        contribution == com.evtetec.api.unison.raw.Contribution.VIDEOGRAPHER.value ->
            Contribution.VIDEOGRAPHER
        contribution == com.evtetec.api.unison.raw.Contribution.INTERVIEWER.value ->
            Contribution.INTERVIEWER
        contribution == com.evtetec.api.unison.raw.Contribution.EDITOR.value ->
            Contribution.EDITOR
        contribution == com.evtetec.api.unison.raw.Contribution.PRODUCER.value ->
            Contribution.PRODUCER
        contribution == com.evtetec.api.unison.raw.Contribution.ILLUSTRATOR.value ->
            Contribution.ILLUSTRATOR
        contribution == com.evtetec.api.unison.raw.Contribution.ARTIST.value ->
            Contribution.ARTIST
        contribution == com.evtetec.api.unison.raw.Contribution.RESEARCHER.value ->
            Contribution.RESEARCHER
        contribution == com.evtetec.api.unison.raw.Contribution.CREATOR.value ->
            Contribution.CREATOR
        else -> null
    }

/**
 * The explicit AspectRatio? return type lets Fit and the Fractional constants share one result
 * type. Both the CROP_1x1 and CROP_SQUARE values give Fractional.Square, so the two become
 * indistinguishable after parsing. Unmatched strings give null.
 */
fun parseAspectRatio(aspectRatio: String): AspectRatio? =
    when (aspectRatio) {
        com.evtetec.api.unison.raw.AspectRatio.CROP_16x9.value -> AspectRatio.Fractional._16x9
        com.evtetec.api.unison.raw.AspectRatio.CROP_5x2.value -> AspectRatio.Fractional._5x2
        com.evtetec.api.unison.raw.AspectRatio.CROP_4x1.value -> AspectRatio.Fractional._4x1
        com.evtetec.api.unison.raw.AspectRatio.CROP_4x3.value -> AspectRatio.Fractional._4x3
        com.evtetec.api.unison.raw.AspectRatio.CROP_3x4.value -> AspectRatio.Fractional._3x4
        com.evtetec.api.unison.raw.AspectRatio.CROP_3x2.value -> AspectRatio.Fractional._3x2
        com.evtetec.api.unison.raw.AspectRatio.CROP_3x1.value -> AspectRatio.Fractional._3x1
        com.evtetec.api.unison.raw.AspectRatio.CROP_2x3.value -> AspectRatio.Fractional._2x3
        com.evtetec.api.unison.raw.AspectRatio.CROP_2x1.value -> AspectRatio.Fractional._2x1
        com.evtetec.api.unison.raw.AspectRatio.CROP_1x1.value -> AspectRatio.Fractional.Square
        com.evtetec.api.unison.raw.AspectRatio.CROP_SQUARE.value -> AspectRatio.Fractional.Square
        com.evtetec.api.unison.raw.AspectRatio.CROP_FIT.value -> AspectRatio.Fit
        else -> null
    }
