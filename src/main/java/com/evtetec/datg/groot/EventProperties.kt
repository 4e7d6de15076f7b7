package com.evtetec.datg.groot

/**
 * An object containing the metadata associated with an Event
 */
class EventProperties : LinkedHashMap<String, Any?> {
    /**
     * Extending LinkedHashMap keeps properties in insertion order when printed.
     */
    constructor() : super()
    /**
     * Starts with the entries of map, in that map's iteration order.
     */
    constructor(map: Map<String, Any?>) : super(map)
}
