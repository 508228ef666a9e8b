package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * A screen tracker whose events carry the tracked user.
 */
interface AtlassianUserScreenTracking : AtlassianScreenTracking
