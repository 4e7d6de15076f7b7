/*
 * Contract for types that expose a non-null string id.
 */
package com.evtetec.model.core

interface Identifiable {
    val id: String
}
