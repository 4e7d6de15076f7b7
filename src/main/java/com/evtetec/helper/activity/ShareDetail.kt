/*
 * Pairs each share stage with the text held in its value property.
 */
package com.evtetec.helper.activity

enum class ShareDetail(val value: String) {
    ATTEMPT("share interaction attempt"),
    SUCCESS("share interaction success")
}
