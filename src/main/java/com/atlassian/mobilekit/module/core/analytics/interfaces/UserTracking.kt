/*
 * Tracking tied to a user: replacing swaps the product or the data use policy, and addDestinations
 * adds destinations, each returning a UserTracking for chaining.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

interface UserTracking : AnalyticsTracking {
    fun replacing(product: Product): UserTracking
    fun replacing(dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking
    fun addDestinations(destinations: Set<Destination>): UserTracking
}
