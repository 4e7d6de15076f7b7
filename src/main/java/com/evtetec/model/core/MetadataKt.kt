/*
 * Maps each Contribution kind to the byline prefix text shown with a contributor, exposed to Java
 * callers as MetadataKt.
 */
@file:JvmName("MetadataKt")

package com.evtetec.model.core

fun Contribution.toDisplayText(): String =
    when (this) {
        // AUTHOR, WRITER and CREATOR all map to the same "By" text.
        Contribution.AUTHOR -> "By"
        Contribution.WRITER -> "By"
        Contribution.PHOTOGRAPHER -> "Photographed by"
        Contribution.VIDEOGRAPHER -> "Video by"
        Contribution.INTERVIEWER -> "As told to"
        Contribution.EDITOR -> "Edited by"
        Contribution.PRODUCER -> "Produced by"
        Contribution.ILLUSTRATOR -> "Illustrations by"
        Contribution.ARTIST -> "Art by"
        Contribution.CREATOR -> "By"
        Contribution.RESEARCHER -> "Research by"
        // OTHER yields an empty string, so it gets no prefix.
        Contribution.OTHER -> ""
    }
