/*
 * Maps each URI scheme string to the image source EspnIconView loads for it.
 */
package com.evtetec.ui.widgets.iconfont

enum class ImageResourceSchema(val type: String) {
    ICON_FONT("iconfont"),
    LOCAL_RESOURCE("imagenamed"),
    RESOURCE_ID("resource-id"),
    HTTP("http"),
    HTTPS("https")
}
