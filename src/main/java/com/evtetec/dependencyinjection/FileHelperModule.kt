/*
 * Dagger module that gives a new FileHelper, built from the Application, on every injection.
 */
package com.evtetec.dependencyinjection

import android.app.Application
import com.evtetec.helper.app.FileHelper
import dagger.Module
import dagger.Provides

@Module
class FileHelperModule {
    @Provides
    fun provideFileHelper(application: Application) = FileHelper(application)
}
