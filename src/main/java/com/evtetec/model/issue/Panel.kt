/*
 * A panel carries an id, a masking string, an optional rectangle and its actions; the
 * three-argument constructor supplies an empty action list.
 */
package com.evtetec.model.issue

data class Panel(
    val id: Int,
    val masking: String,
    val rectangle: Rectangle?,
    val actions: List<PanelAction>
) {
    constructor(id: Int, masking: String, rectangle: Rectangle?) : this(id, masking, rectangle, emptyList())
}
