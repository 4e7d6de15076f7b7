/*
 * Holds a feed's optional lead card, card list, metadata, paging and text.
 */
package com.evtetec.model.core

data class ComponentFeed(val lead:Card?, val cards: List<Card>?, val metadata: Metadata?, val pageInfo: PageInfo?, val reflection: String?, val title: String?)
