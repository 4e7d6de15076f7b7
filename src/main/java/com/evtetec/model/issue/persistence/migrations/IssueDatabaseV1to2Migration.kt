/*
 * Upgrades the issue database from schema 1 to 2. It adds width and height columns to the page
 * table and creates the panel and panel action tables, each with an index on its parent key. The
 * migrate method issues the SQL constants one at a time in that order, following the page, panel,
 * action chain that the foreign keys describe.
 */
package com.evtetec.model.issue.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val TABLE_NAME_PRINT_ISSUE_PAGE = "print_issue_page"
private const val TABLE_NAME_PRINT_ISSUE_PAGE_PANEL = "print_issue_page_panel"
private const val TABLE_NAME_PRINT_ISSUE_PAGE_PANEL_ACTION = "print_issue_page_panel_action"

/**
 * DEFAULT 0 makes existing page rows read a width and height of 0 rather than NULL after the
 * upgrade.
 */
private const val ALTER_TABLE_PRINT_ISSUE_PAGE_ADD_SIZE_WIDTH = "ALTER TABLE $TABLE_NAME_PRINT_ISSUE_PAGE ADD size_width INTEGER DEFAULT 0;"
private const val ALTER_TABLE_PRINT_ISSUE_PAGE_ADD_SIZE_HEIGHT = "ALTER TABLE $TABLE_NAME_PRINT_ISSUE_PAGE ADD size_height INTEGER DEFAULT 0;"

/**
 * Every column is NOT NULL except the four rectangle columns, so a panel may be stored without a
 * rectangle; a page's panels are declared to be deleted along with it.
 */
private const val CREATE_TABLE_PRINT_ISSUE_PAGE_PANEL = "\n        " +
        "CREATE TABLE IF NOT EXISTS `$TABLE_NAME_PRINT_ISSUE_PAGE_PANEL` (\n            " +
        "`id` INTEGER NOT NULL,\n            " +
        "`pageId` TEXT NOT NULL,\n            " +
        "`order` INTEGER NOT NULL,\n            " +
        "`panel_id` INTEGER NOT NULL,\n            " +
        "`panel_masking` TEXT NOT NULL,\n            " +
        "`panel_rectangle_size_width` INTEGER,\n            " +
        "`panel_rectangle_size_height` INTEGER,\n            " +
        "`panel_rectangle_topLeft_x` INTEGER,\n            " +
        "`panel_rectangle_topLeft_y` INTEGER,\n            " +
        "\n            " +
        "PRIMARY KEY(`id`),\n            " +
        "FOREIGN KEY(`pageId`) REFERENCES `$TABLE_NAME_PRINT_ISSUE_PAGE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE \n        " +
        ")\n    "

/**
 * Indexes pageId, the column the panels relation matches against a page id.
 */
private const val CREATE_INDEX_PRINT_ISSUE_PAGE_PANEL_PAGE_ID = "CREATE INDEX IF NOT EXISTS " +
        "`index_${TABLE_NAME_PRINT_ISSUE_PAGE_PANEL}_pageId` ON " +
        "`$TABLE_NAME_PRINT_ISSUE_PAGE_PANEL` (`pageId`)"

/**
 * The composite key lets a panel hold one action per order value; actions are declared to be
 * deleted with their panel.
 */
private const val CREATE_TABLE_PRINT_ISSUE_PAGE_PANEL_TRANSITION = "\n        " +
        "CREATE TABLE IF NOT EXISTS `$TABLE_NAME_PRINT_ISSUE_PAGE_PANEL_ACTION` (\n            " +
        "`panelId` INTEGER NOT NULL,\n            " +
        "`order` INTEGER NOT NULL,\n            " +
        "`action_action_invocation` TEXT NOT NULL,\n            " +
        "`action_action_action` TEXT NOT NULL,\n            " +
        "`action_action_direction` TEXT NOT NULL,\n            " +
        "`action_transition_type` TEXT NOT NULL,\n            " +
        "`action_transition_duration` REAL NOT NULL,\n\n            " +
        "PRIMARY KEY(`panelId`, `order`),\n            " +
        "FOREIGN KEY(`panelId`) REFERENCES `$TABLE_NAME_PRINT_ISSUE_PAGE_PANEL`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n        " +
        ")\n    "

private const val CREATE_INDEX_PRINT_ISSUE_PAGE_PANEL_TRANSITION_PANEL_ID = "CREATE INDEX " +
        "IF NOT EXISTS `index_${TABLE_NAME_PRINT_ISSUE_PAGE_PANEL_ACTION}_panelId` ON " +
        "`$TABLE_NAME_PRINT_ISSUE_PAGE_PANEL_ACTION` (`panelId`)"


class IssueDatabaseV1to2Migration: Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // execSQL runs one statement per call, so each ALTER and CREATE is a separate call, and
        // every index follows the table it covers.
        database.execSQL(ALTER_TABLE_PRINT_ISSUE_PAGE_ADD_SIZE_WIDTH)
        database.execSQL(ALTER_TABLE_PRINT_ISSUE_PAGE_ADD_SIZE_HEIGHT)

        // PrintIssuePagePanel (v2)
        database.execSQL(CREATE_TABLE_PRINT_ISSUE_PAGE_PANEL)
        database.execSQL(CREATE_INDEX_PRINT_ISSUE_PAGE_PANEL_PAGE_ID)

        // PrintIssuePagePanelAction (v2)
        database.execSQL(CREATE_TABLE_PRINT_ISSUE_PAGE_PANEL_TRANSITION)
        database.execSQL(CREATE_INDEX_PRINT_ISSUE_PAGE_PANEL_TRANSITION_PANEL_ID)
    }
}
