/*
 * Tags each breadcrumb; DefaultBreadCrumber stores the constant's name as its type.
 */
package com.evtetec.mvi.viewmodel

enum class BreadcrumbType {
    MVI, UNCATEGORIZED
}
