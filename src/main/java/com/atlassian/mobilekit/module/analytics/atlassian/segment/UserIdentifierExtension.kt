/*
 * Extension functions turn user identifiers and products into string maps and values for Segment
 * properties.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.CustomNonPIIAccountId
import com.atlassian.mobilekit.module.core.analytics.model.Product

fun UserIdentifier.getSegmentProperties(): Map<String, String> {
    val properties = HashMap<String, String>()
    properties["userIdType"] = getSegmentUserIdType()
    return properties
}

/**
 * CustomNonPIIAccountId gives its own type string, and any other identifier maps to "unknown".
 */
fun UserIdentifier.getSegmentUserIdType(): String = when (this) {
    is AtlassianAccountId -> "atlassianAccount"
    is CustomNonPIIAccountId -> this.userIdType
    else -> "unknown"
}

/**
 * True for the same two types that getSegmentUserIdType names explicitly.
 */
fun UserIdentifier.isSupportedSegmentUserIdentifier(): Boolean {
    return this is AtlassianAccountId || this is CustomNonPIIAccountId
}

/**
 * product and version are always set. subproduct, tenantId and tenantIdType are added only when
 * their values are non-null.
 */
fun Product.getSegmentProperties(): Map<String, String> {
    val properties = HashMap<String, String>()
    properties["product"] = name
    subProductName?.let { properties["subproduct"] = it }
    properties["version"] = version
    // Without a tenant identifier, neither tenant key is written. Each of its two fields is
    // checked on its own.
    gasv3TenantIdentifier?.let { tenantIdentifier ->
        tenantIdentifier.identifierIfExists
            ?.let { tenantId ->
                properties["tenantId"] = tenantId
            }
        tenantIdentifier.tenantIdType
            ?.let { tenantIdType ->
                properties["tenantIdType"] = tenantIdType
            }
    }
    return properties
}
