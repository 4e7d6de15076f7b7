/*
 * Shared string keys and labels for auth, provider and access type, module names, analytics names
 * for modals, dialogs and login or reset events, content product types and a location, plus a
 * float for the unavailable state.
 */
package com.valroto.foxfast.universal.injection.required

/**
 * These are const vals, so Kotlin callers inline each value at compile time and must be rebuilt
 * when it changes.
 */
const val KEY_AUTH_LEVEL = "auth level"

/**
 * Lower camel case keys, unlike the space-separated labels that follow.
 */
const val PROVIDER_ID = "providerId"
const val ACCESS_TYPE = "accessType"

/**MODULE NAME CONSTANTS**/
const val WEB_VIEW = "Web View"
const val USER_STATE = "User State"
const val NAV_BAR_ACTIVITY ="Nav Bar Activity"
const val ORIG_DEMO_APP = "Original Demo App"
const val CONTENT_SELECTION = "Content Selection"
const val ADVANCED_SETTINGS = "Advanced Settings"
const val TEST_PREVIEW_PAGE = "Test Preview Page"


/************** ANALYTIC CONSTANTS *************/

//MODAL NAMES
const val START_PLAYBACK = "Start Playback"
const val SETTINGS_MODAL = "Settings Modal"
const val MVPD_PICKER = "MVPD Picker"
const val RESET_FRAGMENT = "Reset Fragment"
const val SETTINGS_FRAGMENT = "Settings Fragment"


//DIALOG NAMES
const val CANCEL_SETTINGS_DIALOG = "Cancel Settings Dialog"
const val CANCEL_RESET_DIALOG = "Cancel Reset Dialog"
const val CLOSE_COMPLETE_DIALOG = "Close Playback Complete Dialog"


//OTHER
const val ONE_ID_LOGIN = "OneID Login"
const val ONE_ID_LOGOUT = "OneID Logout"
const val LOGIN_FAILURE = "Login Failure"
const val LOGOUT_FAILURE = "Logout Failure"

const val RESET_TEST = "Reset Test"
const val RESET_TEST_ALERT = "Reset Test Alert"
const val MVPD_LOGOUT = "MVPD Logout"

//Content Types (Product)
const val LIVE = "Live"
const val VOD = "VOD"
const val SFV = "SFV"
const val PRODUCT_ESPN = "ESPN Watch"

//Content Location
const val NETHERLANDS = "Netherlands"

//Unavailable state
const val FADED_VAL = 0.3f
