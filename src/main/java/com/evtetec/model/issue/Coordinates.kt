/*
 * Integer x and y position.
 */
package com.evtetec.model.issue

data class Coordinates(val x: Int, val y: Int)
