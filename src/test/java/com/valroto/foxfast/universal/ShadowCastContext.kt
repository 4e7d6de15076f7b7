package com.valroto.foxfast.universal

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Stands in for the cast device side: this host has no Google Play services, so there is no shared CastContext. */
@Implements(CastContext::class)
class ShadowCastContext {
    companion object {
        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context): CastContext? = null
    }
}
