/*
 * Holds an action string and a title string, both optional.
 */
package com.evtetec.model.core

data class Inline(val action: String?, val title: String?)
