/*
 * Sends operational events for a screen and an action. attributes is empty when omitted.
 */
package com.atlassian.jira.infrastructure.analytics

import java.io.Serializable

interface JiraV3EventTracker {

    fun trackOperationalEvent(
        screen: AnalyticsScreenTypes,
        action: AnalyticAction,
        attributes: Map<String, Serializable> = emptyMap()
    )
}
