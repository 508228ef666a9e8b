package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * Compile-time constant, so its value is inlined wherever it is used.
 */
object AnalyticsProperties {

    /**
     * The name of this product.
     */
    const val PRODUCT_NAME = "jira"
}
