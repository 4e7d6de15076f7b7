/*
 * Holds a required url together with its WebViewType.
 */
package com.evtetec.model.core

data class WebView(val url: String, val type: WebViewType)
