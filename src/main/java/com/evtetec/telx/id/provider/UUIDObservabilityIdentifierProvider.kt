/*
 * Supplies a new random UUID string as each identifier.
 */
package com.evtetec.telx.id.provider

import java.util.UUID

class UUIDObservabilityIdentifierProvider : () -> String {
    override fun invoke() = UUID.randomUUID().toString()
}
