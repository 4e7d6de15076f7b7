/*
 * The two requests ExpandableTextView emits when its label is tapped.
 */
package com.evtetec.widget.expandabletext

sealed class ExpandableTextViewEvent {
    object CollapseTextView : ExpandableTextViewEvent()
    object ExpandTextView : ExpandableTextViewEvent()
}
