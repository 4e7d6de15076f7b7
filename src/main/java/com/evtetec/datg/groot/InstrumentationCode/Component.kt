/*
 * Declares an enum type with exactly one constant, WALKMAN, so any Component value is WALKMAN.
 */
package com.evtetec.datg.groot.InstrumentationCode

enum class Component { WALKMAN }
