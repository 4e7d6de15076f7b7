/*
 * Stores reference types in the database as their enum names.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.persistence.StringTypeConverter

/**
 * valueOf throws IllegalArgumentException for a stored string that matches no constant.
 */
class PrintIssueDownloadEntityReferenceTypeConverter : StringTypeConverter<PrintIssueDownloadEntityReferenceType>(
        objectToString = { value ->
            value.name
        },
        stringToObject = { value ->
            PrintIssueDownloadEntityReferenceType.valueOf(value)
        })
