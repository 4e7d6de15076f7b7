/*
 * Builds the PhotoDatabase: a RoomPersistence.Builder collects the passphrase and migrations, and
 * Room's database builder then takes its context, name, open helper factory and migrations from
 * it.
 */
@file:JvmName("PhotoDatabaseKt")

package com.evtetec.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import com.evtetec.persistence.migrations.PhotoDatabaseV1to2Migration

/**
 * passphrase is called only when encryptionKey is non-null.
 */
internal fun Context.buildPhotoDatabase(name: String, encryptionKey: String?): PhotoDatabase {
    val migrations = photoDatabaseMigrations()
    val builder = RoomPersistence.Builder(this, name).apply {
        encryptionKey?.let { passphrase(it) }
        migrations?.let { addMigrations(*it) }
    }

    return Room.databaseBuilder(
        builder.applicationContext,
        PhotoDatabase::class.java,
        builder.name
    ).apply {
        openHelperFactory(builder.supportFactory)
        // An empty migration array is skipped rather than passed to addMigrations.
        builder.migrations?.takeIf { it.isNotEmpty() }?.let {
            addMigrations(*it)
        }
    }.build()
}

internal fun photoDatabaseMigrations(): Array<Migration> =
    arrayOf(PhotoDatabaseV1to2Migration())
