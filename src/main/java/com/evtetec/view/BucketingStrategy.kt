/*
 * Maps a size to an integer bucket and is called like a function.
 */
package com.evtetec.view

interface BucketingStrategy {
    operator fun invoke(size: Int): Int
}
