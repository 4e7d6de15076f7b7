/*
 * Holds a type string and a title string, both optional.
 */
package com.evtetec.model.core

data class Taxonomy(val type: String?, val title: String?)
