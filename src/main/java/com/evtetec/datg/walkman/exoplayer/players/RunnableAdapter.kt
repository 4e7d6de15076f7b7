/*
 * Wraps a Kotlin lambda as a Runnable, so each run call invokes the lambda.
 */
package com.evtetec.datg.walkman.exoplayer.players

internal class RunnableAdapter(private val function: () -> Unit) : Runnable {
        override fun run() = function()
    }
