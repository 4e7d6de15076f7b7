/*
 * Persists each telemetry event as its own JSON file in a high- or low-priority private app
 * directory, chosen by the event's priority. Each file records its own absolute path with the
 * event name and properties, so entries returned by retrievePendingEvents can later be deleted by
 * passing their fullPath values to remove. Retrieval fills up to limit entries from the
 * high-priority directory first, then tops up from the low-priority one.
 */
package com.evtetec.datg.groot.telemetry

import android.content.Context
import com.evtetec.datg.groot.Groot
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.File
import java.io.FileInputStream
import java.util.UUID

class TelemetryInternalStorage(val context: Context, internal val limit: Int) {

    companion object {
        internal const val HIGH_PRIORITY_DIRECTORY = "telemetry_high"
        internal const val LOW_PRIORITY_DIRECTORY = "telemetry_low"
    }

    private val gson = GsonBuilder().create()

    /**
     * Resolved on first use; getDir creates the directory if it does not yet exist.
     */
    private val highPriorityBucket by lazy { context.getDir(HIGH_PRIORITY_DIRECTORY, Context.MODE_PRIVATE) }
    private val lowPriorityBucket by lazy { context.getDir(LOW_PRIORITY_DIRECTORY, Context.MODE_PRIVATE) }

    fun add(event: TelemetryEvent) {
        val path = when (event.priority) {
            TelemetryEvent.Priority.HIGH -> highPriorityBucket
            TelemetryEvent.Priority.LOW -> lowPriorityBucket
        }
        // A random UUID name makes each add create a new file rather than replace an earlier one.
        val file = File(path, UUID.randomUUID().toString())
        file.writeText(gson.toJson(TelemetryFileData(file.absolutePath, event.name, event.properties)))
    }

    fun retrievePendingEvents(): List<TelemetryFileData> {
        val files = mutableListOf<TelemetryFileData>()
        files.addAll(getFilesInPath(highPriorityBucket, limit))
        // With limit 10 and 4 high-priority files, up to 6 low-priority files are added; with 10
        // or more high-priority files, none are.
        if (files.size < limit) {
            files.addAll(getFilesInPath(lowPriorityBucket, limit - files.size))
        }
        return files
    }

    fun remove(paths: List<String>) {
        paths.forEach {
            File(it).delete()
        }
    }

    fun hasPendingFiles(): Boolean {
        return highPriorityBucket.list().any() || lowPriorityBucket.list().any()
    }

    internal fun clearStorage() {
        highPriorityBucket.listFiles().forEach {
            it.delete()
        }
        lowPriorityBucket.listFiles().forEach {
            it.delete()
        }
    }

    /**
     * Unreadable files are deleted and logged, so a corrupt entry is not returned again on later
     * retrievals, and the result may hold fewer than limit entries.
     */
    private fun getFilesInPath(directory: File, limit: Int): List<TelemetryFileData> {
        return directory.listFiles()
            .take(limit)
            .mapNotNull {
                val inputStream = FileInputStream(it)
                val payload = try {
                    inputStream.reader(charset = Charsets.UTF_8).use {
                        gson.fromJson<TelemetryFileData>(it, TelemetryFileData::class.java)
                    }
                } catch (e: JsonParseException) {
                    null
                }
                if (payload == null) {
                    it.delete()
                    Groot.error("TelemetryInternalStorage", "Failed to deserialize file from storage.")
                }
                payload
            }
    }
}
