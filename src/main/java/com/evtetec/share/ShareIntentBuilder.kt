/*
 * Builds ACTION_SEND share intents and wraps them in system chooser intents. createIntent
 * assembles the payload. createChooserIntent wraps it directly. chooserIntentForBroadCast also
 * attaches an IntentSender from createPendingIntent, so the broadcast with the content id, type
 * and title goes out when the user picks a target.
 */
package com.evtetec.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

private const val MIME_TEXT = "text/plain"
private const val MIME_IMAGE = "image/*"
private const val SHARE_CONTENT_ID = "content_id"
private const val SHARE_CONTENT_TYPE = "content_type"
private const val SHARE_CONTENT_TITLE = "content_title"
private const val EXTRA_CHOSEN_COMPONENT_INTENT_SENDER = "android.intent.extra.CHOSEN_COMPONENT_INTENT_SENDER"

fun createChooserIntent(chooserTitle: String? = null, subject: String? = null, text: String? = null, imageUri: Uri? = null): Intent {
    return Intent.createChooser(createIntent(subject, text, imageUri), chooserTitle)
}

fun chooserIntentForBroadCast(context: Context, packageAction: String, contentId: String, contentType: String, chooserTitle: String? = null,
                              subject: String? = null, text: String? = null, imageUri: Uri? = null): Intent {
    val shareIntent = createIntent(subject, text, imageUri)
    val receiverIntent = Intent(packageAction)
    receiverIntent.apply {
        putExtra(SHARE_CONTENT_ID, contentId)
        putExtra(SHARE_CONTENT_TYPE, contentType)
        // The subject doubles as the content title and may be null.
        putExtra(SHARE_CONTENT_TITLE, subject)
    }
    val pendingIntent = createPendingIntent(context, receiverIntent)
    return Intent.createChooser(shareIntent, chooserTitle, pendingIntent.intentSender)
}

fun createPendingIntent(context: Context, receiverIntent: Intent): PendingIntent {
    // With request code 0 and FLAG_UPDATE_CURRENT, receiver intents with the same action share one
    // PendingIntent, and the latest call replaces its extras.
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    return PendingIntent.getBroadcast(context, 0, receiverIntent, flags)
}

fun createIntent(subject: String? = null, text: String? = null, imageUri: Uri? = null): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = MIME_TEXT
    subject?.let {
        // Null or blank subject and text are left out rather than sent as empty extras.
        if (it.isNotBlank()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, it)
        }
    }
    text?.let {
        if (it.isNotBlank()) {
            intent.putExtra(Intent.EXTRA_TEXT, it)
        }
    }
    imageUri?.let {
        intent.type = MIME_IMAGE
        intent.putExtra(Intent.EXTRA_STREAM, it)
        // Lets the chosen target read the stream URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    return intent
}
