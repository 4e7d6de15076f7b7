package com.evtetec.telx.mparticle

/**
 * A definition of a user's identity if they are logged in.
 *  @param swid The user's SWID
 *  @param email The user's email
 */
data class LoggedIn(val swid: String, val email: String) : Identity()
