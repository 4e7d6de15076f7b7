/*
 * Lets a body behaviour of any kind expose its type string.
 */
package com.evtetec.api.unison.component

interface BodyBehaviour {
    val type: String
}
