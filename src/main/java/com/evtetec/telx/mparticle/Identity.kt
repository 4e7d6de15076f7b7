package com.evtetec.telx.mparticle

/**
 * Used to define the identity of a user
 */
sealed class Identity
