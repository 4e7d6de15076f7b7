/*
 * Resolves the ComponentLayout for a piece of ComponentData through a chain of catalogs. A Root
 * holds the fixed base layouts, and each Extension holds its own Store and passes a miss on to its
 * parent, so a lookup runs from the newest Extension down to the Root, where a miss throws. Store
 * keeps standard layouts keyed by detail class, and card layouts nested by detail level, then
 * CardFormat, then content class.
 */
package com.evtetec.prism.card

abstract class ComponentCatalog private constructor(private val store: Store) {

    /**
     * Root throws IllegalArgumentException when nothing matches; Extension answers from its own
     * Store before asking its parent.
     */
    abstract fun <DetailType : ComponentDetail> get(componentData: ComponentData<DetailType>): Component<DetailType>

    /**
     * Extension forwards this to its parent, so it is true once the parent chain reaches a Root.
     */
    protected abstract val rooted: Boolean

    /**
     * Looks only in this catalog's own Store and returns null on a miss, leaving any fallback to
     * the caller.
     */
    protected fun <DetailType : ComponentDetail> internalGet(cardData: ComponentData<DetailType>): ComponentLayout<DetailType>? = store[cardData]

    /**
     * Overlays extra layouts on a parent catalog; builder is copied at construction, and lookups
     * read the copy, not builder.
     */
    class Extension(private val parent: ComponentCatalog, builder: Store) : ComponentCatalog(builder.copy()) {

        init {
            // Runs after parent is assigned, because primary-constructor properties are set before
            // init blocks; rooted walks up the parents until a Root answers.
            check(rooted) { "ComponentCatalog chain must be rooted by a DefaultComponentCatalog." }
        }

        override val rooted: Boolean
            get() = parent.rooted

        override fun <DetailType : ComponentDetail> get(componentData: ComponentData<DetailType>): Component<DetailType> {
            val layout = internalGet(componentData)
            // Example: if this Store holds Regular/INLINE only for one content class, a Regular
            // INLINE card whose content is of another class misses here, since that format map has
            // no entry for it or for Any, and it resolves to the Root's regularInline.
            return if (layout != null) Component(layout, componentData) else parent.get(componentData)
        }

    }

    /**
     * Every card layout is registered under Any::class.java, so each one serves all content;
     * Group, GroupPlaceholder, its Error and Placeholder are set only for STACKED, so other
     * formats for them miss.
     */
    class Root(
        condensedInline: ComponentLayout<ComponentDetail.Card.Condensed>,
        condensedStacked: ComponentLayout<ComponentDetail.Card.Condensed>,
        condensedImmersive: ComponentLayout<ComponentDetail.Card.Condensed>,
        regularInline: ComponentLayout<ComponentDetail.Card.Regular>,
        regularStacked: ComponentLayout<ComponentDetail.Card.Regular>,
        regularImmersive: ComponentLayout<ComponentDetail.Card.Regular>,
        enhancedInline: ComponentLayout<ComponentDetail.Card.Enhanced>,
        enhancedStacked: ComponentLayout<ComponentDetail.Card.Enhanced>,
        enhancedImmersive: ComponentLayout<ComponentDetail.Card.Enhanced>,
        group: ComponentLayout<ComponentDetail.Card.Group>,
        groupPlaceholder: ComponentLayout<ComponentDetail.Card.GroupPlaceholder>,
        groupPlaceholderError: ComponentLayout<ComponentDetail.Card.GroupPlaceholder.Error>,
        placeholder: ComponentLayout<ComponentDetail.Card.Placeholder>,
        title: ComponentLayout<ComponentDetail.Standard.Title>,
        body: ComponentLayout<ComponentDetail.Standard.Body>,
        node: ComponentLayout<ComponentDetail.Standard.Node>,
        webView: ComponentLayout<ComponentDetail.Standard.WebView>,
        image: ComponentLayout<ComponentDetail.Standard.Image>,
        dek: ComponentLayout<ComponentDetail.Standard.Dek>
    ) : ComponentCatalog(Store().apply {
        set(ComponentDetail.Card.Condensed::class.java, CardFormat.INLINE, Any::class.java, condensedInline)
        set(ComponentDetail.Card.Condensed::class.java, CardFormat.STACKED, Any::class.java, condensedStacked)
        set(ComponentDetail.Card.Condensed::class.java, CardFormat.IMMERSIVE, Any::class.java, condensedImmersive)
        set(ComponentDetail.Card.Regular::class.java, CardFormat.INLINE, Any::class.java, regularInline)
        set(ComponentDetail.Card.Regular::class.java, CardFormat.STACKED, Any::class.java, regularStacked)
        set(ComponentDetail.Card.Regular::class.java, CardFormat.IMMERSIVE, Any::class.java, regularImmersive)
        set(ComponentDetail.Card.Enhanced::class.java, CardFormat.INLINE, Any::class.java, enhancedInline)
        set(ComponentDetail.Card.Enhanced::class.java, CardFormat.STACKED, Any::class.java, enhancedStacked)
        set(ComponentDetail.Card.Enhanced::class.java, CardFormat.IMMERSIVE, Any::class.java, enhancedImmersive)
        set(ComponentDetail.Card.Group::class.java, CardFormat.STACKED, Any::class.java, group)
        set(ComponentDetail.Card.GroupPlaceholder::class.java, CardFormat.STACKED, Any::class.java, groupPlaceholder)
        set(ComponentDetail.Card.GroupPlaceholder.Error::class.java, CardFormat.STACKED, Any::class.java, groupPlaceholderError)
        set(ComponentDetail.Card.Placeholder::class.java, CardFormat.STACKED, Any::class.java, placeholder)
        set(ComponentDetail.Standard.Title::class.java, title)
        set(ComponentDetail.Standard.Body::class.java, body)
        set(ComponentDetail.Standard.Node::class.java, node)
        set(ComponentDetail.Standard.WebView::class.java, webView)
        set(ComponentDetail.Standard.Image::class.java, image)
        set(ComponentDetail.Standard.Dek::class.java, dek)
    }) {

        override val rooted: Boolean
            get() = true

        override fun <DetailType : ComponentDetail> get(componentData: ComponentData<DetailType>): Component<DetailType> {
            val layout = internalGet(componentData) ?: throw IllegalArgumentException("Unable to find CardLayout for $componentData.")
            return Component(layout, componentData)
        }

    }

