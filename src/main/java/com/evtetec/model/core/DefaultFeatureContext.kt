/*
 * Immutable page context holding a page name, content type and content id, and exposed through
 * ContentPageContext; the nested builder sets fields by chained calls, falling back to empty
 * strings, or the not-applicable marker for the id.
 */
package com.evtetec.model.core

data class DefaultFeatureContext(val pageName: String,
                                 val contentType: String,
                                 val contentId: String) : ContentPageContext {

    /**
     * Wraps the stored string in PageName.FromString on every call.
     */
    override fun pageName(): PageName = PageName.FromString(pageName)

    class Builder {
        private var pageName: String = ""
        private var contentType: String = ""
        private var contentId: String = ATTRIBUTE_VALUE_NOT_APPLICABLE

        fun pageName(pageName: String) = apply{ this@Builder.pageName = pageName }
        fun contentType(contentType: String) = apply { this@Builder.contentType = contentType }
        fun contentId(contentId: String) = apply { this@Builder.contentId = contentId }

        fun build() = DefaultFeatureContext(pageName = pageName, contentType = contentType, contentId = contentId)
    }
}
