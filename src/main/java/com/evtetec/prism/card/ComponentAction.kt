package com.evtetec.prism.card

import android.net.Uri

/**
 * An action attached to a component: a target [Uri] with optional details.
 */
data class ComponentAction(
        val uri: Uri,
        val id: String? = null,
        val type: CardContentType? = null,
        val premium: Boolean = false,
        val componentData: ComponentData<*>? = null,
        val ctaContent: String? = null
)
