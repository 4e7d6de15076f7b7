package com.evtetec.model.core.repository

import com.evtetec.model.core.ViewPreference
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Repository for view preferences
 *
 */
interface ViewPreferenceRepository {

    /**
     * Get a [Maybe] for the list of [ViewPreference] with the given context key and type
     *
     * @param contextKey the given context key
     * @param type the given preference type
     * @return the [Maybe] of preferences
     */
    fun preferences(contextKey: String, type: ViewPreference.Type): Maybe<List<ViewPreference>>

    /**
     * Replaces all preferences for a given context key and type
     *
     * @param contextKey context key to which the preferences apply
     * @param type preference type for filter the preferences
     * @param keyValues new preferences
     * @return a [Completable] denoting whether the replacement was successful
     */
    fun replaceAllForContextAndType(contextKey: String, type: ViewPreference.Type, keyValues: Map<String, String>): Completable

    /**
     * Deletes all preferences for a given context key and type
     *
     * @param contextKey context key to which the preferences apply
     * @param type preference type for filter the preferences
     * @return a [Completable] denoting whether the deletion was successful
     */
    fun delete(contextKey: String, type: ViewPreference.Type): Completable

    /**
     * Deletes all preferences for all context keys and types
     *
     * @return a [Completable] denoting whether the deletion was successful
     */
    fun deleteAll(): Completable
}
