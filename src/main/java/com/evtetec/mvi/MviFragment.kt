/*
 * Runs a fragment's view inside an MVI cycle. Dagger fills the facade and the two relays through
 * injectMviDependencies. onCreateView then inflates layoutId, themed when theme is set, and starts
 * the cycle on the new root view. The lifecycle relay observes that view's lifecycle until
 * onDestroyView. Subclasses send system events through relay, and newIntent wraps an Intent as one
 * such event.
 */
package com.evtetec.mvi

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.annotation.VisibleForTesting
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.NewIntent
import com.evtetec.mvi.relay.SystemEventRelay
import dagger.android.support.DaggerFragment
import javax.inject.Inject

@Suppress("TooManyFunctions")
abstract class MviFragment<D : AndroidMviCycleHostDependencies<*, *>> : DaggerFragment(), LayoutOwner {
    /**
     * Only injectMviDependencies sets these three fields, so reading any of them before injection
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mviCycleFacade: AndroidMviCycleFacade<*, *>
    private lateinit var systemEventRelay: SystemEventRelay
    private lateinit var lifecycleEventRelay: LifecycleEventRelay

    /**
     * Zero means no override; any other style resource wraps the context, for this fragment's
     * layout inflation only.
     */
    @get:StyleRes
    open val theme: Int = 0

    /**
     * Final, so every subclass builds its view through onCreateViewInternal; the saved state is
     * not passed on.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateViewInternal(inflater, container)

    protected open fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View? {
        val inflaterToUse = if (theme != 0) {
            val contextThemeWrapper = ContextThemeWrapper(activity, theme)
            inflater.cloneInContext(contextThemeWrapper)
        } else {
            inflater
        }
        val rootView = inflaterToUse.inflate(layoutId, container, false)
        // With attachToRoot false, inflate returns the layout's own root, so the cycle binds to
        // that view and to the view lifecycle that now exists.
        initializeCycle(rootView!!)
        return rootView
    }

    @Suppress("unused")
    @VisibleForTesting
    internal fun initializeCycle(view: View) {
        mviCycleFacade.initializeMviCycle(view, viewLifecycleOwner.lifecycle)
        // Each rebuilt view has a new view lifecycle, so the relay is registered again every time
        // a view is created.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleEventRelay)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addObserver from initializeCycle for the view being torn down.
        viewLifecycleOwner.lifecycle.removeObserver(lifecycleEventRelay)
    }

    /**
     * DaggerFragment injects members in onAttach, so these fields are set before onCreateView
     * needs them.
     */
    @Inject
    @Suppress("unused")
    @JvmName("injectMviDependencies\$libMviAndroid_release")
    internal fun injectMviDependencies(provider: D) {
        mviCycleFacade = provider.mviCycleFacade
        systemEventRelay = provider.systemEventRelay
        lifecycleEventRelay = provider.lifecycleEventRelay
    }

    /**
     * Notify the the system when a [SystemEvent] occurs.
     */
    protected fun relay(event: SystemEvent) {
        systemEventRelay.relay(event)
    }

    fun newIntent(intent: Intent) {
        relay(NewIntent(intent))
    }
}
