/*
 * Declares the RxJava contract for loading an Entity, either whole or one page at a time, by id or
 * by URL; the id-based calls default to no filters and no sort option.
 */
package com.evtetec.model

import com.evtetec.model.core.FilterOption
import com.evtetec.model.entity.Entity
import io.reactivex.Single

interface EntityRepository {

    fun fetchById(
        entityId: String,
        filters: List<FilterOption> = listOf(),
        sortOption: String? = null
    ): Single<Entity>

    fun fetchByUrl(filterUrl: String): Single<Entity>

    fun pageById(
        entityId: String,
        page: String,
        count: Int,
        filters: List<FilterOption> = listOf(),
        sortOption: String? = null
    ): Single<Entity>

    fun pageByUrl(
        url: String,
        page: String,
        count: Int
    ): Single<Entity>

}