    class Store private constructor(
        private val standardMap: MutableMap<Class<out ComponentDetail.Standard>, ComponentLayout<*>>,
        private val cardMap: MutableMap<Class<out ComponentDetail.Card>, MutableMap<CardFormat, MutableMap<Class<*>, ComponentLayout<*>>>>
    ) {

        constructor() : this(linkedMapOf(), linkedMapOf())

        /**
         * Shallow copy: the outer maps are new, but each nested per-format and per-content-type
         * map of cardMap is the same object as in the source Store.
         */
        internal fun copy(): Store = Store(standardMap.toMutableMap(), cardMap.toMutableMap())

        // Card layouts fall back to the one registered for any content type.
        @Suppress("UNCHECKED_CAST")
        internal operator fun <DetailType : ComponentDetail> get(componentData: ComponentData<DetailType>): ComponentLayout<DetailType>? =
            (if (componentData is ComponentData.Card<*>) {
                // The outer key comes from the detail's standardDetailType(); a missing level or
                // format ends the chain in null.
                cardMap[componentData.detail.standardDetailType()]
                    ?.get(componentData.format)
                    ?.let { it[componentData.content.type] ?: it[Any::class.java] }
            } else {
                // Standard details are matched by exact runtime class, with no supertype fallback;
                // because of erasure, neither cast checks DetailType.
                standardMap[componentData.detail::class.java as Class<out ComponentDetail.Standard>]
            }) as? ComponentLayout<DetailType>

        operator fun <DetailType : ComponentDetail.Standard> set(detailType: Class<DetailType>, cardLayout: ComponentLayout<DetailType>) {
            // getOrPut stores the layout only when the key is free; repeating an equal layout is a
            // no-op, while a different one fails the check with IllegalStateException.
            val existing = standardMap.getOrPut(detailType) { cardLayout }
            check(existing == cardLayout) { "A ComponentLayout for key [$detailType] already exists." }
        }

        operator fun <DetailType : ComponentDetail.Card> set(
            detailType: Class<DetailType>,
            format: CardFormat,
            contentType: Class<*>,
            cardLayout: ComponentLayout<DetailType>,
        ) {
            // The class is normalized to its level first, so a subclass of Regular is stored under
            // Regular and found by the same lookup.
            val detailMap = cardMap.getOrPut(standardDetailType(detailType)) { linkedMapOf() }
            val formatMap = detailMap.getOrPut(format) { linkedMapOf() }
            val existing = formatMap.getOrPut(contentType) { cardLayout }
            // Same duplicate rule per level, format and content class: in one Store, setting
            // Condensed, INLINE, Any twice with different layouts throws.
            check(existing == cardLayout) { "A ComponentLayout for key [$detailType $format $contentType] already exists." }
        }

        /**
         * Branches run in order and the first class assignable from clazz wins; any other Card
         * class makes error() throw IllegalStateException.
         */
        private fun standardDetailType(clazz: Class<out ComponentDetail.Card>): Class<out ComponentDetail.Card> = when {
            ComponentDetail.Card.Condensed::class.java.isAssignableFrom(clazz) -> ComponentDetail.Card.Condensed::class.java
            ComponentDetail.Card.Regular::class.java.isAssignableFrom(clazz) -> ComponentDetail.Card.Regular::class.java
            ComponentDetail.Card.Enhanced::class.java.isAssignableFrom(clazz) -> ComponentDetail.Card.Enhanced::class.java
            ComponentDetail.Card.Group::class.java.isAssignableFrom(clazz) -> ComponentDetail.Card.Group::class.java
            ComponentDetail.Card.GroupPlaceholder::class.java.isAssignableFrom(clazz) -> ComponentDetail.Card.GroupPlaceholder::class.java
            ComponentDetail.Card.GroupPlaceholder.Error::class.java.isAssignableFrom(clazz) -> ComponentDetail.Card.GroupPlaceholder.Error::class.java
            ComponentDetail.Card.Placeholder::class.java.isAssignableFrom(clazz) -> ComponentDetail.Card.Placeholder::class.java
            else -> error("Unexpected type $clazz.  Does not map to standard CardDetail level.")
        }

    }

}
