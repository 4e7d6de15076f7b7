/*
 * Describes an area by its size and the coordinates of its top-left corner.
 */
package com.evtetec.model.issue

data class Rectangle(val size: Size, val topLeft: Coordinates)
