/*
 * Holds device facts. The public constructor fills them from the build values, the tablet resource
 * flag and the resources' screen dimensions.
 */
package com.evtetec.common

import android.content.res.Resources
import android.os.Build
import com.evtetec.extensions.getScreenDimens

class DeviceInfo private constructor(
        val name: String,
        val operatingSystemVersion: Int,
        val releaseName: String,
        val tablet: Boolean,
        val screenDimens: ScreenDimensions) {

    /**
     * This is the only public way to build one, because the primary constructor is private.
     */
    constructor(resources: Resources) : this(
            deviceName(),
            Build.VERSION.SDK_INT,
            Build.VERSION.RELEASE,
            resources.getBoolean(R.bool.tablet),
            resources.getScreenDimens())

    fun deviceType(): String {
        return if (tablet) "tablet" else "phone"
    }
}
