/*
 * Dagger bindings that expose a concrete activity T as both Activity and AppCompatActivity.
 */
package com.evtetec.dependencyinjection

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import dagger.Binds

interface TypedAppCompatActivityBindingModule<T : AppCompatActivity> {
    @Binds
    fun bindActivity(activity: T): Activity

    @Binds
    fun bindAppCompatActivity(activity: T): AppCompatActivity
}
