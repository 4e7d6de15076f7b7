/*
 * Uses the same store of JSON strings keyed in one map as the external-file variant, but keeps the
 * file in the app's private files directory and reaches it through Context file streams. Each
 * operation reads the whole map with readContent. put and remove then write it all back with
 * writeContent, which replaces the file in MODE_PRIVATE. init creates the empty file, so the first
 * openFileInput finds it.
 */
package com.evtetec.datg.kyln

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.LinkedHashMap

class KylnInternalStorage (name: String, context: Context) : KylnStorage {

    var name: String

    var context: Context

    private val gson: Gson

    private fun readContent(): Map<*, *> {
        val stream = context.openFileInput(name)
        val reader = BufferedReader(InputStreamReader(stream))
        val content = StringBuilder()

        var line: String? = reader.readLine()
        while (line != null) {
            content.append(line)
            line = reader.readLine()
        }
        stream.close()

        val contentTxt = content.toString()

        // Blank content from a fresh or just-cleared file gives an empty map rather than a parse.
        if (!contentTxt.isBlank()) {
            return gson.fromJson(contentTxt, MutableMap::class.java)
        } else {
            return LinkedHashMap<String, String>()
        }
    }

    private fun writeContent(content: String) {
        val os = context.openFileOutput(name, Context.MODE_PRIVATE)
        os.write(content.toByteArray())
        os.close()
    }

    init {
        gson = GsonBuilder().create()
        this.name = name
        this.context = context
        val file = File(this.context.filesDir, this.name)
        if (!file.exists()) {
            file.createNewFile()
        }
    }

    override fun put(key: String, value: Any) {

        var content = readContent() as MutableMap<String, String>
        val json = gson.toJson(value)
        content.put(key, json)
        writeContent(gson.toJson(content))
    }

    override fun <T> get(key: String, classOfT: Class<T>): T? {
        var content = readContent() as MutableMap<String, String>
        val valueTxt = content.get(key)
        // A missing key, or a stored blank string, returns null without calling Gson.
        if (valueTxt == null || valueTxt.isBlank()) {
            return null
        }
        return gson.fromJson(valueTxt, classOfT)
    }

    override fun remove(key: String) {
        var content = readContent() as MutableMap<String, String>
        content.remove(key)
        writeContent(gson.toJson(content))
    }

    override fun clear(): Boolean {
        // The file is recreated whether or not the delete worked, so later reads still find it,
        // and the return value reports only the deletion.
        val deleted = context.deleteFile(name)
        File(context.filesDir, name).createNewFile()
        return deleted
    }
}
