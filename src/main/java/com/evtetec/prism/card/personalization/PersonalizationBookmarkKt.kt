@file:JvmName("PersonalizationBookmarkKt")

package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.accessorUsing
import com.evtetec.prism.card.personalization.Personalization.State

/**
 * A convenience method for updating the boolean state of a bookmark.
 * @param value the new bookmarkState
 * @return a PersonalizationBookmark with the updated bookmarkState
 */
fun PersonalizationBookmark.withValue(value: Boolean): PersonalizationBookmark = withBookmarkState(State.Value(value))

/**
 * A convenience method for determining whether the bookmark state is unknown.
 * @return true if the bookmarkState is unknown
 */
fun Personalization.bookmarkStateUnknown(): Boolean = this is PersonalizationBookmark && bookmarkState is State.Unknown

/**
 * Creates a PropertyAccessor<PersonalizationBookmark, State<Boolean>> for getting and setting the bookmarkState of the bookmark.
 * @return a PropertyAccessor<PersonalizationBookmark, State<Boolean>> that can be used to get and set the bookmarkState
 */
fun createPropertyAccessorPersonalizationBookmark(): PropertyAccessor<PersonalizationBookmark, State<Boolean>> =
  accessorUsing(PersonalizationBookmark::bookmarkState, PersonalizationBookmark::withBookmarkState)
