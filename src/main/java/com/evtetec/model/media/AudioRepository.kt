package com.evtetec.model.media

import io.reactivex.Single

/**
 * Emits one Audio for the id, or an error.
 */
interface AudioRepository {
    /**
     * Returns an audio object for the given id.
     *
     * @param id the id for the given audio
     *
     * @returns a [Single] for the audio object
     */
    fun audio(id: String): Single<Audio>
}
