/*
 * Stores video and audio entities as a single string id and rebuilds them from that id. Saving
 * reduces an entity to its id, and loading always creates an Entity.Reference of the matching
 * media class. As a result, a saved Instance comes back as a Reference that carries only its id.
 */
package com.evtetec.model.media.persistence

import com.evtetec.log.DevLog
import com.evtetec.model.core.Entity
import com.evtetec.model.core.withReferenceOrInstance
import com.evtetec.model.media.Audio
import com.evtetec.model.media.Video

class MediaConverters {

    fun videoEntityToValue(entity: Entity<Video>): String =
        entity.withReferenceOrInstance({ id }, {
            // An Instance being stored gets logged, but its id is still returned, so the save goes
            // ahead.
            DevLog.warn("Saving Entity.Instance instead of Entity.Reference")
            id
        })

    fun valueToVideoEntity(value: String): Entity<Video> =
        Entity.Reference(type = Video::class.java, id = value)

    fun audioEntityToValue(entity: Entity<Audio>): String =
        entity.withReferenceOrInstance({ id }, {
            DevLog.warn("Saving Entity.Instance instead of Entity.Reference")
            id
        })

    fun valueToAudioEntity(value: String): Entity<Audio> =
        Entity.Reference(type = Audio::class.java, id = value)
}
