/*
 * Describes a product by name, optional sub-product, version and tenant details; the short
 * constructor leaves both tenant fields null.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class Product(
    val name: String,
    val subProductName: String?,
    val version: String,
    val tenant: String?,
    val gasv3TenantIdentifier: GASv3TenantIdentifier?) {

    constructor(name: String, subProductName: String?, version: String) :
            this(
                name = name,
                subProductName = subProductName,
                version = version,
                tenant = null,
                gasv3TenantIdentifier = null)
}
