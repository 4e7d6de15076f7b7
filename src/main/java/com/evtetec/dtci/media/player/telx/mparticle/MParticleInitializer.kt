/*
 * Starts the mParticle SDK when onCreate is called. It builds the SDK options from the given
 * Context and the API key and secret held by the instance.
 */
package com.evtetec.dtci.media.player.telx.mparticle

import android.content.Context
import com.mparticle.MParticle
import com.mparticle.MParticleOptions

class MParticleInitializer(
    private val apiKey: String,
    private val secret: String
) {

    fun onCreate(context: Context) {
        val options = MParticleOptions.builder(context)
            .credentials(apiKey, secret)
            .build()

        MParticle.start(options)
    }

}
