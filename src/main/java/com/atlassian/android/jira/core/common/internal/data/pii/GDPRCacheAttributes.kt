package com.atlassian.android.jira.core.common.internal.data.pii

/**
 * Attribute name and its soft and hard values describing expiry type.
 */
internal object GDPRCacheAttributes {
    const val EXPIRY = "expiry"
    const val EXPIRY_VALUE_SOFT = "softexpiry"
    const val EXPIRY_VALUE_HARD = "hardexpiry"
}
