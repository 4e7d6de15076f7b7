/*
 * Declares the database's DAO accessors for issues and print issues.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.persistence.RoomPersistence

abstract class IssueDatabase : RoomPersistence() {
  abstract fun issueDao(): IssueDao
  abstract fun printIssueDao(): PrintIssueDao
}
