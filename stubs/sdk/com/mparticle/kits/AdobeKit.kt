// Stand-in for com.mparticle.kits.AdobeKit of mParticle's Adobe media kit (kit 124), which no
// registry serves: a kit that reports its name and takes no part in opt-out.
package com.mparticle.kits

import android.content.Context

open class AdobeKit : KitIntegration() {
    override fun getName() = "Adobe"

    override fun onKitCreate(settings: Map<String, String>?, context: Context?): List<ReportingMessage> = emptyList()

    override fun setOptOut(optedOut: Boolean): List<ReportingMessage> = emptyList()
}
