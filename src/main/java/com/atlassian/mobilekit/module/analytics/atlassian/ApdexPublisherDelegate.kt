/*
 * Keeps the AtlassianAnalyticsTracking given at construction and declares an empty companion
 * object.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

class ApdexPublisherDelegate(
    private val analyticsTracking: AtlassianAnalyticsTracking
) {

    companion object

}
