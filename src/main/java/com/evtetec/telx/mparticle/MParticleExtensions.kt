/*
 * Adds a map of kit classes to an MParticleOptions builder through one KitOptions.
 */
package com.evtetec.telx.mparticle

import com.mparticle.MParticleOptions
import com.mparticle.kits.KitIntegration
import com.mparticle.kits.KitOptions
import com.mparticle.kits.configuration

fun MParticleOptions.Builder.addKits(kits: Map<Int, Class<out KitIntegration>>): MParticleOptions.Builder {
    // An empty map leaves the builder untouched, with no configuration call.
    if (kits.isEmpty()){
        return this
    }

    val kitOptions = KitOptions()

    kits
        .forEach { (k, v) ->
            kitOptions.addKit(k, v)
        }

    return configuration(kitOptions)
}
