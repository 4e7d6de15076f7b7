/*
 * A Context extension that builds a database of type T in one call, passing the key and migrations
 * to RoomPersistence.Builder.
 */
@file:JvmName("RoomPersistenceKt")

package com.evtetec.persistence

import android.content.Context
import androidx.room.migration.Migration

inline fun <reified T: RoomPersistence> Context.buildDatabase(
    name: String,
    encryptionKey: String?,
    migrations: Array<Migration>? = null
): T {
    // A null key skips passphrase, so the database opens unencrypted, as it does with an empty
    // key.
    return RoomPersistence.Builder(this, name)
        .let { if (encryptionKey != null) it.passphrase(encryptionKey) else it }
        .let {
            if (migrations != null) {
                it.addMigrations(*migrations)
            }
            // The builder is returned explicitly because addMigrations returns Unit.
            it
        }
        .build()
}
