/*
 * Declares how recirculation content is loaded: a Single yields one RecirculationResponse for a
 * uid, and an Observable streams component data for a placeholder feed.
 */
package com.evtetec.recirculation.repository

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentFeed

import io.reactivex.Observable
import io.reactivex.Single

interface RecirculationRepository {
    fun fetchContent(uid: String): Single<RecirculationResponse>
    fun fetchPlaceholderContent(componentFeedResponse: ComponentFeed): Observable<ComponentData<out ComponentDetail>>

    /**
     * This default and addFollow's both complete at once without emitting, unless an
     * implementation overrides them.
     */
    fun removeFollow(componentData: ComponentData<*>): Observable<ComponentData<*>> {
        return Observable.empty()
    }

    fun addFollow(componentData: ComponentData<*>): Observable<ComponentData<*>> {
        return Observable.empty()
    }
}
