/*
 * Contract for starting app widget updates for a provider class when they are needed, and for
 * stopping them.
 */
package com.evtetec.ui.widgets.widget.update

import android.appwidget.AppWidgetProvider
import android.content.Context

interface WidgetUpdateScheduler {
    fun startIfNeeded(context: Context, widgetProviderClass: Class<out AppWidgetProvider>)
    fun stop(context: Context)
}
