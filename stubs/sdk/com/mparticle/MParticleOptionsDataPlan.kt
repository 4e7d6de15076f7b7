// Stand-in for MParticleOptions.Builder.dataplan of mParticle android-core 5.13+ (only 5.11.2 is
// served, which has no data plans): the plan is not sent.
package com.mparticle

fun MParticleOptions.Builder.dataplan(dataPlanId: String?, dataPlanVersion: Int?): MParticleOptions.Builder = this
