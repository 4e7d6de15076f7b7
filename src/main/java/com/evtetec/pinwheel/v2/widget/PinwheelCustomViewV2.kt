/*
 * Hosts one inflated child layout and binds a data item's adapter to it. The constructor may
 * pre-inflate a layout named by a styleable attribute without attaching it. updateView re-inflates
 * only when the adapter names a different layout id, binds a fresh view holder over the view and
 * attaches it if it is not already a child.
 */
package com.evtetec.pinwheel.v2.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelViewHolder
import com.evtetec.pinwheelv2.R

import io.reactivex.Observable

class PinwheelCustomViewV2 : FrameLayout {

    var inflateLayoutId: Int
    /**
     * Stays this frame until some layout is inflated.
     */
    internal var inflatedView: View = this

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        val styles: TypedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.PinwheelCustomView, 0, 0
        )
        try {
            inflateLayoutId = styles.getResourceId(R.styleable.PinwheelCustomView_inflateLayout, -1)
        } finally {
            styles.recycle()
        }

        // Inflate child
        if (inflateLayoutId != -1) {
            inflatedView = inflateView(inflateLayoutId)
        }
    }

    fun inflateView(layoutId: Int): View {
        // attachToRoot is false, so the view only gets this frame's layout params and is added
        // later by updateView.
        return LayoutInflater.from(context).inflate(layoutId, this, false)
    }

    fun <DataType, EventType, ViewHolderType : PinwheelViewHolder> updateView(pinwheelDataItem: PinwheelDataItemV2<DataType, EventType, ViewHolderType>, clearOnUpdate: Boolean = true): Observable<*> {
        if (clearOnUpdate) {
            removeAllViews()
        }

        if (inflateLayoutId != pinwheelDataItem.itemAdapter.layoutId) {
            inflatedView = inflateView(pinwheelDataItem.itemAdapter.layoutId)
            inflateLayoutId = pinwheelDataItem.itemAdapter.layoutId
        }
        val bindPublisher = pinwheelDataItem.itemAdapter.bindInternal(pinwheelDataItem.itemAdapter.createViewHolder(inflatedView), pinwheelDataItem.data)

        // With clearOnUpdate true the child was just removed, so it is added back here; a reused
        // child that was kept stays in place.
        if (this.indexOfChild(inflatedView) == -1) {
            this.addView(inflatedView)
        }

        return bindPublisher
    }

}
