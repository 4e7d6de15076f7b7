/*
 * Start-type choices, each carrying the lowercase text label stored in its type property.
 */
package com.evtetec.dtci.cuento.telx.media

enum class StartTypes(val type: String) {
    MANUAL("manual"),
    AUTOSTART("autostart"),
    ENDCARD_CONTINUOUS("endcard continuous"),
    LIVE_SHOW_BOUNDARY("live show boundary"),
    MANUAL_ENDCARD("manual endcard"),
    ERROR_RESTART("error restart")

}
