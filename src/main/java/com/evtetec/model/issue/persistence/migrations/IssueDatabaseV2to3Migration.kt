/*
 * Holds SQL that adds a nullable publicationNumber text column to the issue table.
 */
package com.evtetec.model.issue.persistence.migrations

private const val TABLE_NAME_ISSUE = "issue"
private const val ALTER_TABLE_ISSUE_ADD_PUBLICATION_NUMBER_COLUMN = "ALTER TABLE $TABLE_NAME_ISSUE ADD `publicationNumber` TEXT;"
