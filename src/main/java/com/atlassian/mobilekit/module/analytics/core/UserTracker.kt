/*
 * Tracker bound to a user, where each change yields a new UserTracker and leaves this one as it
 * was. addDestinations merges destination sets. The replacing overloads swap the product or
 * data-use policy through the factory and keep the destinations, and product reads the value back
 * from the current factory.
 */
package com.atlassian.mobilekit.module.analytics.core

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

internal class UserTracker(
    eventFactory: AnalyticsEventFactory,
    destinations: Set<Destination>
) : AnalyticsTracker(eventFactory, destinations), UserTracking {

    override fun addDestinations(destinations: Set<Destination>): UserTracking {
        Sawyer.safe.d(TAG, "more destinations added to AnonymousTracking object ")
        // A fresh set holds the union, so the caller's set and this tracker's set stay unchanged,
        // and equal destinations appear once.
        val allDestinations = HashSet<Destination>()
        allDestinations.addAll(this.destinations)
        allDestinations.addAll(destinations)
        return UserTracker(analyticsEventFactory, allDestinations)
    }

    override fun replacing(product: Product): UserTracking {
        return UserTracker(analyticsEventFactory.replacing(product), destinations)
    }

    override fun replacing(dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking {
        return UserTracker(analyticsEventFactory.replacing(dataUsePolicyIdentifier), destinations)
    }

    override fun product(): Product {
        return analyticsEventFactory.product
    }

    companion object {
        private const val TAG = "UserTracker"
    }
}
