/*
 * Maps true to 1 and false to 0 as an Int.
 */
package com.evtetec.datg.drax

fun Boolean.toInteger(): Int {
    return if (this) 1 else 0
}
