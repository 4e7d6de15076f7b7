/*
 * Collects crumbs keyed by an identifier and a type, and returns them as BreadCrumb values.
 */
package com.evtetec.mvi.viewmodel

import com.evtetec.telx.model.BreadCrumb

interface BreadCrumber {
    fun add(identifier: Any, type: BreadcrumbType, crumb: Any)
    fun crumbs(): List<BreadCrumb>
}
