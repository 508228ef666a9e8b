package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Provides the ability to track extended monthly active users.
 * Extended monthly active users (EMAU) is a special type of event which
 * will be tracked on a scheduled basis.
 */
interface EMAUEventTracking {
    /**
     * @param userIdentifier User identifier information.
     * @param product The product to report to segment.
     * @param properties User specific attributes.
     * @param dataUsePolicyIdentifier Data use policy identifier like: email, product.
     * @param aliases The user aliases map.
     * @param groups The group map.
     *
     * Start the EMAU tracking which will run in the background and
     * will fire an event periodically.
     */
    fun startTrackingEMAU(
        userIdentifier: UserIdentifier,
        product: Product,
        properties: Map<String, Any>,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>
    )

    /**
     * Stop the current EMAU tracking.
     */
    fun stopTrackingEMAU()
}
