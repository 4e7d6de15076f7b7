/*
 * Turns page-level user actions into "page_event" telemetry records sent at low priority: a page
 * being viewed, a page being left, a click, and a favorite being added or removed. Each public
 * method builds a fresh EventProperties, writes an "event_type" string that tells the five actions
 * apart along with the page context it was given, and hands the set to track in the base class.
 * Click gathers the details of one click into a nested map. The two enums turn orientation and
 * clicked element kinds into the lowercase strings that are logged. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.drax.toInteger
import com.evtetec.datg.groot.EventProperties

class PageEvent : TelemetryLogEvent("page_event", TelemetryEvent.Priority.LOW) {

    @Suppress("LongParameterList")
    fun pageView(
        pageName: String,
        showId: String?,
        collectionId: String?,
        contentId: String?,
        layoutType: String?,
        campaignId: String?,
        siteSectionL2: String?,
        siteSectionL3: String?,
        siteSectionL4: String?,
        screenOrientation: ScreenOrientation,
        searchKeywords: String?,
        multitasking: Boolean,
        impressionList: List<String>? = null
    ) {
        // Every call starts a new property set, so values from one page view never carry into the
        // next. Nullable ids are passed to put as given, and what happens to a null is left to
        // EventProperties.
        val properties: EventProperties = EventProperties().apply {
            put("event_type", "page_view")
            put("page_name", pageName)
            put("show_id", showId)
            put("collection_id", collectionId)
            put("content_id", contentId)
            put("layout_type", layoutType)
            put("campaign_id", campaignId)
            put("site_section_level2", siteSectionL2)
            put("site_section_level3", siteSectionL3)
            put("site_section_level4", siteSectionL4)
            // The enum's lowercase value is logged, not its name, so PORTRAIT is sent as
            // "portrait".
            put("screen_orientation", screenOrientation.value)
            put("search_keywords", searchKeywords)
            // Booleans are converted with toInteger rather than logged as true or false.
            put("multitasking", multitasking.toInteger())
            put("impression_list", impressionList)
        }

        track(properties)
    }

    fun pageExit(
        pageName: String,
        showId: String?,
        collectionId: String?,
        layoutType: String?,
        campaignId: String?,
        siteSectionL2: String,
        siteSectionL3: String,
        siteSectionL4: String,
        screenOrientation: ScreenOrientation,
        multitasking: Boolean
    ) {
        // Same page context as a page view, minus content_id, search_keywords and impression_list.
        // Here the site section levels are non-null, unlike in pageView.
        val properties: EventProperties = EventProperties().apply {
            put("event_type", "page_exit")
            put("page_name", pageName)
            put("show_id", showId)
            put("collection_id", collectionId)
            put("layout_type", layoutType)
            put("campaign_id", campaignId)
            put("site_section_level2", siteSectionL2)
            put("site_section_level3", siteSectionL3)
            put("site_section_level4", siteSectionL4)
            put("screen_orientation", screenOrientation.value)
            put("multitasking", multitasking.toInteger())
        }

        track(properties)
    }

    @Suppress("LongParameterList")
    fun click(
        pageName: String,
        showId: String?,
        collectionId: String?,
        campaignId: String?,
        siteSectionL2: String,
        siteSectionL3: String,
        siteSectionL4: String,
        searchKeywords: String?,
        multitasking: Boolean,
        click: PageEvent.Click
    ) {
        // Clicks drop content_id, layout_type and screen_orientation from the page context and add
        // the click details instead.
        val properties: EventProperties = EventProperties().apply {
            put("event_type", "click")
            put("page_name", pageName)
            put("show_id", showId)
            put("collection_id", collectionId)
            put("campaign_id", campaignId)
            put("site_section_level2", siteSectionL2)
            put("site_section_level3", siteSectionL3)
            put("site_section_level4", siteSectionL4)
            put("search_keywords", searchKeywords)
            put("multitasking", multitasking.toInteger())
            // The click's fields go in as one nested map under "click" rather than as top-level
            // keys.
            put("click", click.map())
        }

        track(properties)
    }

    fun favoriteAdd(
        pageName: String,
        showId: String?,
        collectionId: String?,
        campaignId: String?,
        siteSectionL2: String,
        siteSectionL3: String,
        siteSectionL4: String,
        multitasking: Boolean
    ) {
        // favoriteAdd and favoriteRemove log the same eight fields and differ only in the
        // event_type string.
        val properties: EventProperties = EventProperties().apply {
            put("event_type", "favorite_add")
            put("page_name", pageName)
            put("show_id", showId)
            put("collection_id", collectionId)
            put("campaign_id", campaignId)
            put("site_section_level2", siteSectionL2)
            put("site_section_level3", siteSectionL3)
            put("site_section_level4", siteSectionL4)
            put("multitasking", multitasking.toInteger())
        }

        track(properties)
    }

    fun favoriteRemove(
        pageName: String,
        showId: String?,
        collectionId: String?,
        campaignId: String?,
        siteSectionL2: String,
        siteSectionL3: String,
        siteSectionL4: String,
        multitasking: Boolean
    ) {
        val properties: EventProperties = EventProperties().apply {
            put("event_type", "favorite_remove")
            put("page_name", pageName)
            put("show_id", showId)
            put("collection_id", collectionId)
            put("campaign_id", campaignId)
            put("site_section_level2", siteSectionL2)
            put("site_section_level3", siteSectionL3)
            put("site_section_level4", siteSectionL4)
            put("multitasking", multitasking.toInteger())
        }

        track(properties)
    }

    /**
     * Every field defaults to null, so a caller sets only what it knows about a click, for example
     * Click(title = "Home", itemPosition = 3).
     */
    data class Click(
        val uri: String? = null,
        val elementType: ElementType? = null,
        val contentType: String? = null,
        val contentId: String? = null,
        val imageId: String? = null,
        val isLocked: Boolean? = null,
        val title: String? = null,
        val itemPosition: Int? = null,
        val destination: String? = null,
        val positionX: Int? = null,
        val positionY: Int? = null
    ) {
        /**
         * Always returns all eleven keys, with null for any field left unset, in the order listed.
         * positionX and positionY are renamed to click_position_x and click_position_y, and
         * elementType is logged by its lowercase value or as null.
         */
        fun map(): Map<String, Any?> {
            return mapOf(
                "uri" to uri,
                "element_type" to elementType?.value,
                "content_type" to contentType,
                "content_id" to contentId,
                "image_id" to imageId,
                "is_locked" to isLocked,
                "title" to title,
                "item_position" to itemPosition,
                "destination" to destination,
                "click_position_x" to positionX,
                "click_position_y" to positionY
            )
        }

        /**
         * Clicked element kinds, each logged by its lowercase value, so SLIDE is sent as "slide".
         */
        enum class ElementType(val value: String) {
            TILE(value = "tile"),
            SLIDE(value = "slide"),
            MODAL(value = "modal")
        }
    }

    /**
     * Only the value string reaches the log, so renaming a constant does not change what is sent.
     */
    enum class ScreenOrientation(val value: String) {
        PORTRAIT(value = "portrait"),
        LANDSCAPE(value = "landscape")
    }
}
