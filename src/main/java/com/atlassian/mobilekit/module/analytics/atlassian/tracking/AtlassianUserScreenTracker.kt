package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking

/**
 * A screen tracker whose events go through a user tracker, so they carry its user.
 */
class AtlassianUserScreenTracker(
    tracking: AtlassianUserTracking,
    screen: String,
    defaultScreenTrackingAttributes: Map<String, Any?>?,
) : AtlassianScreenTracker(tracking, screen, defaultScreenTrackingAttributes), AtlassianUserScreenTracking
