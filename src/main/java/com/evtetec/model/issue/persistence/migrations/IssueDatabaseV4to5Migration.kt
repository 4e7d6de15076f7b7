/*
 * Holds SQL that adds a nullable actions_tap_action text column to issue_article; existing rows
 * read NULL.
 */
package com.evtetec.model.issue.persistence.migrations

private const val TABLE_NAME_ISSUE_ARTICLE = "issue_article"
private const val ALTER_TABLE_ISSUE_ARTICLE_ADD_ACTION_TAB_ACTION_COLUMN = "ALTER TABLE $TABLE_NAME_ISSUE_ARTICLE ADD `actions_tap_action` TEXT;"
