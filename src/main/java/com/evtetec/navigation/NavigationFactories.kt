/*
 * Factories that map a content type and id to a Uri, or null when none fits, and map arguments to
 * a Fragment.
 */
package com.evtetec.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import com.evtetec.model.core.Identifiable
import kotlin.reflect.KClass

interface ContentUriFactory {
    fun uri(type: KClass<out Identifiable>, id: String): Uri?
}

interface FeatureFragmentFactory<T : FragmentArguments> {
    fun create(arguments: T): Fragment
}
