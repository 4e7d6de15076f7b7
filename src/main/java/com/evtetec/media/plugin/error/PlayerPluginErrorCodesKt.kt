/*
 * Declares a compile-time constant string for the player plugin component.
 */
@file:JvmName("PlayerPluginErrorCodesKt")

package com.evtetec.media.plugin.error

const val COMPONENT_PLAYER_PLUGIN: String = "PL"
