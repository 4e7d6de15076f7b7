/*
 * Dagger module that exposes the activity's SavedStateRegistry and its support FragmentManager.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides

@Module
class AppCompatActivityExtensionModule {
    @Provides
    fun provideSavedStateRegistry(activity: AppCompatActivity) = activity.savedStateRegistry

    /**
     * Takes a FragmentActivity, so the graph must also bind the activity under that type.
     */
    @Provides
    fun provideSupportFragmentManager(activity: FragmentActivity) = activity.supportFragmentManager
}
