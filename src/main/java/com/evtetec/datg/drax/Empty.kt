/*
 * Singleton object that extends Optional<Any> and adds no members.
 */
package com.evtetec.datg.drax

object Empty : Optional<Any>()
