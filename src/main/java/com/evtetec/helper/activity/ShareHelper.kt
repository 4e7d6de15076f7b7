/*
 * Builds and launches Android share intents for a Share through activityHelper, reporting share
 * events to courier. Both startShare overloads drop a share that has neither text nor a link, then
 * open a chooser whose body comes from formatText, which joins the non-blank parts line by line
 * through safeAppend. The overload taking contentId and contentType first sends an ATTEMPT
 * ShareInteractionEvent and builds its chooser with chooserIntentForBroadCast, using an action
 * string made from this app's package name. The SMS, email, link-view and messenger methods each
 * build a narrower intent, send ShareEvent and only then start the intent.
 */
package com.evtetec.helper.activity

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.evtetec.common.R
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.share.Share
import com.evtetec.share.chooserIntentForBroadCast
import com.evtetec.share.createChooserIntent
import com.solrotix.model.toolbar.ShareApplicationData

class ShareHelper(
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringHelper,
    private val shareApplicationData: ShareApplicationData,
    private val courier: Courier
) {

    /**
     * Start ShareSheet Intent
     */

    fun startShare(share: Share) {

        // A share with neither text nor a link is dropped without sending any event or starting
        // any intent.
        if(!isValid(share)){
            return
        }

        val chooserIntent = createChooserIntent(
            shareApplicationData.appOrigin,
            share.subject,
            formatText(shareApplicationData, share.text, share.linkUrl),
            share.imageUri
        )
        activityHelper.startIntent(chooserIntent)
    }

    fun startShare(share: Share, contentId: String, contentType: String) {

        if(!isValid(share)){
            return
        }

        // A null subject becomes an empty title, and contentId is not passed here, so this event's
        // contentId stays null.
        courier.send(ShareInteractionEvent(ShareDetail.ATTEMPT, contentType, share.subject ?: ""))

        // The action is scoped to this app's package, so package "com.example" gives
        // "com.example.SEND_ACTION".
        val action = "${activityHelper.context().packageName}.SEND_ACTION"
        val chooserIntent = chooserIntentForBroadCast(
            activityHelper.context().applicationContext,
            action,
            contentId,
            contentType,
            shareApplicationData.appOrigin,
            share.subject, formatText(shareApplicationData, share.text, share.linkUrl), share.imageUri
        )

        activityHelper.startIntent(chooserIntent)
    }

    private fun isValid(share: Share): Boolean {
        // Subject and image are not checked, so a share carrying only an image counts as invalid.
        return (!share.text.isNullOrBlank() || !share.linkUrl.isNullOrBlank())
    }

    /**
     * Builds the body text: message, link, app origin and app url, each non-blank part on its own line.
     */
    private fun formatText(shareApplicationData: ShareApplicationData, message: String?, linkUri: String?): String {
        val formattedText = StringBuilder()

        // Example trace: message null, link "L", appOrigin "O" and a blank appUrl give "L\nO". The
        // message is skipped, "L" goes in without a newline because the builder is empty, "O" gets
        // a leading newline, and the blank URL is skipped.
        formattedText.safeAppend(message, false)
            .safeAppend(linkUri)
            .safeAppend(shareApplicationData.appOrigin)
            .safeAppend(shareApplicationData.appUrl)

        return formattedText.toString()
    }

    private fun StringBuilder.safeAppend(text: String?, newLine: Boolean = true): StringBuilder {
        // Null and blank parts are skipped entirely, so no empty lines appear, and a newline is
        // added only when the builder already has content.
        text?.takeIf { !it.isBlank() }?.let {
            if(newLine && this.isNotEmpty())
                append("\n")
            append(it)
        }
        return this
    }


    /**
     * Start SMS Intent
     */

    fun startSmsShare(share: Share) {
        // Only share.text goes into the message; the link and subject are not added.
        val smsPackageName = activityHelper.defaultSmsPackageName

        val smsIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, share.text)
            setPackage(smsPackageName)
        }
        // The event is sent before the intent starts, so it is recorded even if starting the
        // intent fails.
        courier.send(ShareEvent)
        activityHelper.startIntent(smsIntent)
    }

    /**
     * Start Email Intent
     */

    fun startEmailShare(share: Share) {
        // ACTION_SENDTO with a bare mailto: URI restricts matching to email handlers, and the
        // empty recipient array leaves the address for the user to fill in.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtras(bundleOf(
                Intent.EXTRA_EMAIL to emptyArray<String>(),
                Intent.EXTRA_SUBJECT to share.subject,
                Intent.EXTRA_TEXT to share.text
            ))
        }

        courier.send(ShareEvent)
        activityHelper.startIntent(
            Intent.createChooser(
                emailIntent,
                stringHelper.retrieve(R.string.email_share_dialog_chooser_title)
            )
        )
    }

    /**
     * Start Twitter Intent
     */

    fun startTwitterShare(share: Share) {
        // Only the link is used here, opened for viewing, and the share's text and subject are
        // ignored.
        val twitterIntent = Intent(Intent.ACTION_VIEW, Uri.parse(share.linkUrl))

        courier.send(ShareEvent)
        activityHelper.startIntent(
            Intent.createChooser(
                twitterIntent,
                stringHelper.retrieve(R.string.twitter_share_dialog_chooser_title)
            )
        )
    }

    /**
     * Start Facebook messaging Intent
     */
    fun startFacebookShare(share: Share) {
        val messengerPackageName = "com.facebook.orca"

        // When the package is installed, the link is sent straight to it as plain text; otherwise
        // a fixed web address is opened with ACTION_VIEW instead.
        val intent = if(activityHelper.appInstalled(messengerPackageName)) {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, share.linkUrl)
                setPackage(messengerPackageName)
            }
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/"))
        }

        courier.send(ShareEvent)
        activityHelper.startIntent(intent)
    }

}
