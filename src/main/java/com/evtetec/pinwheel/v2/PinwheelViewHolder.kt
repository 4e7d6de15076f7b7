/*
 * Base RecyclerView view holder with an overridable recycle hook.
 */
package com.evtetec.pinwheel.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class PinwheelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Empty by default; subclasses may override it.
     */
    open fun onViewRecycled() {

    }
}
