/*
 * Dagger module that creates application-wide helpers. Each one is built from the Application,
 * except SnackBarHelper, which is built from the StringHelper. None is scoped, so every injection
 * gets a new instance.
 */
package com.evtetec.dependencyinjection

import android.app.Application
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.ColorHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.helper.app.FontHelper
import com.evtetec.helper.app.IntegerHelper
import com.evtetec.helper.app.LayoutHelper
import com.evtetec.helper.app.NotificationHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import dagger.Module
import dagger.Provides

@Module
class ApplicationHelperModule {
    /**
     * These helpers take the Application rather than an Activity, so none of them holds a
     * reference to a single screen.
     */
    @Provides
    fun provideIntegerHelper(application: Application) = IntegerHelper(application)

    @Provides
    fun provideLayoutHelper(application: Application) = LayoutHelper(application)

    @Provides
    fun providerAssetHelper(application: Application) = AssetHelper(application)

    @Provides
    fun providerColorHelper(application: Application) = ColorHelper(application)

    @Provides
    fun providerDrawableHelper(application: Application) = DrawableHelper(application)

    @Provides
    fun providerFontHelper(application: Application) = FontHelper(application)

    @Provides
    fun providerNotificationHelper(application: Application) = NotificationHelper(application)

    @Provides
    fun providerStringHelper(application: Application) = StringHelper(application)

    /**
     * Returns a SnackBarHelper that gets its StringHelper from providerStringHelper, so each one
     * receives a fresh StringHelper.
     */
    @Provides
    fun providerToastHelper(stringHelper: StringHelper) = SnackBarHelper(stringHelper)
}
