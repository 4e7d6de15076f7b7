package com.evtetec.io

import java.io.InputStream
import java.util.NoSuchElementException

internal class InputStreamIterator(private val inputStream: InputStream) : Iterator<Int> {

    /**
     * One-byte lookahead: null before the first read, then the next unread byte, or -1 once the
     * stream is exhausted.
     */
    var next: Int? = null

    override fun hasNext(): Boolean {
        return nextInitialized() != -1
    }

    override fun next(): Int {
        val nextByte = nextInitialized()
        if (nextByte == -1 && next == -1) {
            throw NoSuchElementException("InputStream is empty")
        }

        readAndUpdateNext()

        return nextByte
    }

    private fun nextInitialized(): Int {
        return this.next ?: readAndUpdateNext()
    }

    private fun readAndUpdateNext(): Int {
        val nextByte = inputStream.read()
        this.next = nextByte
        return nextByte
    }
}
