/*
 * Implements the view-preference repository by handing each call to the DAO and subscribing it on
 * an I/O scheduler (Schedulers.io() unless another is passed in), so the work runs off the
 * caller's thread.
 */
package com.evtetec.model.core.repository

import com.evtetec.model.core.ViewPreference
import com.evtetec.persistence.ViewPreferenceDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Default implementation of [ViewPreferenceRepository].
 */
class DefaultViewPreferenceRepository(
    private val dao: ViewPreferenceDao,
    private val ioScheduler: Scheduler = Schedulers.io()
) : ViewPreferenceRepository {

    override fun preferences(contextKey: String, type: ViewPreference.Type): Maybe<List<ViewPreference>> =
        dao.find(contextKey, type).subscribeOn(ioScheduler)

    /**
     * The DAO result goes through ignoreElement, so callers see only completion or error, not the
     * emitted value.
     */
    override fun replaceAllForContextAndType(contextKey: String, type: ViewPreference.Type, keyValues: Map<String, String>): Completable =
        dao.replaceAllForContextAndType(contextKey, type, keyValues).subscribeOn(ioScheduler).ignoreElement()

    override fun delete(contextKey: String, type: ViewPreference.Type): Completable =
        dao.delete(contextKey, type).subscribeOn(ioScheduler)

    override fun deleteAll(): Completable = dao.deleteAll().subscribeOn(ioScheduler)
}
