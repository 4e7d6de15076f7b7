/*
 * Fetches video or audio media through PlaybackApi for a path id and turns any request failure
 * into a media exception built by createCfaException. Video URLs start from the configured
 * endpoint and audio URLs from a fixed base, and both append the encoded query of the params. The
 * single result is wrapped in a one-element list. A missing or empty path id fails before any
 * request is sent.
 */
package com.valroto.foxfast.universal.injection.service

import com.evtetec.ConnectivityService
import com.evtetec.dtci.media.datasource.cfa.error.createCfaException
import com.evtetec.dtci.media.datasource.cfa.model.Media
import com.evtetec.dtci.media.datasource.cfa.source.CfaService
import com.evtetec.dtci.media.datasource.source.MediaItemParams
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository
import io.reactivex.Single
import retrofit2.HttpException

/**
 * This is the fixed base for audio requests, whereas video takes its base from
 * ConfigurationRepository.
 */
const val BASE_URL_AUDIO = "https://audio.example"

/**
 * CfaService that maps network failures (e.g. HTTP 403) to media exceptions.
 */
class CfaMediaRepository(
    private val api: PlaybackApi,
    private val connectivityService: ConnectivityService,
    private val configurationRepository: ConfigurationRepository
) : CfaService {
    override fun requestVideo(params: MediaItemParams): Single<List<Media>> {
        return if (!params.pathId.isNullOrEmpty())
            api.video("${configurationRepository.provideEndpoint()}/${params.pathId}?${params.encodedUrl()}")
                .map { listOf(it) }
                .onErrorResumeNext { error -> Single.error(toMediaException(error)) }
        else incorrectIdError()
    }

    override fun requestAudio(params: MediaItemParams): Single<List<Media>> {
        return if (!params.pathId.isNullOrEmpty())
            api.audio("$BASE_URL_AUDIO/${params.pathId}?${params.encodedUrl()}")
                .map { listOf(it) }
                .onErrorResumeNext { error -> Single.error(toMediaException(error)) }
        else incorrectIdError()
    }

    /**
     * Code 002 marks a missing or empty path id, returned as a failed Single rather than thrown.
     */
    private fun incorrectIdError() = Single.error<List<Media>>(
        createCfaException(
            reason = Reason.UNEXPECTED_ERROR,
            message = "Incorrect id, unable to request audio.",
            errorCode = "002"
        )
    )

    private fun toMediaException(error: Throwable): MediaException {
        val code = (error as? HttpException)?.code()
        // Connectivity is checked first, so an offline device reports 001 even on a 403. Online, a
        // 403 gives NOT_ENTITLED with "403", a 500 gives UNEXPECTED_ERROR with "500", and a
        // non-HTTP error gives "000".
        val (reason, errorCode) =
            if (!connectivityService.internetConnected()) Reason.NETWORK_CONNECTION to "001"
            else if (code == 403) Reason.NOT_ENTITLED to code.toString()
            else Reason.UNEXPECTED_ERROR to (code?.toString() ?: "000")

        return createCfaException(reason = reason, message = error.message, errorCode = errorCode, cause = error)
    }
}
