/*
 * Pairs an aspect ratio with a separate wide-screen aspect ratio.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.AspectRatio

data class DeviceAspectRatio(
    val aspectRatio: AspectRatio,
    val wideScreen: AspectRatio
)
