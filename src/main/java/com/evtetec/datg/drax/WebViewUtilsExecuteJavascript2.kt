/*
 * A callable that runs its script in the given WebView by loading a javascript: URL.
 */
package com.evtetec.datg.drax

import android.webkit.WebView

private class WebViewUtilsExecuteJavascript2(private val view: WebView, private val script: String) : () -> Unit {

    override fun invoke() {
        view.loadUrl("javascript:" + script)
    }
}
