package com.evtetec.dtci.media.player.base.model

import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.dtci.media.player.model.ControlConfiguration

/**
 * The information required to configure a player instance.
 *
 * @param dataSourceInfo The [DataSourceInfo] corresponding to the media player.
 * @param controlConfiguration The [ControlConfiguration] corresponding to the media player.
 */
data class PlayerConfigurationInfo(
        val dataSourceInfo: DataSourceInfo,
        val controlConfiguration: ControlConfiguration = ControlConfiguration.ALL
)
