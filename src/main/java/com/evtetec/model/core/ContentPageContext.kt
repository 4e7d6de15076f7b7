/*
 * Contract for anything that can supply a PageName.
 */
package com.evtetec.model.core

interface ContentPageContext {
    fun pageName(): PageName
}
