package com.evtetec.ui.widgets.iconfont

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.evtetec.common.R
import com.evtetec.extensions.showOrGone
import com.evtetec.ui.widgets.combiner.CombinerParameters
import com.evtetec.ui.widgets.combiner.OptionalCombinerParameters
import com.evtetec.ui.widgets.combiner.createCombinerUrl
import com.evtetec.ui.widgets.glide.loadImage

/**
 * `EspnImageView` is used to render images downloaded using Glide or locally loaded using resource id's.
 */

open class EspnImageView : AppCompatImageView {
    /**
     * Set on the first layout and never cleared, after which loads run at once.
     */
    private var layoutMeasured: Boolean = false
    protected var defaultImageId: Int = R.id.invalidId
    protected var optionalCombinerParameters = OptionalCombinerParameters()
    private var roundCornerRadius: Float = 0f
    private var hiddenByDefaultView: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EspnImageView)
        defaultImageId = styledAttributes.getResourceId(R.styleable.EspnImageView_defaultResourceId, R.id.invalidId)
        roundCornerRadius = styledAttributes.getDimension(R.styleable.EspnImageView_roundCornerRadius, 0f)
        styledAttributes.recycle()
    }

    constructor(
        context: Context,
        imageUri: Uri,
        defaultImageId: Int,
        optionalCombinerParameters: OptionalCombinerParameters? = null
    ) : super(context, null, 0) {
        this.defaultImageId = defaultImageId

        optionalCombinerParameters?.let {
            this.optionalCombinerParameters = it
        }

        updateImage(imageUri)
    }

    /**
     * This function will attempt to download image from cdn.  It must wait
     * until the view is rendered until it can properly access the width and height
     * of the view.  If the view is already rendered then an image will be immediately
     * downloaded from the cloud.
     *
     * @param iconUri the url schema with image path
     */
    fun updateImage(iconUri: Uri, onFailure: () -> Unit = ::defaultView) {
        showIfHiddenByDefaultView()
        // Before layout, width and height are 0, and the combiner URL needs the real size.
        if (layoutMeasured) {
            loadImage(iconUri, onFailure = onFailure)
        } else {
            // Each call before layout adds its own listener, and each one loads once.
            addOnLayoutChangeListener(onLayoutChangeListener(iconUri, onFailure))
        }
    }

    fun updateImageOrClear(url: String?) {
        if (!url.isNullOrBlank()) {
            updateImage(Uri.parse(url))
        } else {
            reset()
        }
    }

    private fun onLayoutChangeListener(iconUri: Uri, onFailure: () -> Unit): OnLayoutChangeListener {
        return object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Set before loading so later updateImage calls load directly.
                layoutMeasured = true
                // Removed so that later layout passes, such as a resize, do not reload.
                this@EspnImageView.removeOnLayoutChangeListener(this)
                loadImage(iconUri, onFailure = onFailure)
            }
        }
    }

    /**
     * This function loads the image through Glide from a combiner url
     * sized to the current width and height of the view.
     *
     * @param iconUri the url schema with image path
     */
    fun loadImage(iconUri: Uri, onFailure: () -> Unit = ::defaultView) {
        val height = height
        val width = width
        val code = createCombinerUrl(iconUri, CombinerParameters(width = width, height = height, optionalCombinerParams = optionalCombinerParameters)).toString()
        // Only failure is passed on; the Throwable is dropped to fit the no-argument callback.
        loadImage(code, roundCornerRadius, this, onFailure = { onFailure() })
    }

    /**
     * Shows the view again when defaultView hid it; a visibility set elsewhere is left as it is.
     */
    protected fun showIfHiddenByDefaultView() {
        if (hiddenByDefaultView) {
            hiddenByDefaultView = false
            showOrGone(true)
        }
    }

    /**
     * Without a default image the view is hidden.
     */
    protected fun defaultView() {
        if (defaultImageId != R.id.invalidId) {
            setImageResource(defaultImageId)
        } else {
            hiddenByDefaultView = true
            showOrGone(false)
        }
    }

    /**
     * setImageResource(0) runs through any override, which may set a fallback;
     * setImageDrawable(null) then clears it.
     */
    fun reset() {
        setImageResource(0)
        setImageDrawable(null)
    }
}
