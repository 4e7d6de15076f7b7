/*
 * Adapts DefaultMviViewModel to an Android ViewModel by passing every factory, handler and the
 * reconnect processor through, delivering view states on the main thread, and recording each
 * breadcrumb with this view model as owner under the MVI type.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.BreadcrumbType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

/**
 * With the default reconnect processor, each intent replaces the one before it in the delegate's
 * scan, so intents A then B yield B.
 */
abstract class AndroidMviViewModel<in Intent : MviIntent, Action : MviAction, Result : MviResult, ViewState : MviViewState> constructor(
        actionFactory: MviActionFactory<Intent, Action>,
        resultFactory: MviResultFactory<Action, Result>,
        viewStateFactory: MviViewStateFactory<Result, ViewState>,
        defaultViewState: ViewState,
        reconnectProcessor: BiFunction<Intent, Intent, Intent> = BiFunction { _, last -> last },
        sideEffectFactory: MviSideEffectFactory<in Result, in ViewState> = DefaultSideEffectFactory(),
        exceptionHandler: (Throwable) -> Unit,
        breadCrumber: BreadCrumber
) : ViewModel(), MviViewModel<Intent, ViewState> {

    private val viewModel = DefaultMviViewModel(
            actionFactory,
            resultFactory,
            viewStateFactory,
            sideEffectFactory,
            defaultViewState,
            reconnectProcessor,
            exceptionHandler,
            { breadCrumber.add(this@AndroidMviViewModel, BreadcrumbType.MVI, it) },
            AndroidSchedulers.mainThread()
    )

    /**
     * Public API
     */
    final override fun viewStates() = viewModel.viewStates()
    final override fun process(intent: Intent) = viewModel.process(intent)

    final override fun onCleared() = viewModel.stop()
    // Does nothing, so a stop call through MviViewModel leaves the pipeline running; only
    // onCleared disposes it.
    final override fun stop() {}
}
