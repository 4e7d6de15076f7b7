/*
 * Body behavior pairing a collapsed flag with a collapsed line count.
 */
package com.evtetec.prism.card

data class CollapsableBodyBehavior(val collapsed: Boolean, val collapsedLineCount: Int) : ComponentDetail.Standard.Body.Behavior
