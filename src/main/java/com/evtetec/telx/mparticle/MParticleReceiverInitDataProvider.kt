/*
 * Plain holder of the context, credentials, data plan and starting identity that
 * MParticleSdk.initialize reads.
 */
package com.evtetec.telx.mparticle

import android.content.Context

data class MParticleReceiverInitDataProvider(
    val context: Context,
    val apiKey: String,
    val apiSecret: String,
    val fcmSenderId: String,
    val identity: Identity,
    val dataPlanId: String,
    val dataPlanVersion: Int
)
