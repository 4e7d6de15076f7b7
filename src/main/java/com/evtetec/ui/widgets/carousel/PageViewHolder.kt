/*
 * Plain view holder for carousel pages, with no state beyond its view.
 */
package com.evtetec.ui.widgets.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class PageViewHolder(view: View) : RecyclerView.ViewHolder(view)
