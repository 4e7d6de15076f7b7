/*
 * Builds the issue database with Room. It opens the database through the open-helper factory of a
 * RoomPersistence.Builder, which holds the optional passphrase and the migrations from version 1
 * up to version 6.
 */
package com.evtetec.model.issue.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.evtetec.model.issue.persistence.migrations.IssueDatabaseV1to2Migration
import com.evtetec.model.issue.persistence.migrations.IssueDatabaseV2to3Migration
import com.evtetec.model.issue.persistence.migrations.IssueDatabaseV3to4Migration
import com.evtetec.model.issue.persistence.migrations.IssueDatabaseV4to5Migration
import com.evtetec.model.issue.persistence.migrations.IssueDatabaseV5to6Migration
import com.evtetec.persistence.RoomPersistence

private const val DATABASE_NAME_ISSUE = "issue.db"

fun issueDatabaseMigrations(): Array<Migration> {
  return arrayOf(
    IssueDatabaseV1to2Migration(),
    IssueDatabaseV2to3Migration(),
    IssueDatabaseV3to4Migration(),
    IssueDatabaseV4to5Migration(),
    IssueDatabaseV5to6Migration()
  )
}

fun Context.buildIssueDatabase(encryptionKey: String?): IssueDatabase {
  val builder = RoomPersistence.Builder(this, DATABASE_NAME_ISSUE).apply {
    // Without a key, no passphrase is set on the builder.
    if (encryptionKey != null) {
      passphrase(encryptionKey)
    }
    addMigrations(issueDatabaseMigrations())
  }
  val roomBuilder = Room.databaseBuilder(builder.applicationContext, IssueDatabase::class.java, builder.name)
    .openHelperFactory(builder.supportFactory as SupportSQLiteOpenHelper.Factory)
  val migrations = builder.migrations
  // Migrations are read back from the builder, so a null or empty array leaves Room with no
  // migrations registered.
  if (migrations != null && migrations.isNotEmpty()) {
    roomBuilder.addMigrations(*migrations)
  }
  return roomBuilder.build()
}
