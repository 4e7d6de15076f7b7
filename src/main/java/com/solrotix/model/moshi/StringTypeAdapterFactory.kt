/*
 * Gives ImageResource, UrlText and HexColor a StringTypeAdapter that passes the string to that
 * type's constructor. Annotations are ignored, and any other type returns null so Moshi tries
 * other factories.
 */
package com.solrotix.model.moshi

import com.solrotix.model.common.HexColor
import com.solrotix.model.common.ImageResource
import com.solrotix.model.common.UrlText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class StringTypeAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi) = when (type) {
        ImageResource::class.java -> StringTypeAdapter<ImageResource>(::ImageResource)
        UrlText::class.java -> StringTypeAdapter<UrlText>(::UrlText)
        HexColor::class.java -> StringTypeAdapter<HexColor>(::HexColor)
        else -> null
    }
}
