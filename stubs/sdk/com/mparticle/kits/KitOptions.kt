// Stand-in for com.mparticle.kits.KitOptions of mParticle android-core 5.13+ (only 5.11.2 is served):
// the kits to register by id, handed to MParticleOptions.Builder.configuration.
package com.mparticle.kits

import com.mparticle.MParticleOptions

class KitOptions {
    val kits = mutableMapOf<Int, Class<out KitIntegration>>()

    fun addKit(kitId: Int, type: Class<out KitIntegration>) = apply { kits[kitId] = type }
}

/**
 * android-core 5.11.2 finds its kits on the class path itself, so the options add nothing there.
 */
fun MParticleOptions.Builder.configuration(kitOptions: KitOptions): MParticleOptions.Builder = this
