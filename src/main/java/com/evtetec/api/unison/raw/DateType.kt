/*
 * Lists date kinds, each holding its exact string form in value.
 */
package com.evtetec.api.unison.raw

enum class DateType(val value: String) {
  PUBLICATION("publication"),
  MODIFIED("modified"),
  ISO("ISO-9660 date");
}
