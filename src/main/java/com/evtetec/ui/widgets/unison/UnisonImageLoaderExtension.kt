/*
 * Loads remote images into ImageView receivers. URLs whose text contains one of the listed image
 * hosts are rewritten so their query carries a width chosen by bucketing the view's width. The
 * loadUnisonImage overloads choose the path. A known-host URL on a view whose height is already
 * non-zero is rewritten and loaded at once; on a zero-height view it waits for one layout pass
 * through a self-removing listener. Any other URL goes to fallback handling or straight to the
 * error callback. assembleAndApplyUrl does the rewrite through applyParameters and
 * computeQueryParameters, then passes the result to a loadImage overload that takes the view as an
 * argument, while the loadImageWithRatio overloads also set a ConstraintLayout dimension ratio
 * before loading.
 */
package com.evtetec.ui.widgets.unison

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.log.DevLog
import com.evtetec.ui.widgets.glide.NO_OP_ANY
import com.evtetec.view.CommonBucketing

/**
 * isUnisonImage matches these as substrings of the whole URL string, not the parsed host, so a
 * listed name appearing anywhere in the URL, path or query included, selects the width-bucketed
 * path.
 */
private val UNISON_IMAGE_HOSTS = setOf(
    "i.atlassb.example", "i.atlasqa.example", "i.atlas.example",
    "i.heroessb.example", "i.heroesqa.example", "i.heroes.example"

)

/**
 * applyParameters drops these keys when the new value is exactly "0". Only values from the
 * parameter map are filtered, so an h=0 or w=0 already in the original query is kept.
 */
private val NON_ZERO_PARAMS = setOf(
    "h",
    "w"
)

/**
 * Centers given to the bucketing strategy, which assembleAndApplyUrl invokes with the view's width
 * to get the width passed to UnisonImageParameters.
 */
private val BUCKET_CENTERS = listOf(
    10, 50, 100, 200, 500, 1080, 1620, 2160, 3240, 3840
)

private val bucketingStrategy = CommonBucketing.UsingCenters(BUCKET_CENTERS)


private fun String.isUnisonImage() = UNISON_IMAGE_HOSTS.any { contains(it) }

fun ImageView.loadUnisonImage(
    url: String?,
    placeholder: Drawable? = null,
    errorDrawable: Drawable? = null,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false,
    onSuccess: (Drawable) -> Unit = {},
    onFailure: (Throwable?) -> Unit = {}
) {
    // also returns its non-null receiver, so the elvis fallback below runs only when the URL is
    // null, blank or not a known-host URL, never after the known-host branch is taken.
    url.takeUnless { it.isNullOrBlank() }
        ?.takeIf { it.isUnisonImage() }
        ?.also {
            // Height decides whether to defer, although the bucket comes from the width. A zero
            // height waits for the first layout change, where the width is read at that moment.
            this.let { imageView ->
                if (imageView.height != 0) {
                    val urlUri = Uri.parse(it)
                    assembleAndApplyUrl(imageView, urlUri, placeholder, shouldCenterCrop, shouldCircleCrop, onSuccess, onFailure)
                } else {
                    val urlUri = Uri.parse(it)
                    imageView.addOnLayoutChangeListener(onLayoutChangeListener(
                        urlUri,
                        imageView,
                        placeholder,
                        shouldCenterCrop,
                        shouldCircleCrop,
                        onSuccess,
                        onFailure
                    ))
                }
            }
        }
        ?: fallbackHandling(this,url,placeholder,errorDrawable,onFailure, onSuccess, shouldCenterCrop, shouldCircleCrop)
}

/**
 * Clears both image and background resource before loading. Every failure sets errorResourceId as
 * the background, and since no error drawable is passed, a failing or blank URL in
 * fallbackHandling also ends in that callback.
 */
fun ImageView.loadUnisonImage(
    url: String?,
    placeholder: Drawable? = null,
    errorResourceId: Int
) {
    setImageResource(0)
    setBackgroundResource(0)
    val onFailure = { _ : Throwable? ->  setBackgroundResource(errorResourceId) }

    url.takeUnless { it.isNullOrBlank() }
        ?.takeIf { it.isUnisonImage() }
        ?.also {
            this.let { imageView ->
                if (imageView.height != 0) {
                    val urlUri = Uri.parse(it)
                    assembleAndApplyUrl(imageView, urlUri, placeholder, onFailure = onFailure)
                } else {
                    val urlUri = Uri.parse(it)
                    imageView.addOnLayoutChangeListener(onLayoutChangeListener(urlUri, imageView, placeholder, onFailure = onFailure))
                }
            }
        }
        ?: fallbackHandling(this,url,placeholder,null, onFailure)
}

/**
 * Handles three cases. A blank URL with an error drawable shows the drawable. A non-blank URL
 * loads directly and on failure shows the error drawable if present or else calls onFailure. A
 * blank URL without a drawable calls onFailure. Every onFailure call here passes null, since the
 * wrapping lambda discards the loader's Throwable.
 */
