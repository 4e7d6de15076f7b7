/*
 * Converts a received broadcast into a SUCCESS ShareInteractionEvent and sends it through courier.
 * onReceive reads Intent.EXTRA_CHOSEN_COMPONENT from the extras, and processComponent turns it
 * into a method label. createShareEvent copies content_type, content_title and content_id from the
 * same extras. To find a label, the package is cut out of the component string and matched against
 * installed packages.
 */
package com.evtetec.helper.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.courier.Courier

class ShareReceiver(val courier: Courier) : BroadcastReceiver(){

    override fun onReceive(context: Context, intent: Intent?) {
        // The chosen component arrives as a ComponentName, so read it as its string form
        val chosenComponentName = intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT)?.toString()
        // A null intent or missing extras still sends an event, with method "unknown" and empty
        // strings for the other fields.
        courier.send(createShareEvent(intent?.extras, processComponent(context, chosenComponentName)))
    }

    private fun createShareEvent(extrasBundle: Bundle?, componentName: String?) : ShareInteractionEvent {
        // Missing extras become empty strings, contentId included, instead of the null default in
        // ShareInteractionEvent.
        return ShareInteractionEvent(
            detail = ShareDetail.SUCCESS,
            contentType = extrasBundle?.getString("content_type") ?: "",
            title = extrasBundle?.getString("content_title") ?: "",
            method = componentName,
            contentId = extrasBundle?.getString("content_id") ?: ""
        )
    }

    private fun processComponent(context: Context, componentName: String?): String {
        if(componentName.isNullOrBlank()) return "unknown"
        // Checks are case-insensitive and run in order, so a component containing both words maps
        // to "copy link".
        return when{
            componentName.contains("clipboard", ignoreCase = true) -> "copy link"
            componentName.contains("messaging", ignoreCase = true) -> "sms"
            else -> extractAppNameFromComponent(context, componentName)
        }
    }

    // The component string has the form "ComponentInfo{package/class}"; the package sits between "{" and "/"
    private fun extractAppNameFromComponent(context: Context, chosenComponentName: String): String{
        val endIndex = chosenComponentName.indexOf("/")
        val startIndex = chosenComponentName.indexOf("{")
        // For "ComponentInfo{com.example/com.example.Main}", "{" is at 13 and "/" at 25, giving
        // "com.example". A missing "{" or a "/" before it gives "unknown".
        return if(startIndex > -1 && endIndex > startIndex)
            appNameWithPackage(context, chosenComponentName.subSequence(startIndex.inc(), endIndex).toString())
        else "unknown"
    }

    private fun appNameWithPackage(context: Context?, packageName: String): String {
        // With no context, the package name is returned unchanged and no lookup is made.
        if (context == null) return packageName
        val packages = context.packageManager?.getInstalledPackages(0)
        // Matches the exact package name. With no
        // match, the raw package name is returned.
        return packages?.find {
            it.packageName == packageName
        }?.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: packageName
    }
}
