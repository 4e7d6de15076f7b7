/*
 * Provides an abstract activity base that applies an optional theme, lays out [layoutId], and
 * hands the resulting root view and the activity lifecycle to an injected facade that starts the
 * MVI cycle. The facade and both relays come from the injected dependency provider and are read
 * only after super.onCreate has run. Subclasses forward system events through relay.
 */
package com.evtetec.mvi

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Base activity for dependency-injected MVI flow.
 *
 * On creation, the activity sets its content view from [layoutId] and then initializes the
 * [MviCycle] for the hosted view through the injected [AndroidMviCycleFacade].
 *
 * @param <D> Dependencies
 */
abstract class MviActivity<D : AndroidMviCycleHostDependencies<*, *>> :
        DaggerAppCompatActivity(), LayoutOwner {

    private var theme = 0

    /**
     * Defaults to 0, which onCreate treats as "keep the manifest theme"; subclasses override this
     * to supply a style resource.
     */
    open val themeRes: Int
        get() = theme

    private lateinit var mviCycleFacade: AndroidMviCycleFacade<*, *>

    private lateinit var systemEventRelay: SystemEventRelay
    private lateinit var lifecycleEventRelay: LifecycleEventRelay

    @CallSuper
    final override fun onCreate(savedInstanceState: Bundle?) {
        val themeRes = themeRes
        // Themes must be set before super.onCreate
        if (themeRes != 0) {
            setTheme(themeRes)
        }

        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, because DaggerAppCompatActivity injects there; otherwise the
        // lateinit facade and relays are unset.
        onCreateInternal()
    }

    @CallSuper
    internal open fun onCreateInternal() {
        setContentView(layoutId)
        initializeCycle()
    }

    internal fun initializeCycle() {
        // The content frame's first child is the root inflated from layoutId by the preceding
        // setContentView; the !! throws if the frame is absent.
        val childAt = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

        mviCycleFacade.initializeMviCycle(childAt, lifecycle)

        lifecycle.addObserver(lifecycleEventRelay)
    }

    @Inject
    @JvmName("injectMviDependencies\$libMviAndroid_release")
    internal fun injectMviDependencies(dependencyProvider: D) {
        mviCycleFacade = dependencyProvider.mviCycleFacade
        systemEventRelay = dependencyProvider.systemEventRelay
        lifecycleEventRelay = dependencyProvider.lifecycleEventRelay
    }

    /**
     * Lets subclasses push events into the shared system event relay supplied by the dependency
     * provider.
     */
    protected fun relay(event: SystemEvent) {
        systemEventRelay.relay(event)
    }
}
