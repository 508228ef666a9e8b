/*
 * Tracker for a session with no known user, whose methods return new trackers rather than changing
 * this one. addUser derives a factory that carries the user and policy and wraps it in a
 * UserTracker with the same destinations. addDestinations returns another anonymous tracker over
 * the union of old and new destinations.
 */
package com.atlassian.mobilekit.module.analytics.core

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier

internal class AnonymousTracker(
    analyticsEventFactory: AnalyticsEventFactory,
    destinations: Set<Destination>,
) : AnalyticsTracker(analyticsEventFactory, destinations), AnonymousTracking {

    override fun addUser(userIdentifier: UserIdentifier, dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking {
        val newEventFactory = analyticsEventFactory.withUserId(userIdentifier, dataUsePolicyIdentifier)
        return UserTracker(newEventFactory, destinations)
    }

    override fun addDestinations(destinations: Set<Destination>): AnonymousTracking {
        Sawyer.safe.d(TAG, "more destinations added to AnonymousTracking object ")
        // The union goes into a fresh set, so neither the argument nor this tracker's set is
        // modified, and duplicates collapse by Destination equality.
        val newDestinations = HashSet<Destination>(destinations)
        newDestinations.addAll(this.destinations)
        return AnonymousTracker(analyticsEventFactory, newDestinations)
    }

    companion object {
        private const val TAG = "AnonymousTracker"
    }
}
