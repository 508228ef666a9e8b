/*
 * Tracking without a known user: addUser binds a user and a data use policy and yields a
 * UserTracking.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier

interface AnonymousTracking : AnalyticsTracking {
    fun addUser(userIdentifier: UserIdentifier, dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking
    fun addDestinations(destinations: Set<Destination>): AnonymousTracking
}
