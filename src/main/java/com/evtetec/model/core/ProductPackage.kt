/*
 * Groups a package's name, entitlement, purchaseable flag and SKU list, plus an optional image,
 * description and monthly and annual SKUs.
 */
package com.evtetec.model.core

data class ProductPackage(
    val name: String,
    val entitlement: String,
    val purchaseable: Boolean,
    val skus: List<String>,
    val imageUrl: String? = null,
    val monthlySku: String? = null,
    val annualSku: String? = null,
    val description: String? = null
)
