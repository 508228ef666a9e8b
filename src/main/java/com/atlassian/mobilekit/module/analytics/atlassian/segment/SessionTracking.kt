/*
 * Declares how callers get the current session id string for a product.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.model.Product

interface SessionTracking {
    fun getCurrentSessionId(product: Product): String
}
