/*
 * Stores key-value pairs as one JSON object in a hidden file under the external storage root. Gson
 * first turns each value into its own JSON string, so the file holds a map of strings. Every put,
 * get and remove rereads the whole file through readContent, and changes are saved by rewriting
 * the whole map through writeContent.
 */
package com.evtetec.datg.kyln

import android.os.Environment

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader
import java.util.LinkedHashMap

class KylnFileStorage (name: String) : KylnStorage {

    var name: String

    private val gson: Gson

    internal val file: File

    private fun readContent(file: File): Map<*, *> {
        val stream = FileInputStream(file)
        val reader = BufferedReader(InputStreamReader(stream))
        val content = StringBuilder()

        var line: String? = reader.readLine()
        while (line != null) {
            content.append(line)
            line = reader.readLine()
        }
        stream.close()

        val contentTxt = content.toString()

        // A new or cleared file is empty, so blank content yields an empty map instead of being
        // parsed.
        if (!contentTxt.isBlank()) {
            return gson.fromJson(contentTxt, MutableMap::class.java)
        } else {
            return LinkedHashMap<String, String>()
        }
    }

    private fun writeContent(file: File, content: String) {
        val writer = FileWriter(file)
        writer.write(content)
        writer.close()
    }

    init {
        gson = GsonBuilder().create()
        this.name = name
        // Store as a hidden file
        if (!this.name.startsWith(".", true)) {
            // For example, "prefs" becomes ".prefs", and a name that already starts with a dot is
            // kept as it is.
            this.name = ".$name"
        }
        file = File(Environment.getExternalStorageDirectory(), this.name)
        if (!file.exists()) {
            file.createNewFile()
        }
    }

    override fun put(key: String, value: Any) {
        var content = readContent(file) as MutableMap<String, String>
        // Values are encoded twice: put("n", 5) stores the string "5", so the file reads
        // {"n":"5"}, and get parses that string back into classOfT.
        val json = gson.toJson(value)
        content.put(key, json)
        writeContent(file, gson.toJson(content))
    }

    override fun <T> get(key: String, classOfT: Class<T>): T? {
        var content = readContent(file) as MutableMap<String, String>
        val valueTxt = content.get(key)
        if (valueTxt == null || valueTxt.isBlank()) {
            return null
        }
        return gson.fromJson(valueTxt, classOfT)
    }

    override fun remove(key: String) {
        var content = readContent(file) as MutableMap<String, String>
        content.remove(key)
        writeContent(file, gson.toJson(content))
    }

    override fun clear(): Boolean {
        // Because of &&, the file is recreated only if the delete succeeded, and false means that
        // either step failed.
        return file.delete() && file.createNewFile();
    }
}
