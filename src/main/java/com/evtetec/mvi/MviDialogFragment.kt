package com.evtetec.mvi

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.relay.DialogCancelled
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base DialogFragment for dependency injected MVI flow.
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
abstract class MviDialogFragment<D : AndroidMviCycleHostDependencies<*, *>> : DialogFragment(),
        LayoutOwner, HasAndroidInjector {

    /**
     * Zero keeps the dialog window's own background.
     */
    @DrawableRes
    open val backgroundDrawable: Int = 0

    /**
     * Filled by the onAttach injection; child fragments resolve their injector here, so this
     * fragment must attach first.
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    /**
     * Final so subclasses hook into onCreateViewInternal instead. savedInstanceState is not
     * forwarded.
     */
    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return onCreateViewInternal(inflater, container)
    }

    /**
     * Called from [onCreateView]. Inflates [layoutId] into [container] without attaching it,
     * initializes the MviCycle for the inflated view and applies [backgroundDrawable] to the
     * dialog window when it is set.
     *
     * @param inflater
     * @param container
     */
    @CallSuper
    protected open fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(layoutId, container, false)
        initializeCycle(view)

        // Override the dialog window's background drawable when one is provided
        if (backgroundDrawable != 0) {
            // The dialog already exists by onCreateView when the fragment shows as a dialog. When
            // it does not, dialog is null and nothing is applied.
            dialog?.window?.setBackgroundDrawableResource(backgroundDrawable)
        }

        return view
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so every later callback sees the facade and relays.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The cancel event is relayed before the base class handles the cancel.
        relay(DialogCancelled)
        super.onCancel(dialog)
    }

    @CallSuper
    internal fun initializeCycle(view: View) {
        // Uses the view lifecycle so each new view from onCreateView is bound afresh, and the
        // binding ends with that view.
        mviCycleFacade.initializeMviCycle(view, viewLifecycleOwner.lifecycle)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleEventRelay)
    }

    override fun onDestroyView() {
        // The view lifecycle owner is still available here for the removal below.
        super.onDestroyView()
        // Unregister the lifecycle event relay from the view lifecycle
        viewLifecycleOwner.lifecycle.removeObserver(lifecycleEventRelay)
    }

    /**
     * Assigned in injectMviDependencies during onAttach; access before then throws.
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
     * Throws if called before injection in onAttach.
     */
    protected fun relay(event: SystemEvent) {
        systemEventRelay.relay(event)
    }
}
