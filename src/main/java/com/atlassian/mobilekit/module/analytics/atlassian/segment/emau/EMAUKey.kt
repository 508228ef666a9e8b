package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * The user and product that one EMAU tracker reports for.
 */
data class EMAUKey(val userID: UserIdentifier, val product: Product) {
    fun uniqueKey(): String = "${userID.userIdType}-${userID.id}-${product.uniqueKey()}"
}

/**
 * Sessions and EMAU times are kept per product, tenant included.
 */
fun Product.uniqueKey(): String = "$name-$subProductName-${gasv3TenantIdentifier?.identifier}"

internal fun lastScreenEventStoreKey(id: EMAUKey): String = id.uniqueKey()
