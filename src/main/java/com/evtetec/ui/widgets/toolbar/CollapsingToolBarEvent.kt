/*
 * Closed set of the two toolbar events: collapsed and expanded.
 */
package com.evtetec.ui.widgets.toolbar

sealed class CollapsingToolBarEvent {
    object ToolbarCollapsed : CollapsingToolBarEvent()
    object ToolbarExpanded : CollapsingToolBarEvent()
}
