/*
 * Models a width-to-height ratio as either Fit or one of ten fixed whole-number ratios, and maps a
 * width and height pair back to one of them.
 */
package com.evtetec.model.core

sealed class AspectRatio {
	object Fit : AspectRatio()

	/**
	 * Each subtype is a singleton object, so equal ratios are the same instance; asDimension
	 * passes the stored width and height to Dimensions.
	 */
	sealed class Fractional(val width: Int, val height: Int) : AspectRatio() {
		internal fun asDimension() = Dimensions(width = width, height = height)

		object _16x9 : Fractional(16, 9)
		object _5x2 : Fractional(5, 2)
		object _4x1 : Fractional(4, 1)
		object _4x3 : Fractional(4, 3)
		object _3x4 : Fractional(3, 4)
		object _3x2 : Fractional(3, 2)
		object _3x1 : Fractional(3, 1)
		object _2x3 : Fractional(2, 3)
		object _2x1 : Fractional(2, 1)
		object Square : Fractional(1, 1)
	}

	companion object {
		/**
		 * Matches exact pairs only, with no reduction: 16 and 9 give _16x9, but 32 and 18, or 9
		 * and 16, fall through to Fit.
		 */
		fun toAspectRatio(width: Int, height: Int) = when {
			(width == 16 && height == 9) -> Fractional._16x9
			(width == 5 && height == 2) -> Fractional._5x2
			(width == 4 && height == 1) -> Fractional._4x1
			(width == 4 && height == 3) -> Fractional._4x3
			(width == 3 && height == 4) -> Fractional._3x4
			(width == 3 && height == 2) -> Fractional._3x2
			(width == 3 && height == 1) -> Fractional._3x1
			(width == 2 && height == 3) -> Fractional._2x3
			(width == 2 && height == 1) -> Fractional._2x1
			(width == 1 && height == 1) -> Fractional.Square
			else -> Fit
		}
	}
}
