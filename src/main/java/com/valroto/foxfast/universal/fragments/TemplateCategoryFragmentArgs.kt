/*
 * Carries the single categoryName navigation argument, defaulting to "homepage". It converts that
 * argument to and from a Bundle or a SavedStateHandle under the same key. Both readers apply the
 * same rule: a missing key yields the default, while a key present with a null value is rejected.
 */
package com.valroto.foxfast.universal.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * With no argument given, categoryName is "homepage". For example, fromBundle(Bundle()) equals
 * TemplateCategoryFragmentArgs("homepage").
 */
data class TemplateCategoryFragmentArgs(
  public val categoryName: String = "homepage"
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("categoryName", this.categoryName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("categoryName", this.categoryName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TemplateCategoryFragmentArgs {
      // The bundle is given this class's loader before it is read, so that values it unparcels can
      // be resolved.
      bundle.classLoader = TemplateCategoryFragmentArgs::class.java.classLoader
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __categoryName = "homepage"
      }
      return TemplateCategoryFragmentArgs(__categoryName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TemplateCategoryFragmentArgs {
      val __categoryName : String?
      if (savedStateHandle.contains("categoryName")) {
        // SavedStateHandle's get is generic, so the value is cast to String? on assignment. A
        // stored non-String would fail at that cast.
        __categoryName = savedStateHandle["categoryName"]
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value")
        }
      } else {
        __categoryName = "homepage"
      }
      return TemplateCategoryFragmentArgs(__categoryName)
    }
  }
}
