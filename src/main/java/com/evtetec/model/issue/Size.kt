/*
 * Integer width and height.
 */
package com.evtetec.model.issue

data class Size(val width: Int, val height: Int)
