@file:JvmName("DeviceInfoKt")

package com.evtetec.common

import android.os.Build

private const val DEVICE_TYPE_PHONE = "phone"
private const val DEVICE_TYPE_TABLET = "tablet"

/**
 * Retrieves the name of the device.
 *
 * @return The name of the device. Note, this may not be a user friendly name.
 */
internal fun deviceName(): String {
    val manufacturer = Build.MANUFACTURER
    var deviceModel = Build.MODEL
    // The manufacturer is prefixed only when the model doesn't already start with it.
    if (!deviceModel.startsWith(manufacturer)) {
        deviceModel = "$manufacturer $deviceModel"
    }

    // The guard keeps [0] from throwing on an empty name.
    return if (deviceModel.isNotEmpty()) {
        deviceModel[0].toString().uppercase() + deviceModel.substring(1)
    } else {
        deviceModel
    }
}
