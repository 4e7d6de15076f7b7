/*
 * Builds trees of event handlers where an event reaches a child before the parent's own action,
 * and stops at the first action that returns true. SingleChild nodes hold one child, which each
 * new add replaces. StackedChildren nodes keep a list, forward only to the last child added, and
 * removeChild pops that entry. A child added with a Lifecycle is dropped on ON_DESTROY through a
 * private observer that registers on start and unregisters after its callback. Only Root nodes
 * expose dispatch publicly, so events enter at a root.
 */
package com.evtetec.cuento.eventdispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

sealed class DispatchedEventNode<T>(protected val action: (T) -> Boolean) {
    @Suppress("unused")
    private class EventNodeLifecycleObserver(
            private val lifecycle: Lifecycle,
            private val onDestroy: () -> Unit
    ) : LifecycleObserver {
        fun startObserving() {
            lifecycle.addObserver(this)
        }

        /**
         * The callback runs before detaching. The removal code calls stopObserving again, and its
         * own guards make that second pass do nothing.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun stopObserving() {
            onDestroy()
            lifecycle.removeObserver(this)
        }
    }

    sealed class SingleChild<T>(action: (T) -> Boolean) : DispatchedEventNode<T>(action) {
        class Child<T>(action: (T) -> Boolean) : SingleChild<T>(action)
        /**
         * Defaults to an action that handles nothing, so dispatch returns false when no child
         * takes the event.
         */
        class Root<T>(action: (T) -> Boolean = { false }) : SingleChild<T>(action) {
            // Widens the internal dispatch to public so code outside the module can send events
            // into the tree.
            public override fun dispatch(t: T) = super.dispatch(t)
        }

        private var child: DispatchedEventNode<T>? = null
        /**
         * Assigning this stops the previous observer before starting the new one, so each node
         * watches at most one lifecycle.
         */
        private var lifecycleObserver: EventNodeLifecycleObserver? = null
            set(value) {
                field?.stopObserving()
                field = value
                value?.startObserving()
            }

        override fun add(child: DispatchedEventNode<T>, lifecycle: Lifecycle?) {
            // Re-adding the current child is ignored, as is a lifecycle that is already DESTROYED.
            // A null lifecycle passes, and no observer is made for it.
            if (this.child != child
                    && lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                this.child = child
                lifecycleObserver = lifecycle?.let {
                    EventNodeLifecycleObserver(it) {
                        // Keeps a stale observer from clearing a different child that has since
                        // replaced this one.
                        if (this.child == child) {
                            removeChild()
                        }
                    }
                }
            }
        }

        override fun removeChild() {
            this.child = null
            lifecycleObserver = null
        }

        // The child gets the event first; this node's action runs only if the child did not handle it.
        override fun dispatch(t: T): Boolean {
            return child?.dispatch(t) ?: false || action(t)
        }
    }

    sealed class StackedChildren<T>(action: (T) -> Boolean) : DispatchedEventNode<T>(action) {
        class Child<T>(action: (T) -> Boolean) : StackedChildren<T>(action)
        class Root<T>(action: (T) -> Boolean = { false }) : StackedChildren<T>(action) {
            public override fun dispatch(t: T) = super.dispatch(t)
        }

        private val childNodes = mutableListOf<Pair<DispatchedEventNode<T>, EventNodeLifecycleObserver?>>()
        override fun add(child: DispatchedEventNode<T>, lifecycle: Lifecycle?) {
            if (!childNodes.any { it.first == child }
                    && lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val childLifecycleObserver = lifecycle?.let {
                    EventNodeLifecycleObserver(it) {
                        // Finds the child's current position, since earlier removals may have
                        // shifted it; -1 means it is already gone.
                        val removeIndex = childNodes.indexOfFirst { it.first == child }
                        if (removeIndex >= 0) {
                            removeChildAtIndex(removeIndex)
                        }
                    }
                }
                childNodes += child to childLifecycleObserver
                childLifecycleObserver?.startObserving()
            }
        }

        override fun removeChild() {
            if (childNodes.isEmpty()) return
            // Pops the most recently added child, the one dispatch forwards to.
            removeChildAtIndex(childNodes.lastIndex)
        }

        private fun removeChildAtIndex(removeIndex: Int) {
            val (_, childLifecycleObserver) = childNodes[removeIndex]
            // Removing the entry before stopping its observer means the observer's callback finds
            // no match and does nothing.
            childNodes.removeAt(removeIndex)
            childLifecycleObserver?.stopObserving()
        }

        // Only the most recently added child gets the event before this node's own action.
        override fun dispatch(t: T): Boolean {
            return childNodes.lastOrNull()?.first?.dispatch(t) ?: false ||
                    action(t)
        }
    }

    /**
     * Passing a lifecycle makes the child drop out automatically when that lifecycle reaches
     * ON_DESTROY.
     */
    abstract fun add(child: DispatchedEventNode<T>, lifecycle: Lifecycle? = null)

    abstract fun removeChild()

    internal abstract fun dispatch(t: T): Boolean
}
