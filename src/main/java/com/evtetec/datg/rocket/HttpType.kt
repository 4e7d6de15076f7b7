/*
 * Enum of four HTTP verbs: GET, POST, PUT and DELETE.
 */
package com.evtetec.datg.rocket

enum class HttpType { GET, POST, PUT, DELETE }
