/*
 * Contract for a content type that is identified by a string id.
 */
package com.melrolio.pinwheel.data

interface ContentType {
    val id: String
}
