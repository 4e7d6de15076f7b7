/*
 * Identifies where media comes from and serves as the key for SessionManager factories; toString
 * returns the type string.
 */
package com.evtetec.dtci.media.sessionManager

sealed class SourceType(private val name: String) {
 override fun toString(): String = name

 companion object {
  const val TYPE_DSS = "DSS"
  const val TYPE_ENTITLEMENT = "ENTITLEMENT"
  const val TYPE_IMA_SESSION = "IMASESSION"
  const val TYPE_NONE = "NONE"
  const val TYPE_SHIELD = "SHIELD"
 }

 object DSS : SourceType(TYPE_DSS)

 object ImaSession: SourceType(TYPE_IMA_SESSION)

 object None : SourceType(TYPE_NONE)

 object Entitlement: SourceType(TYPE_ENTITLEMENT)

 object Shield: SourceType(TYPE_SHIELD)

 /**
  * Equality compares only with other Custom instances by name, so Custom("DSS") is a different key
  * from DSS.
  */
 data class Custom(val name: String) : SourceType(name) {
  override fun toString(): String = name
 }
}
