/*
 * Dagger modules that supply toolbar helpers. An MVI toolbar activity gets a MenuHelper and an
 * ActivityToolbarHelper, and an MVI toolbar fragment gets a FragmentToolbarHelper typed as
 * ToolbarHelper. A generic module binds a concrete fragment type to MviToolbarFragment<*> so the
 * fragment provider can be resolved.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.MviToolbarFragment
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.FragmentToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import dagger.Module
import dagger.Provides

@Module
class MviToolbarActivityExtensionModule {
    @Provides
    fun provideMenuHelper(activity: MviToolbarActivity<*>) = MenuHelper(activity)

    /**
     * Declared as ActivityToolbarHelper and not ToolbarHelper, so the activity and fragment
     * modules bind different types.
     */
    @Provides
    fun provideToolbarHelper(activity: MviToolbarActivity<*>) = ActivityToolbarHelper(activity)
}

@Module
class MviToolbarFragmentExtensionModule {
    @Provides
    fun provideToolbarHelper(fragment: MviToolbarFragment<*>, activity: AppCompatActivity): ToolbarHelper =
        FragmentToolbarHelper(fragment, activity)
}

@Module
abstract class AndroidMviToolbarFragmentModule<T : MviToolbarFragment<*>> {
    /**
     * Lets the fragment-side provider above receive the concrete fragment T through its
     * star-projected type.
     */
    @Provides
    fun provideMviToolbarFragment(fragment: T): MviToolbarFragment<*> = fragment
}
