/*
 * Creates media players for a media id and parameter map. It wraps them in a custom data source
 * description and passes that, with the player creation dependencies and advertising info, to the
 * library's createPlayer. The returned Single comes straight from createPlayer, so creation and
 * its errors follow that call.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.common.DeviceInfo
import com.evtetec.dtci.media.datasource.DataSourceType
import com.evtetec.dtci.media.datasource.source.MediaItemParams
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.creation.createPlayer
import com.evtetec.dtci.media.player.creation.model.MediaDataSourceData
import com.evtetec.dtci.media.player.creation.model.PlayerCreationDependencies
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.media.player.MediaPlayerFactory
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository

import io.reactivex.Single

internal class DemoMediaPlayerFactory(
    private val playerDependencies: PlayerCreationDependencies,
    private val deviceInfo: DeviceInfo,
    private val advertisingInfo: AdvertisingInfo,
    private val configurationRepository: ConfigurationRepository
) : MediaPlayerFactory {

    /**
     * params describe the media; id is handed on for callers that give only a media id (the media
     * session service). containerId and type do not affect the created player.
     */
    override fun create(
        id: String,
        containerId: String,
        type: String,
        params: Map<String, Any?>
    ): Single<MediaPlayer> {
        // Unchecked cast from nullable to non-null map values. The read-only Map is not copied, so
        // its entries reach MediaItemParams as they were passed in.
        @Suppress("UNCHECKED_CAST")
        val data = createCustomParams(id, params as Map<String, Any>)

        return createPlayer(playerDependencies, data, advertisingInfo)
    }

    /**
     * Always tags the data with the same custom data source type, whatever type argument the
     * caller gave. The params map is set after MediaItemParams is built from the id.
     */
    private fun createCustomParams(id: String, params: Map<String, Any>): MediaDataSourceData =
        MediaDataSourceData(
            DataSourceType.Custom("DMDC"),
            MediaItemParams(id).apply {
                this.params = params
            }
        )

}
