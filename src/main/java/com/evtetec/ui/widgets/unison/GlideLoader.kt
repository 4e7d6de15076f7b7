/*
 * Loads images into an ImageView with Glide, from a URL, a Drawable or a drawable resource id. The
 * URL path clears the background and rejects null or blank URLs through onFailure. Otherwise it
 * builds cached, optionally cropped request options and reports the outcome through a listener
 * built by createRequestListener. The other overloads load without callbacks.
 */
package com.evtetec.ui.widgets.unison

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.evtetec.log.DevLog
import com.evtetec.ui.widgets.glide.NO_OP_ANY

private const val INVALID_IMAGE_URL = "Invalid Image Url"

fun loadImage(
    imageUrl: String?,
    view: ImageView,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY,
    placeholder: Drawable? = null,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false
) {
    // Done before the URL check, so a rejected URL still leaves a transparent background.
    view.setBackgroundColor(Color.TRANSPARENT)
    if (imageUrl.isNullOrBlank()) {
        // No request is made here, so the placeholder is not applied and the view keeps whatever
        // it showed before.
        onFailure(Exception(INVALID_IMAGE_URL))
    } else {
        // Each run returns either the cropped options or the same instance, so both flags can
        // apply; with both set, centerCrop is applied before circleCrop.
        val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .run {
                    if (shouldCenterCrop) {
                        centerCrop()
                    } else {
                        this
                    }
                }
                .run {
                    if (shouldCircleCrop) {
                        circleCrop()
                    } else {
                        this
                    }
                }
        // Glide throws IllegalArgumentException when the context belongs to a destroyed activity;
        // it is only logged, and onFailure is not called.
        try {
            Glide.with(view.context)
                .load(imageUrl)
                .apply(requestOptions)
                .listener(createRequestListener(onSuccess, onFailure))
                .placeholder(placeholder)
                .into(view)
        } catch (e: IllegalArgumentException) {
            DevLog.error(e, "Problem with context when loading image")
        }
    }
}

fun loadImage(imageDrawable: Drawable, view: ImageView) {
    Glide.with(view.context)
        .load(imageDrawable)
        .into(view)
}

fun loadImage(imageResource: Int, view: ImageView) {
    // The resource is resolved to a Drawable first, and Glide loads that Drawable rather than the
    // id.
    Glide.with(view.context)
        .load(ContextCompat.getDrawable(view.context, imageResource))
        .into(view)
}

/**
 * Same as the overload above, with the context and target taken from the receiver.
 */
fun ImageView.loadImage(imageResource: Int) {
    Glide.with(context)
        .load(ContextCompat.getDrawable(context, imageResource))
        .into(this)
}

private fun createRequestListener(
    onSuccess: (Drawable) -> Unit,
    onFailure: (Throwable?) -> Unit
): RequestListener<Drawable> {
    return object : RequestListener<Drawable> {
        override fun onResourceReady(
            drawable: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess(drawable)
            // Returning false lets Glide go on to set the drawable on the target.
            return false
        }

        override fun onLoadFailed(
            exception: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // The exception may be null; returning false leaves the failure handling to Glide.
            onFailure(exception)
            return false
        }
    }
}
