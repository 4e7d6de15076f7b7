/*
 * Opens the app named by ESPN_PACKAGE when appInstalled reports it present, otherwise sends the
 * user to its store listing. Both paths launch through ActivityHelper.startIntent, which does
 * nothing while the activity is finishing.
 */
package com.evtetec.helper.activity

import android.content.Intent
import android.net.Uri

class IntentHelper(private val activityHelper: ActivityHelper) {

    fun launchEspnApp(espnAppIntent: Intent) {
        if (activityHelper.appInstalled(ESPN_PACKAGE)) {
            activityHelper.startIntent(espnAppIntent)
        } else {
            activityHelper.startIntent(espnAppPlayStoreIntent())
        }
    }

    fun espnAppPlayStoreIntent(): Intent {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Uses a market: URI when PLAY_STORE_PACKAGE is installed, otherwise an https store page;
        // the intent is created with FLAG_ACTIVITY_NEW_TASK either way.
        return when (activityHelper.appInstalled(PLAY_STORE_PACKAGE)) {
            true -> intent.setData(Uri.parse("market://details?id=$ESPN_PACKAGE"))
            else -> intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=$ESPN_PACKAGE"))
        }
    }

    companion object {
        private const val ESPN_PACKAGE = "com.solrotix.score_center"
        private const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
}
