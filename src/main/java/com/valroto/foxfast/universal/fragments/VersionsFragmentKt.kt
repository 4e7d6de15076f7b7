/*
 * Holds the argument key "title" that VersionsFragment uses as a literal.
 */
@file:JvmName("VersionsFragmentKt")

package com.valroto.foxfast.universal.fragments

private const val TITLE: String = "title"
