/*
 * Extension properties that turn a GASv3TenantIdentifier into a tenant id type string and an
 * optional identifier, with NONE handled specially.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier

internal val GASv3TenantIdentifier.tenantIdType: String?
    get() {
        // CloudIDType gives "cloudId", Custom gives its own customTenantIdType, NONE gives "none",
        // and any other subtype gives null.
        return when (this) {
            is GASv3TenantIdentifier.CloudIDType -> "cloudId"
            is GASv3TenantIdentifier.Custom -> customTenantIdType
            GASv3TenantIdentifier.NONE -> "none"
            else -> null
        }
    }

internal val GASv3TenantIdentifier.identifierIfExists: String?
    get() {
        return when (this) {
            // NONE yields null instead of its identifier; every other value returns identifier as
            // it is.
            GASv3TenantIdentifier.NONE -> null
            else -> identifier
        }
    }
