/*
 * Defines the container type string for issues, visible only within this file.
 */
@file:JvmName("ArticleModelsKt")

package com.evtetec.model.article

private const val CONTAINER_TYPE_ISSUE = "issue"
