package com.evtetec.navigation.review

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.android.play.core.tasks.Task

class GooglePlayNavigator(
        private val reviewManager: ReviewManager,
        private val url: String) {

    /**
     * Open Google Play Store from Deep Link
     */
    fun openPlayStore(activity: Activity) {
        if (url.isNotBlank() && url.startsWith("market://")) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Open the review flow via Google Play in-app review API.
     */
    fun openInAppReview(activity: Activity,  onCompletionListener: () -> Unit, onErrorListener: (error: String) -> Unit) {
        val request = reviewManager.requestReviewFlow()
        // The listener runs once, after the request finishes, whether it succeeded or failed.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The result is read only after isSuccessful is true.
                val reviewInfo = request.getResult()
                launchReviewFlowActivity(activity, reviewInfo, onCompletionListener, onErrorListener)
            } else {
                onErrorListener("Flow request failed: ${request.exception}")
            }
        }
    }

    private fun launchReviewFlowActivity(activity: Activity, reviewInfo: ReviewInfo, onCompletionListener: () -> Unit, onErrorListener: (error: String) -> Unit) {
        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
        flow.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The flow has finished. The API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown. Thus, no
                // matter the result, continue your app flow.
                if (reviewManager is FakeReviewManager) {
                    // The toast is shown only with FakeReviewManager, since the real flow gives no
                    // visible sign of success.
                    Toast.makeText(activity, "Successful request for in-app review", Toast.LENGTH_SHORT).show()
                }
                onCompletionListener.invoke()
            } else {
                // There was some problem, report it to the error listener.
                onErrorListener("Launch activity request failed: ${task.exception}")
            }
        }
    }
}
