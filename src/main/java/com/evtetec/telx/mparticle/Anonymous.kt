/*
 * Identity subtype holding only anonymousSwid; MParticleFacade.logout takes it.
 */
package com.evtetec.telx.mparticle

data class Anonymous(val anonymousSwid: String) : Identity()
