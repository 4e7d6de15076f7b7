/*
 * A single shared Personalization instance that carries no states of its own.
 */
package com.evtetec.prism.card.personalization

object UnknownPersonalization : Personalization
