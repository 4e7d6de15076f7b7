package com.evtetec.prism.card.personalization

/**
 * No Personalization is used for any card without specific personalization data.
 */
object NoPersonalization : Personalization
