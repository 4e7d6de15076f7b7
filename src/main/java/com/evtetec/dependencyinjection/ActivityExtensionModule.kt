/*
 * Dagger module that exposes the activity's launching Intent and the extras it carries.
 */
package com.evtetec.dependencyinjection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ActivityExtensionModule {
    @Provides
    fun provideIntent(activity: Activity): Intent = activity.intent

    /**
     * Falls back to Bundle.EMPTY when the intent has no extras, so an injected Bundle is never
     * null.
     */
    @Provides
    fun provideIntentExtras(intent: Intent): Bundle = intent.extras ?: Bundle.EMPTY
}
