package com.evtetec.prism.card

import io.reactivex.Observable

/**
 * A [ComponentViewBinder] takes a [ComponentData] and binds it to a View.
 */
interface ComponentViewBinder<T : ComponentDetail> {
    /**
     * Bind a [ComponentData] and return the associated user action stream.
     */
    fun bind(cardData: ComponentData<T>): Observable<ComponentAction>

    /**
     * The default does nothing, so only binders with state to release override it.
     */
    fun unbind() = Unit
}
