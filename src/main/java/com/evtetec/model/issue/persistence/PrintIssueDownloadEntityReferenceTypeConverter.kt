package com.evtetec.model.issue.persistence

import com.evtetec.persistence.StringTypeConverter

class PrintIssueDownloadEntityReferenceTypeConverter : StringTypeConverter<PrintIssueDownloadEntityReferenceType>(
        serialize = { value ->
            value.name
        },
        deserialize = { value ->
            PrintIssueDownloadEntityReferenceType.valueOf(value)
        })
