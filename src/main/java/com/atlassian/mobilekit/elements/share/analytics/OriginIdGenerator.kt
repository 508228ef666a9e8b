/*
 * Builds a new random origin ID for a share product. JIRA uses the predefined JIRA product; any
 * other product becomes an origin-tracing product whose name and shorthand both equal its
 * productId.
 */
package com.atlassian.mobilekit.elements.share.analytics

import com.atlassian.mobilekit.elements.share.Product
import com.atlassian.mobilekit.origintracing.OriginId
import com.atlassian.mobilekit.origintracing.PredefinedProduct

internal fun generateOriginIdForProduct(product: Product): OriginId = when (product) {
    is Product.JIRA -> OriginId.generateRandomId(PredefinedProduct.JIRA)
    is Product.OTHER -> OriginId.generateRandomId(
        product = com.atlassian.mobilekit.origintracing.Product(name = product.productId, shorthand = product.productId),
    )
}
