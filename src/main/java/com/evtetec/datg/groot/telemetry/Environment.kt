/*
 * Four environments, each holding a fixed string code that appEnvironment returns unchanged.
 */
package com.evtetec.datg.groot.telemetry

enum class Environment(private val value: String) {
    DEVELOPMENT("0"),
    QA("1"),
    STAGING("2"),
    PRODUCTION("3");

    fun appEnvironment(): String = value
}
