package com.evtetec.extension.collections

/**
 * Transforms the receiver to a single item sequence if its non-null, else we return an empty sequence
 */
fun <T : Any> T?.asSequenceSingleItem() =
    if (this != null) sequenceOf(this) else emptySequence()

/**
 * Transforms the receiver collection to a sequence if its non-null, else we return an empty sequence
 */
fun <T, C : Collection<T>> C?.asSequenceOrEmpty() =
    this?.asSequence() ?: emptySequence()

/**
 * Attempt to convert the map entries to a sequence if it's non-null, otherwise return an
 * empty sequence.
 */
fun <K, V> Map<out K, V>?.asSequenceOrEmpty() =
    this?.entries.asSequenceOrEmpty()
