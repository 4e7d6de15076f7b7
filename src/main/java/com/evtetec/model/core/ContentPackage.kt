package com.evtetec.model.core

/**
 * Represents a content package.
 *
 * @property identifier The globally unique id for a content package.
 * @property name A human readable name for the specified content package.
 */
data class ContentPackage(val identifier: String, val name: String?)
