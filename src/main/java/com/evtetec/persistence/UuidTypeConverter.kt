/*
 * Lets Room store UUID columns as their standard string form and parse them back.
 */
package com.evtetec.persistence

import java.util.UUID

class UuidTypeConverter : StringTypeConverter<UUID>(
    objectToString = { it.toString() },
    stringToObject = { UUID.fromString(it) }
)
