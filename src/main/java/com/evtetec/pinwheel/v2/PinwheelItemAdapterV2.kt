package com.evtetec.pinwheel.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

/**
 * Abstract class responsible for the creation of the
 * [PinwheelViewHolder], its binding to the view, and
 * the emission of the the view holder events to be observed.
 * @param DataType The generic value of the data to which the view will be bound.
 * @param EventType The generic value of the event that will be posted to the
 * observable when the view holder is bound to the view.
 * @param viewHolderClass The class that defines the [PinwheelViewHolder].
 */
abstract class PinwheelItemAdapterV2<DataType, EventType, ViewHolderType : PinwheelViewHolder>(
    private val viewHolderClass: Class<ViewHolderType>
) {
    /**
     * Property used to tie the [DataType] to the view that will be bound.
     */
    abstract val layoutId: Int

    /**
     * Controls how many spans in the grid a particular view will occupy.
     * This defaults to a value of 2.
     * @returns The span count of the view token.
     */
    open fun columnSpan(): Int {
        // A value of 2 means full width only when the grid's span count is also 2.
        return 2
    }

    /**
     * Creates the view holder when needed.
     * @param context The context used to inflate the layout.
     * @param parent The view group that will be associated with the view holder.
     * @return Unless [layoutId] is invalid, this method can only return non-null
     * users must ensure that the [layoutId] and [createViewHolder] are in sync.
     */
    internal fun createViewHolderInternal(context: Context, parent: ViewGroup): ViewHolderType {
        // This path is used on a cache miss. It inflates synchronously on the calling thread.
        return createViewHolder(inflateView(context = context, layoutId = layoutId, parent = parent))
    }

    /**
     * Binds the data to the view.
     * @param viewHolder The view holder that will be bound to the data.
     * @param item The data that will be bound to the view.
     * @return Returns an [Observable], which will be used to communicate events
     * generated from the view.
     */
    internal fun bindInternal(viewHolder: RecyclerView.ViewHolder, item: DataType): Observable<EventType> {
        // The holder must be an instance of viewHolderClass. A holder created by an adapter with a
        // different class fails here.
        return bind(viewHolder.asTypedViewHolder(viewHolderClass), item)
    }

    /**
     * Creates the view holder using the input view
     * @param view The view that the view holder will use.
     * @return A new [PinwheelViewHolder] using the supplied view.
     */
    abstract fun createViewHolder(view: View): ViewHolderType

    /**
     * Handles binding the data to the view.
     * @param viewHolder The view holder that will be bound to the data.
     * @param item The data that will be bound to the view.
     * @return Returns an [Observable], which will be used to communicate events
     * generated from the view.
     */
    protected abstract fun bind(viewHolder: ViewHolderType, item: DataType): Observable<EventType>

    /**
     * Inflates the input layout for use with the view holder.
     * @param context The context used to inflate the view.
     * @param layoutId The layout id of the view to inflate.
     * @param parent The view group to associate with the layout.
     * @return Returns the inflated view.
     */
    private fun inflateView(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup? = null): View {
        // attachToRoot is false because RecyclerView attaches the view itself. The parent only
        // supplies layout params.
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }
}

/**
 * Casts the view holder to the given class, failing if the cast yields null.
 */
private fun <ViewHolderType> RecyclerView.ViewHolder.asTypedViewHolder(viewHolderClass: Class<ViewHolderType>): ViewHolderType {
    // Class.cast throws ClassCastException when the holder is not an instance of the class, rather
    // than returning null.
    return requireNotNull(viewHolderClass.cast(this))
}
