/*
 * Extends the base image view to show an icon picked by a URI whose scheme selects the source: an
 * icon-font glyph, a drawable named by the host, a numeric resource id in the host, or an
 * http/https image loaded through the base's remote path. The URI comes from XML attributes, from
 * the URI constructor or from updateIcon. Each stores it with an optional color and then calls
 * updateView. A missing URI or host, or a resource that yields no drawable, falls back to the
 * base's default image or hides the view.
 */
package com.evtetec.ui.widgets.iconfont

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.evtetec.common.R
import com.evtetec.ui.widgets.combiner.OptionalCombinerParameters
import com.evtetec.view.IconFontDrawable

/**
 * `EspnIconView` is a simple extension of [EspnImageView] that supports an icon font string, and image resource Id
 */
private const val DRAWABLE = "drawable"

class EspnIconView : EspnImageView {
    var iconUri: Uri? = null
        private set
    /**
     * Tint used only for icon-font glyphs. XML inflation sets it, with gray as the default. The
     * URI constructor leaves it 0 unless a color is passed.
     */
    private var color: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        extractAttributes(attrs)
        if (iconUri != null) {
            updateView()
        }
    }

    constructor(
        context: Context,
        imageUri: Uri,
        defaultImageId: Int = R.id.invalidId,
        iconFontColor: Int = R.id.invalidId,
        optionalCombinerParameters: OptionalCombinerParameters? = null
    ) : super(context) {
        // The base's URI constructor would queue a remote load of this URI; updateView draws it.
        this.defaultImageId = defaultImageId
        optionalCombinerParameters?.let { this.optionalCombinerParameters = it }
        assignValues(imageUri, iconFontColor)
        updateView()
    }

    fun updateIcon(
        imageUri: Uri,
        iconFontColor: Int = R.id.invalidId,
        optionalCombinerParameters: OptionalCombinerParameters? = null
    ) {
        optionalCombinerParameters?.let {
            this.optionalCombinerParameters = it
        }
        assignValues(imageUri, iconFontColor)
        updateView()
    }

    private fun extractAttributes(attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EspnIconView)
        iconUri = styledAttributes.getString(R.styleable.EspnIconView_iconFontText)?.let {
            if (it.isNotBlank()) {
                iconUri(it, ImageResourceSchema.ICON_FONT)
            } else {
                null
            }
        }

        // 0xff888888 is Color.GRAY
        color = styledAttributes.getColor(R.styleable.EspnIconView_iconColor, -0x777778)
        styledAttributes.recycle()
    }

    private fun assignValues(imageUri: Uri, iconFontColor: Int) {
        iconUri = imageUri
        // The invalid-id sentinel means no color was given, so the current color is kept.
        if (iconFontColor != R.id.invalidId) {
            color = iconFontColor
        }
    }

    private fun updateView() {
        iconUri?.let {
            processUri(it)
        } ?: defaultView()
    }

    private fun processUri(imageUri: Uri?) {
        imageUri?.let {
            // A URI without a scheme is ignored, and the view keeps whatever it showed before.
            it.scheme?.let { scheme ->
                val host = it.host ?: ""
                if (!validateHostScheme(host, scheme)) {
                    defaultView()
                    return
                }
                // Clears the previous image and undoes any hiding done by defaultView before the
                // new source is drawn. A scheme that none of the branches match ends here with an
                // empty image.
                reset()
                showIfHiddenByDefaultView()
                when (scheme) {
                    ImageResourceSchema.ICON_FONT.type -> updateImageIconFont(host)
                    ImageResourceSchema.LOCAL_RESOURCE.type -> updateImageLocalResource(host)
                    ImageResourceSchema.RESOURCE_ID.type -> updateImageResourceId(host)
                    ImageResourceSchema.HTTP.type, ImageResourceSchema.HTTPS.type -> updateImageRemoteResource(it)
                }
            }
        }
    }

    private fun validateHostScheme(host: String, scheme: String): Boolean {
        return host.isNotEmpty() && scheme.isNotEmpty()
    }

    private fun updateImageIconFont(host: String) {
        // With a null handler the callback runs on the main thread. On failure, the view keeps the
        // image reset left in it.
        ResourcesCompat.getFont(context, R.font.icon_font_espn, object : ResourcesCompat.FontCallback() {
            override fun onFontRetrievalFailed(reason: Int) {
            }

            override fun onFontRetrieved(typeface: Typeface) {
                // The host is decoded as HTML so that an entity-encoded glyph becomes its actual
                // character.
                val span = HtmlCompat.fromHtml(host, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                setImageDrawable(IconFontDrawable(span, typeface, color))
            }
        }, null)
    }

    private fun updateImageLocalResource(host: String) {
        // getIdentifier returns 0 when no drawable has that name. The override below turns that
        // into the default view.
        setImageResource(context.resources.getIdentifier(host, DRAWABLE, context.packageName))
    }

    private fun updateImageResourceId(host: String) {
        // A non-numeric host becomes 0 and falls back the same way.
        setImageResource(host.toIntOrNull() ?: 0)
    }

    private fun updateImageRemoteResource(imageUri: Uri) {
        updateImage(imageUri)
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // Any id that leaves no drawable, including the 0 from the lookups above, switches to the
        // default view.
        if (drawable == null) {
            defaultView()
        }
    }

    private fun iconUri(image: String, schema: ImageResourceSchema): Uri {
        val uriPrefix = schema.type
        return Uri.parse(if (image.startsWith(uriPrefix)) image else "$uriPrefix://$image")
    }
}

fun iconFontUri(iconFontSymbol: String): Uri {
    return Uri.Builder()
        .scheme(ImageResourceSchema.ICON_FONT.type)
        .encodedAuthority(iconFontSymbol)
        .build()
}
