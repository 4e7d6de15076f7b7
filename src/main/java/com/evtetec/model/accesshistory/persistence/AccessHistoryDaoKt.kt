/*
 * Lets callers delete a row by passing a type identifier, which is unwrapped to its modelType
 * string for the DAO query.
 */
@file:JvmName("AccessHistoryDaoKt")

package com.evtetec.model.accesshistory.persistence

import com.evtetec.model.accesshistory.AccessHistoryModelTypeIdentifier
import io.reactivex.Completable

fun AccessHistoryDao.delete(
    id: String,
    typeIdentifier: AccessHistoryModelTypeIdentifier
): Completable = delete(id, typeIdentifier.modelType)
