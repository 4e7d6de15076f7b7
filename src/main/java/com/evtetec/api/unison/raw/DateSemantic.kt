/*
 * Pairs each date-semantic constant with its exact string, kept in value.
 */
package com.evtetec.api.unison.raw

enum class DateSemantic(val value: String) {
  RELATIVE("relative"),
  ABSOLUTE("absolute");
}
