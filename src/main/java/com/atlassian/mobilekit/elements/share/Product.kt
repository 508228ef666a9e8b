/*
 * A product is either JIRA or OTHER, which carries a product id string.
 */
package com.atlassian.mobilekit.elements.share

/**
 * Product
 * Recognized products.
 */
sealed class Product {
    object JIRA : Product()
    data class OTHER(val productId: String) : Product()
}
