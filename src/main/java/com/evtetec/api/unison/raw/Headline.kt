/*
 * Fixed set of headline styles, each holding its lowercase string value.
 */
package com.evtetec.api.unison.raw

public enum class Headline(
  public val `value`: String,
) {
  TITLE1("title1"),
  TITLE2("title2"),
  TITLE3("title3"),
  SUBHEADLINE("subheadline"),
  HEADLINE("headline"),
}
