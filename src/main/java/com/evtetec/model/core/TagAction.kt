/*
 * Holds an action string and an icon string, both optional.
 */
package com.evtetec.model.core

data class TagAction(val action: String?, val icon: String?)
