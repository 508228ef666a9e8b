/*
 * Narrows AnonymousTracking so that addUser and addDestinations return the Atlassian variants, and
 * chained calls keep the AtlassianAnalyticsTracking members in the static type.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier

interface AtlassianAnonymousTracking : AnonymousTracking, AtlassianAnalyticsTracking {
    override fun addUser(
        userIdentifier: UserIdentifier,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier
    ): AtlassianUserTracking
    override fun addDestinations(destinations: Set<Destination>): AtlassianAnonymousTracking
}
