/*
 * Lists contributor roles, each with its lowercase string form; Contributor keeps contribution as
 * a plain String, not as this enum.
 */
package com.evtetec.api.unison.raw

enum class Contribution(val value: String) {
    AUTHOR("author"), WRITER("writer"), PHOTOGRAPHER("photographer"),
    VIDEOGRAPHER("videographer"), INTERVIEWER("interviewer"), EDITOR("editor"),
    PRODUCER("producer"), ILLUSTRATOR("illustrator"), ARTIST("artist"),
    RESEARCHER("researcher"), CREATOR("creator")
}
