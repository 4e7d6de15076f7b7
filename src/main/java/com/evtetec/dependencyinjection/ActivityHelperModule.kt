/*
 * Dagger module that builds helpers tied to one activity. The dialog helper takes the
 * AppCompatActivity together with the activity and string helpers, while the play-services and
 * themed colour and drawable helpers need only the Activity. No provider carries a scope
 * annotation, so each injection gets a new instance.
 */
package com.evtetec.dependencyinjection

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.PlayServicesHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.helper.app.ThemedDrawableHelper
import dagger.Module
import dagger.Provides

@Module
class ActivityHelperModule {
    /**
     * Needs AppCompatActivity and not just Activity, so the graph must bind both types, as
     * TypedAppCompatActivityBindingModule does.
     */
    @Provides
    fun provideDialogHelper(activity: AppCompatActivity, activityHelper: ActivityHelper, stringHelper: StringHelper) =
        DialogHelper(activity, activityHelper, stringHelper)

    @Provides
    fun providerPlayServicesHelper(activity: Activity) = PlayServicesHelper(activity)

    @Provides
    fun providerThemedColorHelper(activity: Activity) = ThemedColorHelper(activity)

    @Provides
    fun providerThemedDrawableHelper(activity: Activity) = ThemedDrawableHelper(activity)
}
