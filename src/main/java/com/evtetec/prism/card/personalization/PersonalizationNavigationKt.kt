/*
 * Helpers for the Uri navigation state. They set a known Uri as State.Value, test for Unknown, and
 * expose the Value wrapper, which is null for any other state.
 */
package com.evtetec.prism.card.personalization

import android.net.Uri

fun PersonalizationNavigation.withValue(value: Uri): PersonalizationNavigation {
    return this.withNavigationState(Personalization.State.Value(value))
}

fun Personalization.navigationStateUnknown(): Boolean =
    ((this as? PersonalizationNavigation)?.navigationState is Personalization.State.Unknown)

fun PersonalizationNavigation.valueOrNull(): Personalization.State.Value<Uri>? =
    (this.navigationState as? Personalization.State.Value<Uri>)
