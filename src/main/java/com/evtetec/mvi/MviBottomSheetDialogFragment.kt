package com.evtetec.mvi

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.relay.DialogCancelled
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base BottomSheetDialogFragment for dependency injected MVI flow.
 *
 * This is the pattern for MVI initialization:
 *
 *  1. [onAttach]       - Injects dependencies necessary for the MviCycle.
 *
 *  2. [onCreateView]   - Inflates [layoutId] and initializes the MviCycle for the inflated view,
 *                        bound to the view lifecycle.
 *
 *  3. [onDestroyView]  - Removes the lifecycle event relay from the view lifecycle.
 *
 * Cancelling the dialog relays [DialogCancelled] as a system event.
 *
 * @param D Dependencies
 */
abstract class MviBottomSheetDialogFragment<D : AndroidMviCycleHostDependencies<*, *>> :
        BottomSheetDialogFragment(), LayoutOwner, HasAndroidInjector {

    /**
     * Set during onAttach injection; child fragments are injected through this, so they must
     * attach after this one.
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    /**
     * Final so subclasses customise creation through onCreateViewInternal. savedInstanceState is
     * not forwarded.
     */
    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return onCreateViewInternal(inflater, container)
    }

    /**
     * Called from [onCreateView]. Inflates [layoutId] into [container] without attaching it and
     * initializes the MviCycle for the inflated view.
     *
     * @param inflater
     * @param container
     */
    @CallSuper
    protected open fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View {
        // Not attached to container; the fragment manager attaches the returned view.
        val view = inflater.inflate(layoutId, container, false)
        initializeCycle(view)
        return view
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the facade and relays are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Relayed before the base handling, so the event is sent even if the dialog then
        // dismisses.
        relay(DialogCancelled)
        super.onCancel(dialog)
    }

    @CallSuper
    internal fun initializeCycle(view: View) {
        // Bound to the view lifecycle, not the fragment's, so each recreated view gets its own
        // binding and the old one ends with its view.
        mviCycleFacade.initializeMviCycle(view, viewLifecycleOwner.lifecycle)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleEventRelay)
    }

    override fun onDestroyView() {
        // The view lifecycle owner can still be read here, which the removal below needs.
        super.onDestroyView()
        // Unregister the lifecycle event relay from the view lifecycle
        viewLifecycleOwner.lifecycle.removeObserver(lifecycleEventRelay)
    }

    /**
     * Set by injectMviDependencies during onAttach; reading it earlier throws.
     */
    private lateinit var mviCycleFacade: AndroidMviCycleFacade<*, *>

    private lateinit var systemEventRelay: SystemEventRelay
    private lateinit var lifecycleEventRelay: LifecycleEventRelay

    @Inject
    @JvmName("injectMviDependencies\$libMviAndroid_release")
    internal fun injectMviDependencies(provider: D) {
        mviCycleFacade = provider.mviCycleFacade
        systemEventRelay = provider.systemEventRelay
        lifecycleEventRelay = provider.lifecycleEventRelay
    }

    /**
     * Throws if called before onAttach.
     */
    protected fun relay(event: SystemEvent) {
        systemEventRelay.relay(event)
    }
}
