/*
 * Stores IssueCropType values in Room as strings, using toString and valueOf.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.persistence.StringTypeConverter

internal class IssueCropTypeConverter : StringTypeConverter<IssueCropType>(
    objectToString = IssueCropType::toString,
    stringToObject = IssueCropType::valueOf
)
