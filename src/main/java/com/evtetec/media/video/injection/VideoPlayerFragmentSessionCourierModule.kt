/*
 * Wires analytics couriers for the player's telemetry sessions. provideCourier wraps the
 * unqualified parent Courier with the media player builder context and binds the result under
 * @MviParentCourier. provideTelxSessionViewModel takes that courier, adds the sessions' couriers
 * through the fragment-scoped TelxSessionViewModel, and hands the result to the CourierRepository.
 */
package com.evtetec.media.video.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.dependencyinjection.TelxSessionSet
import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext
import com.evtetec.dtci.media.player.telx.analytics.CourierRepository
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.TelxSession
import com.evtetec.telx.TelxSessionViewModel
import dagger.Module
import dagger.Provides

@Module
class VideoPlayerFragmentSessionCourierModule {

    @Provides
    fun provideTelxSessionViewModel(
        fragment: Fragment,
        @TelxSessionSet("TELX_SESSION_MEDIA_PLAYER") sessions: Set<@JvmSuppressWildcards TelxSession>,
        courierRepository: CourierRepository,
        @MviParentCourier courier: Courier
    ): TelxSessionViewModel {
        val viewModelFactory = ViewModelProviderFactoryBuilder().add(TelxSessionViewModel::class.java) {
            TelxSessionViewModel(sessions)
        }.build()
        val viewModel = ViewModelProviders.of(fragment, viewModelFactory)
            .get(TelxSessionViewModel::class.java)
        // This side effect runs on every call of the provider, even when the ViewModel already
        // existed. The combined courier is wrapped with a Unit context.
        courierRepository.updateCourier(
            ConstantContextCourier(
                viewModel.addSessionCouriers(
                    courier
                ),
                Unit
            )
        )
        return viewModel
    }

    @MviParentCourier
    @Provides
    fun provideCourier(parent: Courier, builderContext: MediaPlayerBuilderContext): Courier {
        // The context is not read here. It is fetched only when BuilderContextCourier invokes the
        // lambda.
        return BuilderContextCourier(parent) {
            builderContext.retrieveMediaPlayerContext()
        }
    }
}
