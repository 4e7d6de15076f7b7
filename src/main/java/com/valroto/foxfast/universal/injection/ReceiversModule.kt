/*
 * Adds one MParticleReceiver to the Set<TelxReceiver> multibinding. Its init data provider, built
 * from the application, is wrapped in Single.just, so the receiver gets it as an already completed
 * stream.
 */
package com.valroto.foxfast.universal.injection

import android.app.Application
import com.evtetec.telx.TelxReceiver
import com.evtetec.telx.mparticle.Anonymous
import com.evtetec.telx.mparticle.MParticleReceiver
import com.evtetec.telx.mparticle.MParticleReceiverInitDataProvider
import com.evtetec.telx.mparticle.identity.login.MParticleLoginIdentityStrategy
import com.mparticle.MParticle
import com.mparticle.kits.AdobeKit
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Single

@Module
class ReceiversModule {

    @Provides
    fun provideMParticleDataProvider(context: Application) =
        MParticleReceiverInitDataProvider(context, "", "", "", Anonymous(""), "", 1)

    @Provides
    @IntoSet
    fun provideMParticleReceiver(
        initializationDataProvider: MParticleReceiverInitDataProvider
    ): TelxReceiver =
        MParticleReceiver(
            Single.just(initializationDataProvider),
            emptyList(), MParticleLoginIdentityStrategy.Default,
            mapOf(124 to AdobeKit::class.java),
            MParticle.Environment.Development
        ) { /* errors are ignored */ }

}
