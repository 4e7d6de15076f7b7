/*
 * Abstract Dagger module that serves one application instance both as Application and as its
 * concrete subtype T. It also builds the application lifecycle relay from the injected Courier.
 */
package com.evtetec.dependencyinjection

import android.app.Application
import com.evtetec.courier.Courier
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import dagger.Module
import dagger.Provides

@Module
abstract class AndroidApplicationModule<T : Application>(private val application: T) {
    @Provides
    fun provideApplication(): Application = application

    /**
     * A subclass fixes T, which gives this binding a concrete type that Dagger can resolve.
     */
    @Provides
    fun provideConcreteApplication(): T = application

    @Provides
    fun provideApplicationLifecycleRelay(courier: Courier) = ApplicationLifecycleEventRelay(courier)
}
