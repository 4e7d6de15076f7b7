/*
 * Upgrades the photo database from schema version 1 to 2 by adding a photo_content_package table,
 * whose rows are deleted along with their parent photo, plus an index on its photoId column.
 */
package com.evtetec.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class PhotoDatabaseV1to2Migration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
        CREATE TABLE IF NOT EXISTS `photo_content_package` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
            `photoId` TEXT NOT NULL, 
            `identifier` TEXT NOT NULL, 
            `name` TEXT, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
        )
    """
        )

        // The index lets lookups by photoId, including cascade deletes, avoid scanning the whole
        // table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_content_package_photoId` ON `photo_content_package` (`photoId`)")
    }
}
