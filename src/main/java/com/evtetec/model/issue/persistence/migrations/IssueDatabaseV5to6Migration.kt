/*
 * Upgrades the database from schema 5 to 6 by creating the issue_content_package table and then an
 * index on its issueId column, in that order because the index needs the table to exist.
 */
package com.evtetec.model.issue.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val TABLE_NAME_ISSUE_CONTENT_PACKAGE = "issue_content_package"

private const val CREATE_TABLE_ISSUE_CONTENT_PACKAGE = "\n    " +
        "CREATE TABLE IF NOT EXISTS `$TABLE_NAME_ISSUE_CONTENT_PACKAGE` (\n        " +
        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n        " +
        "`issueId` TEXT NOT NULL, \n        " +
        "`identifier` TEXT NOT NULL, \n        " +
        "`name` TEXT, " +
        "FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE \n    " +
        ")\n    "

private const val CREATE_INDEX_ISSUE_CONTENT_PACKAGE_ISSUE_ID = "CREATE INDEX IF NOT EXISTS " +
        "`index_${TABLE_NAME_ISSUE_CONTENT_PACKAGE}_issueId` ON `$TABLE_NAME_ISSUE_CONTENT_PACKAGE` (`issueId`)"

class IssueDatabaseV5to6Migration : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(CREATE_TABLE_ISSUE_CONTENT_PACKAGE)
        database.execSQL(CREATE_INDEX_ISSUE_CONTENT_PACKAGE_ISSUE_ID)
    }
}
