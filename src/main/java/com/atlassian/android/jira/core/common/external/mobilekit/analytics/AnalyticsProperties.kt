package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * Compile-time constant, so its value is inlined wherever it is used.
 */
object AnalyticsProperties {

    /**
     * The name of this product.
     */
    const val PRODUCT_NAME = "jira"

    /**
     * A one-entry property map for the name-only events.
     */
    @JvmStatic
    fun propertyOf(key: String, value: String): Map<String, java.io.Serializable> = mapOf(key to value)
}
