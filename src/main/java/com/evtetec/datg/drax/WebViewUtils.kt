/*
 * Runs JavaScript in a WebView on the main thread, either with a plain callback or as a Maybe that
 * completes empty when the script yields null. It also enables JavaScript and turns on web
 * contents debugging only when the app is debuggable.
 */
@file:JvmName("WebViewUtils")

package com.evtetec.datg.drax

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import io.reactivex.Maybe

private fun runOnUi(work: () -> Unit) {
    val mainLooper = Looper.getMainLooper()
    // Runs the work inline when already on the main thread; otherwise it posts the work to the
    // main looper to run later.
    if (mainLooper.getThread() == Thread.currentThread()) {
        work()
    } else {
        Handler(Looper.getMainLooper()).post(work)
    }
}


fun WebView.executeJavascript(script: String, resultCallback: ValueCallback<String>? = null) {

    runOnUi {
        evaluateJavascript(script, resultCallback)
    }
}

fun WebView.executeJavascriptMaybe(script: String): Maybe<String> {

    // Nothing runs until the Maybe is subscribed, and each subscription evaluates the script
    // again.
    return Maybe.create { emitter ->
        // A script without a result is reported as the string "null"
        executeJavascript(script, ValueCallback { result ->
            if (result != "null") emitter.onSuccess(result) else emitter.onComplete()
        })
    }
}

fun WebView.configureJavascript() {

    settings.run {
        javaScriptEnabled = true
        mediaPlaybackRequiresUserGesture = false
    }
    WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
}
