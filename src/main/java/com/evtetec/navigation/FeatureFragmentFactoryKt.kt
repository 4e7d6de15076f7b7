/*
 * Lets a FeatureFragmentFactory be called like a function, so factory(args) runs create(args).
 */
@file:JvmName("FeatureFragmentFactoryKt")

package com.evtetec.navigation

import androidx.fragment.app.Fragment

operator fun <T : FragmentArguments> FeatureFragmentFactory<T>.invoke(arguments: T): Fragment = create(arguments)
