/*
 * Wires one screen's MVI pieces together in Dagger. The concrete view V and view model VM are
 * bound to their interfaces, then joined with a router and breadcrumb recorder into an MviCycle.
 * That cycle is wrapped into an AndroidMviCycle along with an initial intent, exception handlers
 * and extra intent sources, and then into a facade. The handlers share MviExceptionHandler names
 * but differ by function type: two-argument ones report an unhandled exception by identifier,
 * while one-argument ones send a fatal event and then show the exception dialog. Cycle, relays and
 * facade are singletons within the component.
 */
package com.evtetec.dependencyinjection

import com.evtetec.courier.Courier
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.log.DevLog
import com.evtetec.mvi.AndroidMviCycle
import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviCycle
import com.evtetec.mvi.MviAction
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviView
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.view.AndroidMviView
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.BreadcrumbType
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.FatalExceptionEvent
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import io.reactivex.Observable
import javax.inject.Named
import javax.inject.Singleton

@Module(
    includes = [
        ApplicationHelperModule::class,
        ActivityHelperModule::class,
        ShareHelperModule::class,
        FileHelperModule::class,
        IntentHelperModule::class
    ]
)
/**
 * VM may use any action and result types; only its intent and state types have to match the
 * view's.
 */
abstract class AndroidMviModule<I : MviIntent, S : MviViewState, V : AndroidMviView<I, S>, VM : AndroidMviViewModel<I, out MviAction, out MviResult, S>> {

    /**
     * Lets the cycle depend on the MviView interface while the component supplies the concrete V.
     */
    @Provides
    fun provideView(view: V): MviView<I, S> {
        return view
    }

    @Provides
    fun provideViewModel(viewModel: VM): MviViewModel<I, S> {
        return viewModel
    }

    @Singleton
    @Provides
    fun provideCycle(
        view: MviView<I, S>,
        viewModel: MviViewModel<I, S>,
        router: MviRouter,
        breadCrumber: BreadCrumber
    ): MviCycle<I, S> {
        // Every value the cycle hands to this callback is recorded as an MVI breadcrumb against
        // this view model.
        return MviCycle(
            view,
            viewModel,
            router,
            { breadCrumber.add(viewModel, BreadcrumbType.MVI, it) }
        )
    }

    /**
     * The one-argument (Throwable) -> Unit handlers are resolved here, so a failure reaching the
     * cycle sends a FatalExceptionEvent and opens the dialog.
     */
    @Singleton
    @Provides
    fun provideAndroidMviCycle(
        mviCycle: MviCycle<I, S>,
        initialIntent: I,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
        viewModelExceptionHandler: (Throwable) -> Unit,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
        viewExceptionHandler: (Throwable) -> Unit,
        @Named("SAFE_ADDITIONAL_SOURCES")
        additionalIntentSources: @JvmSuppressWildcards List<Observable<I>>
    ): AndroidMviCycle<I, S> {
        return AndroidMviCycle(
            mviCycle,
            initialIntent,
            viewExceptionHandler,
            viewModelExceptionHandler,
            additionalIntentSources
        )
    }

    /**
     * Resolves the two-argument VIEW_EXCEPTION_HANDLER, so an error in any extra source is
     * reported with the view's class name.
     */
    @Provides
    @Named("SAFE_ADDITIONAL_SOURCES")
    fun provideSafeAdditionalSources(
        additionalIntentSources: @JvmSuppressWildcards Set<Observable<I>>,
        view: MviView<I, S>,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
        exceptionHandler: (String, Throwable) -> Unit
    ): List<Observable<I>> {
        return additionalIntentSources.map {
            // The error goes to the handler and the source completes instead of failing, so one
            // broken source stops emitting while the others keep going.
            it.onErrorComplete {
                exceptionHandler(view.javaClass.name, it)
            }
        }
    }

    /**
     * One relay per component, shared by everything injected from it.
     */
    @Provides
    @Singleton
    fun provideSystemEventRelay(): SystemEventRelay {
        return SystemEventRelay()
    }

    @Provides
    @Singleton
    fun provideLifecycleEventRelay(): LifecycleEventRelay {
        return LifecycleEventRelay()
    }

    @Singleton
    @Provides
    fun provideAndroidMviCycleFacade(
        androidMviCycle: AndroidMviCycle<I, S>,
        view: AndroidMviView<I, S>
    ): AndroidMviCycleFacade<I, S> {
        return AndroidMviCycleFacade(androidMviCycle, view)
    }

    /**
     * Contributes an empty set so the multibound Set<Observable<I>> exists even when no other
     * module adds sources; other set contributions are merged into it.
     */
    @Provides
    @ElementsIntoSet
    fun provideEmptyAdditionalIntentSources(): Set<Observable<I>> {
        return emptySet()
    }

    @Provides
    @MviExceptionHandler("EXCEPTION_DIALOG_FUNCTION")
    fun provideShowUnhandledExceptionAlertDialogFunction(
        dialogHelper: DialogHelper,
        @MviParentCourier courier: Courier
    ): () -> Unit {
        // An Exception thrown while showing the dialog is caught and sent as an ErrorEvent rather
        // than rethrown from inside an exception handler.
        return {
            try {
                dialogHelper.showUnhandledExceptionDialog()
            } catch (e: Exception) {
                courier.send(
                    ErrorEvent(
                        "Failed to show unhandled exception dialog.",
                        e
                    )
                )
            }
        }
    }

    @Provides
    @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
    fun provideViewModelErrorHandler(@MviParentCourier courier: Courier): (String, Throwable) -> Unit {
        // Only forwards the event; unlike the one-argument handlers, it shows no dialog.
        return { identifier: String, throwable: Throwable ->
            courier.send(
                ViewModelUnhandledExceptionEvent(
                    identifier,
                    throwable
                )
            )
        }
    }

    @Provides
    @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
    fun provideViewErrorHandler(@MviParentCourier courier: Courier): (String, Throwable) -> Unit {
        return { identifier: String, throwable: Throwable ->
            courier.send(
                ViewUnhandledExceptionEvent(
                    identifier,
                    throwable
                )
            )
        }
    }

    @Provides
    @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
    fun provideCycleViewModelErrorHandler(
        viewModel: MviViewModel<I, S>,
        @MviParentCourier courier: Courier,
        @MviExceptionHandler("EXCEPTION_DIALOG_FUNCTION")
        dialogFunction: () -> Unit
    ): (Throwable) -> Unit {
        return { exception: Throwable ->
            courier.send(
                FatalExceptionEvent(
                    "Fatal exception in ${viewModel.javaClass.name}",
                    exception
                )
            )
            // The event is sent before the dialog is shown, so the report goes out even if showing
            // the dialog fails.
            dialogFunction()
        }
    }

    @Provides
    @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
    fun provideCycleViewErrorHandler(
        view: MviView<I, S>,
        @MviParentCourier courier: Courier,
        @MviExceptionHandler("EXCEPTION_DIALOG_FUNCTION")
        dialogFunction: () -> Unit
    ): (Throwable) -> Unit {
        return { exception: Throwable ->
            DevLog.error(exception, "Fatal exception in ${view.javaClass.name}")
            courier.send(
                FatalExceptionEvent(
                    "Fatal exception in ${view.javaClass.name}",
                    exception
                )
            )
            dialogFunction()
        }
    }

    /**
     * Binds V as AndroidMviView too, which the facade needs in addition to the plain MviView.
     */
    @Provides
    fun provideAndroidView(view: V): AndroidMviView<I, S> {
        return view
    }
}
