/*
 * Loads a remote image into an ImageView through Glide, with automatic disk caching and, when the
 * radius rounds to a positive value, rounded corners. A blank URL fails at once and no request is
 * started. Otherwise a listener passes Glide's success or failure to the caller's callbacks
 * without consuming the event, so Glide still puts the image or its error state on the view.
 */
package com.evtetec.ui.widgets.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt

private const val INVALID_IMAGE_URL = "Invalid Image Url"

/**
 * Shared no-op callback. Because its parameter is Any?, it fits both the Drawable success slot and
 * the Throwable? failure slot.
 */
val NO_OP_ANY: (Any?) -> Unit = {}

fun loadImage(
    imageUrl: String,
    roundCornerRadius: Float,
    view: ImageView,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY
) {
    // Blank covers both empty and whitespace-only strings. The failure callback receives a new
    // exception.
    if (imageUrl.isBlank()) {
        onFailure(Exception(INVALID_IMAGE_URL))
        return
    }

    Glide.with(view.context.applicationContext)
        .load(imageUrl)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).roundedCorners(roundCornerRadius.roundToInt()))
        .listener(createRequestListener(onSuccess, onFailure))
        .into(view)
}

private fun RequestOptions.roundedCorners(radius: Int): RequestOptions {
    // The float radius was rounded before this call, so 0.4f becomes 0 and skips the transform,
    // while 2.6f becomes a 3-pixel radius.
    if (radius > 0) {
        return apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
    }
    return this
}

private fun createRequestListener(onSuccess: (Drawable) -> Unit, onFailure: (Throwable?) -> Unit): RequestListener<Drawable> =
    object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onFailure(e)
            return false // False indicates Glide should continue handling failure as normal
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess(resource)
            return false // False indicates Glide should continue handling success as normal
        }
    }