private fun fallbackHandling(
    view: ImageView,
    url: String?,
    placeholder: Drawable?,
    errorDrawable: Drawable? = null,
    onFailure: (Throwable?) -> Unit = {},
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false
) {
    if(url.isNullOrBlank() && errorDrawable != null) {
        loadImage(errorDrawable, view)
    } else if (!url.isNullOrBlank()) {
        loadImage(url,
            view, onSuccess, {
                if (errorDrawable != null) {
                    loadImage(errorDrawable, view)
                } else {
                    onFailure.invoke(null)
                }
            },
            placeholder, shouldCenterCrop, shouldCircleCrop
        )
    } else {
        onFailure.invoke(null)
    }
}

/**
 * Unlike the other loadUnisonImage overloads, a null, blank or non-known-host URL is not loaded at
 * all: onError(null) is called and the view is left unchanged.
 */
fun ImageView.loadUnisonImage(
    url: String?,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false,
    onSuccess: (Drawable) -> Unit,
    onError: (Throwable?) -> Unit
) {
    url.takeUnless { it.isNullOrBlank() }
        ?.takeIf { it.isUnisonImage() }
        ?.also { urlStr ->
            this.let { imageView ->
                if (imageView.height != 0) {
                    val urlUri = Uri.parse(urlStr)
                    assembleAndApplyUrl(
                        imageView,
                        urlUri,
                        shouldCenterCrop,
                        shouldCircleCrop,
                        onSuccess,
                        onError
                    )
                } else {
                    val urlUri = Uri.parse(urlStr)
                    imageView.addOnLayoutChangeListener(
                        onLayoutChangeListener(
                            urlUri,
                            imageView,
                            shouldCenterCrop,
                            shouldCircleCrop,
                            onSuccess,
                            onError
                        )
                    )
                }
            }
        } ?: onError.invoke(null)
}

/**
 * Loads image using the specified ratio
 *
 * @receiver the view the image will show in
 * @param imageUrl url to the image asset you wish to load
 * @param ratioWidth the width value of your ratio
 * @param ratioHeight the height value of your ratio
 * @param ratio the ratio to apply; used instead of ratioWidth and ratioHeight when set
 * @param onError callback for when image encounters an error during load
 * @param errorResourceId (optional) the drawable that should be set if there is an error in loading the image
 */
fun ImageView.loadImageWithRatio(
    imageUrl: String?,
    ratioWidth: String?,
    ratioHeight: String?,
    ratio: Float?,
    onError: (Throwable?) -> Unit,
    errorResourceId: Int? = null
) {
    // set view dimension ratio
    val params = layoutParams
    // Throws IllegalArgumentException unless the receiver's params are
    // ConstraintLayout.LayoutParams, the type that carries dimensionRatio.
    require(params is ConstraintLayout.LayoutParams)

    // Builds the ratio from the loaded drawable's intrinsic size, so a 1200 by 800 image gives
    // "1200:800".
    val onSuccess: (Drawable?) -> Unit = { drawable ->
        val height = drawable?.intrinsicHeight
        val width = drawable?.intrinsicWidth
        val calcRatio = "$width:$height"
        params.dimensionRatio = calcRatio
    }

    val onFailure =  { error: Throwable? ->
        errorResourceId?.let { setBackgroundResource(it) }
        onError(error)
    }

    when {
        // Branch order gives ratio priority: 1.5f sets the string "1.5" and any width or height
        // strings are ignored.
        ratio != null -> {
            params.dimensionRatio = ratio.toString()
            loadImage(imageUrl, onFailure = onFailure)
        }
        // Both strings must be non-blank, so "16" and "9" give "16:9". If either is missing,
        // control falls through to the drawable-derived branch.
        !ratioWidth.isNullOrBlank() && !ratioHeight.isNullOrBlank() -> {
            params.dimensionRatio = "$ratioWidth:$ratioHeight"
            loadImage(imageUrl, onSuccess = onSuccess, onFailure = onFailure)
        }
        else -> {
            // With no ratio given, the ratio comes from the drawable once it loads, through the
            // loader overload that takes the view explicitly.
            loadImage(imageUrl, this, onSuccess, onFailure)
        }
    }
}

/**
 * Int values become strings and ratio is passed as null. Two non-null ints use the width:height
 * branch; a null one leads to the drawable-derived ratio.
 */
fun ImageView.loadImageWithRatio(
    imageUrl: String?,
    ratioWidth: Int?,
    ratioHeight: Int?,
    onError: (Throwable?) -> Unit = {},
    errorResourceId: Int? = null
) {
    loadImageWithRatio(
        imageUrl,
        ratioWidth = ratioWidth?.toString(),
        ratioHeight = ratioHeight?.toString(),
        null,
        onError,
        errorResourceId
    )
}

/**
 * A non-null ratio always takes the first branch of the general overload.
 */
