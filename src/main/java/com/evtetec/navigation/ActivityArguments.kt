/*
 * Defines the closed set of argument bundles used to describe which activity to open and with what
 * parameters. Each subtype stands for one destination: singleton objects cover screens that need
 * no data, and data classes carry ids, URLs, URIs and flags. Share and Paywall also implement
 * ActivityForResult and so expose a requestCode, while most other fields have defaults so callers
 * pass only what differs.
 */
package com.evtetec.navigation

import android.net.Uri

/**
 * Being sealed, a when over ActivityArguments that names every subtype is exhaustive, so adding a
 * subtype forces every such when to be updated.
 */
sealed class ActivityArguments {

    data class Home(val startLocation: String? = null) : ActivityArguments()
    object EntitySelection : ActivityArguments()
    object Search : ActivityArguments()

    /**
     * onError takes part in data-class equality, and lambdas compare by identity, so two Identity
     * values with the same screen but separate lambda instances are not equal.
     */
    data class Identity(val screen: Screen, val onError: () -> Unit = {}) : ActivityArguments() {
        enum class Screen {
            LOGIN,
            REGISTRATION,
            PROFILE_UPDATE
        }
    }

    /**
     * Worked example: Share("text", null) reports requestCode -1, while Share("text", null, 7)
     * reports 7.
     */
    data class Share(val shareContent: String, val title: String?, val shareRequestCode: Int? = null) : ActivityArguments(), ActivityForResult {
        // Falls back to -1 when no request code was given
        override val requestCode: Int
            get() = shareRequestCode ?: -1
    }
    data class Download(val id: String, val entity: String, val action: String) : ActivityArguments()

    data class BrandedDeepLinking(val deepLink: Uri) : ActivityArguments()
    data class SeeAll(val url: String) : ActivityArguments()
    data class Entity(val id: String, val isTopic: Boolean = true) : ActivityArguments()
    data class DeepLink(val deepLink: Uri) : ActivityArguments()
    data class Browser(val url: String) : ActivityArguments()
    /**
     * Every field has a default, so Paywall() is a GENERIC paywall with origin DEFAULT and
     * requestCode 1; requestCode here satisfies ActivityForResult directly rather than being
     * derived.
     */
    data class Paywall(
            val type: Type = Type.GENERIC,
            val id: String? = null,
            override val requestCode: Int = 1,
            val origin: Origin = Origin.DEFAULT,
            val meterRemaining: Int? = null,
            val subscriberExclusive: Boolean? = null,
            val launchAsNewTask: Boolean = false,
            val customData: Map<String, String>? = null
    ) : ActivityArguments(), ActivityForResult {

        enum class Type {
            ARTICLE,
            MAGAZINE,
            GALLERY,
            VIDEO,
            INTERACTIVE,
            GENERIC,
            ONBOARDING,
            BRANDED_ONBOARDING,
            REBOARDING,
            SETTINGS,
            LIBRARY,
            LINK_PRINT_SUBSCRIPTION
        }

        enum class Origin {
            DEFAULT,
            METER,
            SETTINGS
        }
    }

    data class Subscription(val local: Boolean = false) : ActivityArguments()

    /**
     * requestCode is required here, but PaywallGateway does not implement ActivityForResult, so it
     * cannot be handled through that interface the way Paywall can.
     */
    data class PaywallGateway(
            val requestCode: Int,
            val deepLink: Uri? = null,
            val launchAsNewTask: Boolean = false
    ) : ActivityArguments()

    /**
     * By default sharing is on and identity-token handling is off, with the token key, formatter
     * and title override all left null.
     */
    data class ExternalWebView(val url: String, val enableShare: Boolean = true, val enableIdentityToken: Boolean = false, val identityTokenKey: String? = null, val tokenFormatter: String? = null, val overrideTitle: String? = null) : ActivityArguments()
    data class ReadingListEntity(val id: String) : ActivityArguments()
    data class CreatorEntity(val id: String) : ActivityArguments()
    object ApplicationReview : ActivityArguments()
    data class FullScreenVideoPlayer(val id: String) : ActivityArguments()
    data class MagazineDetails(val id: String) : ActivityArguments()
    data class SeriesEntity(val id: String) : ActivityArguments()
    data class CharacterEntity(val id: String) : ActivityArguments()
    data class IssueEntity(val id: String) : ActivityArguments()
    data class ArticleViewer(val id: String) : ActivityArguments()
    object IssueArchive : ActivityArguments()
    object Settings : ActivityArguments()
    data class SoftwareLicense(val activityTitle: String? = null) : ActivityArguments()
    /**
     * With only an id, the gallery starts at position 0, shows more than one photo and keeps
     * recirculation enabled.
     */
    data class PhotoGalleryViewer(
        val id: String,
        val singlePhoto: Boolean = false,
        val initialPosition: Int = 0,
        val enableRecirculation: Boolean = true
    ) : ActivityArguments()

    data class IssueViewer(val id: String) : ActivityArguments()
}
