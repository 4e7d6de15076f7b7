/*
 * Dagger module that builds an IntentHelper on top of the injected ActivityHelper.
 */
package com.evtetec.dependencyinjection

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.IntentHelper
import dagger.Module
import dagger.Provides

@Module
class IntentHelperModule {
    @Provides
    fun providerIntentHelper(activityHelper: ActivityHelper) = IntentHelper(activityHelper)
}
