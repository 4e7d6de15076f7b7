/*
 * Converts raw issue records from the Unison API layer into the app's model issue types. The
 * public entry points toIssue and toPrintIssue hand each nested raw object to a private converter,
 * walking from pages down to panels, rectangles, sizes, coordinates and actions. Missing optional
 * lists become empty lists, and missing widths, heights and coordinates become 0. Direction and
 * transition strings that match no enum constant fall back to a default instead of throwing. The
 * functions hold no state, so they can be called in any order.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Tap
import com.evtetec.api.unison.raw.issue.Cover
import com.evtetec.api.unison.raw.issue.Digital
import com.evtetec.api.unison.raw.issue.Page
import com.evtetec.api.unison.raw.issue.Panel
import com.evtetec.api.unison.raw.issue.PanelAction
import com.evtetec.api.unison.raw.issue.Rectangle
import com.evtetec.api.unison.raw.issue.Size
import com.evtetec.api.unison.raw.issue.TopLeft
import com.evtetec.model.core.deprecated.Content
import com.evtetec.model.issue.ActionDirection
import com.evtetec.model.issue.Coordinates
import com.evtetec.model.issue.CoverDate
import com.evtetec.model.issue.DigitalIssue
import com.evtetec.model.issue.Issue
import com.evtetec.model.issue.IssueArticleDigest
import com.evtetec.model.issue.PrintIssue
import com.evtetec.model.issue.PrintIssuePage
import com.evtetec.model.issue.Transition
import com.evtetec.model.issue.TransitionType

// Issue

fun com.evtetec.api.unison.raw.issue.Issue.toIssue(): Issue {
    // seriesId is the id of the first container whose type is "series", and null when the
    // container list is absent or holds none. pageCount is 0 when print or its pages are missing.
    // digitalIssue is never null, because a missing digital block becomes a default-constructed
    // DigitalIssue.
    return Issue(
        id = id,
        title = title,
        publicationNumber = publicationNumber,
        seriesId = metadata.container?.find { it.type == "series" }?.id,
        description = description,
        coverDate = coverDate.toCoverDate(),
        coverThumbnail = coverImage?.toThumbnail(),
        cover = cover?.toCover(),
        pageCount = print?.pages?.size ?: 0,
        thumbnail = thumbnail?.toThumbnail(),
        metadata = metadata.toMetadata(),
        digitalIssue = digital?.toDigitalIssue() ?: DigitalIssue(),
    )
}

/**
 * Only the id and type of the cover's nested content are kept.
 */
private fun Cover.toCover(): Content {
    return Content(content.id, content.type)
}

/**
 * Features and entities both go through the same digest converter, and each list keeps its order.
 */
private fun Digital.toDigitalIssue(): DigitalIssue {
    return DigitalIssue(
        features = features.map { it.toIssueArticleDigest() },
        entities = entities.map { it.toIssueArticleDigest() })
}

fun com.evtetec.api.unison.raw.issue.CoverDate.toCoverDate(): CoverDate {
    return CoverDate(month = month, year = year)
}

/**
 * thumbnail and content are required here, while absent actions stay null.
 */
fun com.evtetec.api.unison.raw.issue.IssueArticle.toIssueArticleDigest(): IssueArticleDigest {
    return IssueArticleDigest(
        title = title,
        subtitle = subtitle,
        thumbnail = thumbnail.toThumbnail(),
        contributors = contributors.map { it.toContributor() },
        content = content.toIssueArticleContent(),
        actions = actions?.toIssueActions(),
    )
}

private fun com.evtetec.api.unison.raw.Content.toIssueArticleContent(): Content {
    return Content(
        id = id,
        type = type,
    )
}

/**
 * Every page is stamped with this print issue's own id as its issueId. A missing print block or
 * page list yields an empty list.
 */
fun com.evtetec.api.unison.raw.issue.PrintIssue.toPrintIssue(): PrintIssue {
    return PrintIssue(
        id = id,
        pages = print?.pages?.map { it.toPage(id) } ?: emptyList(),
    )
}

/**
 * An absent size stays null, but absent panels become an empty list.
 */
private fun Page.toPage(issueId: String): PrintIssuePage {
    return PrintIssuePage(
        id = id,
        issueId = issueId,
        pageNumber = pageNumber,
        size = size?.toSize(),
        image = image.toImage(),
        panels = panels?.map { it.toPanel() } ?: emptyList(),
    )
}

/**
 * An absent rectangle stays null, while absent actions become an empty list.
 */
private fun Panel.toPanel(): com.evtetec.model.issue.Panel {
    return com.evtetec.model.issue.Panel(
        id = id,
        masking = masking,
        rectangle = rectangle?.toRectangle(),
        actions = actions?.map { it.toPanelAction() } ?: emptyList(),
    )
}

/**
 * Unlike a page's size, both size and topLeft must be present here.
 */
private fun Rectangle.toRectangle(): com.evtetec.model.issue.Rectangle {
    return com.evtetec.model.issue.Rectangle(
        size = size.toSize(),
        topLeft = topLeft.toCoordinates(),
    )
}

/**
 * A null width or height becomes 0, so a size with neither set maps to 0 by 0.
 */
private fun Size.toSize(): com.evtetec.model.issue.Size {
    return com.evtetec.model.issue.Size(
        width = width ?: 0,
        height = height ?: 0,
    )
}

private fun TopLeft.toCoordinates(): Coordinates {
    return Coordinates(
        x = x ?: 0,
        y = y ?: 0,
    )
}

private fun PanelAction.toPanelAction(): com.evtetec.model.issue.PanelAction {
    return com.evtetec.model.issue.PanelAction(
        action = action.toAction(),
        transition = transition.toTransition(),
    )
}

private fun com.evtetec.api.unison.raw.issue.Action.toAction(): com.evtetec.model.issue.Action {
    return com.evtetec.model.issue.Action(
        invocation = this.invocation,
        action = this.action,
        direction = this.direction.toActionDirection(),
    )
}

/**
 * The string is upper-cased before lookup, so "up" and "Up" are both looked up as "UP". Any name
 * that matches no constant yields UNKNOWN instead of an exception.
 */
private fun String.toActionDirection(): ActionDirection {
    return try {
        ActionDirection.valueOf(this.uppercase())
    } catch (e: IllegalArgumentException) {
        ActionDirection.UNKNOWN
    }
}

private fun com.evtetec.api.unison.raw.issue.Transition.toTransition(): Transition {
    return Transition(
        type = type.toTransitionType(),
        duration = duration,
    )
}

/**
 * Uses the same case-insensitive lookup as the direction parser, but an unmatched type falls back
 * to NONE.
 */
private fun String.toTransitionType(): TransitionType {
    return try {
        TransitionType.valueOf(this.uppercase())
    } catch (e: IllegalArgumentException) {
        TransitionType.NONE
    }
}

/**
 * An absent tap stays null, and only the tap's action string is carried over.
 */
private fun Actions.toIssueActions(): com.evtetec.model.issue.Actions {
    return com.evtetec.model.issue.Actions(tap = tap?.toIssueTap())
}

private fun Tap.toIssueTap(): com.evtetec.model.issue.Tap {
    return com.evtetec.model.issue.Tap(action = action)
}
