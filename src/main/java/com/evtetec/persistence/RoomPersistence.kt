/*
 * Builds a concrete Room database class, encrypted through SQLCipher's open helper factory when a
 * passphrase is given. A caller creates a Builder with a context and a database name, may set a
 * passphrase and migrations, and then calls build with the target type. The factory and migrations
 * are held in fields and read only inside build, so they must be set before it.
 */
package com.evtetec.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Base RoomPersistence class.
 */

abstract class RoomPersistence : RoomDatabase() {
    class Builder(val applicationContext: Context, val name: String) {
        var supportFactory: SupportOpenHelperFactory? = null
        var migrations: Array<out Migration>? = null

        // An empty passphrase leaves the database unencrypted.
        fun passphrase(phrase: String): Builder {
            this.supportFactory = if (phrase.isNotEmpty()) SupportOpenHelperFactory(phrase.toByteArray()) else null
            return this
        }

        /**
         * This replaces any migrations set earlier rather than adding to them, and it returns
         * Unit, so it cannot be chained the way passphrase can.
         */
        fun addMigrations(vararg migrations: Migration) {
            this.migrations = migrations
        }

        /**
         * This is inline and reified so that T::class.java names the caller's concrete subclass; a
         * null supportFactory leaves Room on its default, unencrypted open helper.
         */
        inline fun <reified T: RoomPersistence> build(): T {
            return Room.databaseBuilder(applicationContext, T::class.java, name)
                .openHelperFactory(supportFactory)
                .let { builder ->
                    if (migrations != null && migrations!!.isNotEmpty()) {
                        // An empty array is skipped, so Room is given migrations only when at
                        // least one exists.
                        builder.addMigrations(*migrations!!)
                    } else {
                        builder
                    }
                }
                .build()
        }
    }
}
