/*
 * Width and height, each of which may be null.
 */
package com.evtetec.model.core

data class Dimensions(val width: Int?, val height: Int?)
