package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Sealed, so direct subtypes must live in this package and module, as AnonymousTracking and
 * UserTracking do. Both groups and aliases map an object type to an identifier.
 */
sealed interface AnalyticsTracking {
    val groups: Map<String, String> // Object type to identifier

    /**
     * Aliases for object types. This can be useful for tenantless usecases, when user in one tenant has an internal analytics
     * identifier but other CloudId to identify groups, so that it is possible to calculate active (or activated - "paying")
     * users in the tenant.
     *
     * Example, mapping from tenantless::user_id to workspace/tenant for a use case where a certain identifier is used
     * as tenant specific (CloudId) while user logs out and navigates the spaces dashboard. In that tenantless case,
     * the useridentifier is known to other Atlassian products. To be able mapping the user's workspace to the user,
     * pass the tenant id to groups and the userIdentifier to the aliases parameter.
     */
    val aliases: Map<String, String> // Object type to identifier

    fun track(eventName: String, properties: Map<String, Any>?)
    fun product(): Product
}
