package com.evtetec.navigation

import android.net.Uri
import com.evtetec.model.core.Identifiable
import kotlin.reflect.KClass

class DefaultContentUriFactory(
    private val schema: String,
    map: Map<KClass<out Identifiable>, String>
) :
    ContentUriFactory {

    /**
     * Copying the map means later changes to the caller's map don't affect lookups.
     */
    private val map: Map<KClass<out Identifiable>, String> = map.toMap()

    override fun uri(type: KClass<out Identifiable>, id: String): Uri? {
        map[type]?.let { path ->
            return Uri.parse("$schema://$path/$id")
        }
        return null
    }
}
