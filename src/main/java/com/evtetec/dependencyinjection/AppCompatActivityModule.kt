/*
 * Exposes the bound activity T under its broader framework types and supplies its Application, so
 * consumers need not know the concrete activity.
 */
package com.evtetec.dependencyinjection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides

/**
 * Module that provides common dependencies for subclasses of [AppCompatActivity]
 */
@Module(includes = [ApplicationHelperModule::class, AppCompatActivityExtensionModule::class])
abstract class AppCompatActivityModule<T : AppCompatActivity> {

    @Provides
    fun provideFragmentActivity(activity: T): FragmentActivity = activity

    /**
     * Unscoped, so each request reads the application from the activity again.
     */
    @Provides
    fun provideApplication(activity: T): Application = activity.application

    @Provides
    fun provideAppCompatActivity(activity: T): AppCompatActivity = activity
}
