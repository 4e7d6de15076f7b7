/*
 * Declares no bindings itself; it inherits everything from TypedAppCompatActivityBindingModule
 * specialised to VideoPlayerFragmentActivity.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dependencyinjection.TypedAppCompatActivityBindingModule
import dagger.Module

@Module
interface VideoPlayerFragmentActivityBindings : TypedAppCompatActivityBindingModule<VideoPlayerFragmentActivity>