fun ImageView.loadImageWithRatio(
    imageUrl: String,
    ratio: Float,
    onError: (Throwable?) -> Unit = {},
    errorResourceId: Int? = null
) {
    loadImageWithRatio(
        imageUrl,
        null,
        null,
        ratio,
        onError,
        errorResourceId
    )
}

// Unison hosts go through the width-bucketed loader, any other url is loaded directly
fun ImageView.loadImage(
    url: String?,
    placeholder: Drawable? = null,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY
) {
    // A blank URL calls onFailure(null) without touching the view. Other hosts use the direct
    // loader, and known hosts use the first loadUnisonImage with no error drawable and no
    // cropping.
    when {
        url.isNullOrBlank() -> onFailure(null)
        !url.isUnisonImage() -> loadImage(url, this, onSuccess, onFailure, placeholder)
        else -> loadUnisonImage(url, placeholder, onSuccess = onSuccess, onFailure = onFailure)
    }
}

private fun assembleAndApplyUrl(
    view: ImageView,
    path: Uri,
    placeholder: Drawable?,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY,
) {
    // falls back to the unmodified path when the parameters can't be applied
    var uri = path
    // Only IllegalStateException is caught and logged, leaving uri as the original path. Because
    // the load sits in finally, it runs even when another exception escapes, and that exception
    // still propagates.
    try {
        val centerBucketWidth = bucketingStrategy.invoke(view.width)
        uri = path.applyParameters(
            UnisonImageParameters(
                centerBucketWidth
            ).toMap()
        )
    } catch (e: IllegalStateException)  {
        DevLog.error(e)
    } finally {
        loadImage(uri.toString(), view, onSuccess, onFailure, placeholder, shouldCenterCrop, shouldCircleCrop)
    }
}

/**
 * Overload without a placeholder; it delegates with null.
 */
private fun assembleAndApplyUrl(
    view: ImageView,
    path: Uri,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false,
    onSuccess: (Drawable) -> Unit,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY
) {
    assembleAndApplyUrl(view, path, null, shouldCenterCrop, shouldCircleCrop, onSuccess, onFailure)
}

/**
 * clearQuery only empties the builder, so computeQueryParameters still reads the receiver's
 * original query through this. For "...?w=300&q=80" with map {w=500, h=0}, h is dropped, w=500
 * overrides and q=80 is kept, giving "...?w=500&q=80".
 */
fun Uri.applyParameters(parameterMap: Map<String, String>): Uri =
    buildUpon()
        .clearQuery()
        .also {
            computeQueryParameters(
                this,
                parameterMap
                    .filterNot { (key, value) -> (value == "0" && key in NON_ZERO_PARAMS) }
            )
                .forEach { (key, value) -> it.appendQueryParameter(key, value) }
        }
        .build()

/**
 * Map keys come first in map order, then the remaining original names. Map values win; other names
 * use getQueryParameter, which returns the first value, so a repeated query name collapses to a
 * single entry.
 */
private fun computeQueryParameters(uri: Uri, parameterMap: Map<String, String>) =
    parameterMap.keys.asSequence()
        .plus(uri.queryParameterNames)
        .distinct()
        .associate { it to (parameterMap[it] ?: uri.getQueryParameter(it)) }

private fun onLayoutChangeListener(
    path: Uri,
    targetView: ImageView,
    placeholder: Drawable?,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY
): View.OnLayoutChangeListener =
    object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing the listener before loading makes the rewrite run on the first layout
            // change only, so later layouts do not reload. The width used is whatever the view
            // reports at this callback.
            targetView.removeOnLayoutChangeListener(this)
            assembleAndApplyUrl(
                targetView,
                path,
                placeholder,
                shouldCenterCrop,
                shouldCircleCrop,
                onSuccess,
                onFailure
            )
        }
    }

private fun onLayoutChangeListener(
    path: Uri,
    targetView: ImageView,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY
): View.OnLayoutChangeListener =
    object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Same one-shot removal as above, but it calls the assembleAndApplyUrl overload
            // without a placeholder.
            targetView.removeOnLayoutChangeListener(this)
            assembleAndApplyUrl(
                targetView,
                path,
                shouldCenterCrop,
                shouldCircleCrop,
                onSuccess,
                onFailure
            )
        }
    }

/**
 * Its parameter order differs from the loadImage above, with onSuccess before placeholder. Every
 * URL is routed through the first loadUnisonImage, so blank and non-known-host URLs reach
 * fallbackHandling with no error drawable.
 */
fun ImageView.loadImage(
    imageUrl: String?,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY,
    placeholder: Drawable? = null,
    shouldCenterCrop: Boolean = false,
    shouldCircleCrop: Boolean = false
) {
    loadUnisonImage(
        imageUrl,
        placeholder,
        shouldCenterCrop = shouldCenterCrop,
        shouldCircleCrop = shouldCircleCrop,
        onSuccess = onSuccess,
        onFailure = onFailure
    )
}
