/*
 * Shared marker text for attributes that have no value, such as the builder's default content id.
 */
@file:JvmName("DefaultFeatureContextKt")

package com.evtetec.model.core

const val ATTRIBUTE_VALUE_NOT_APPLICABLE = "not applicable"
