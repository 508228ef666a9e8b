/*
 * Declares the V3 analytics contract: screen views, with or without attributes, and three event
 * kinds (general, operational and UI) that share one parameter list. Only screen and action are
 * required. Object, container and subject id default to null, and attribute, updated-item and tag
 * collections default to empty. Attribute values must be Serializable, which is why the push
 * extensions can pass String and Boolean values.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem

import java.io.Serializable

interface JiraV3EventTracker {

    fun trackScreen(
        screen: AnalyticsScreenTypes
    )

    fun trackScreenWithAttributes(
        screen: AnalyticsScreenTypes,
        attributes: Map<String, @JvmWildcard Serializable>
    )

    fun trackEvent(
        screen: AnalyticsScreenTypes,
        action: AnalyticAction,
        analyticObject: AnalyticObject? = null,
        container: AnalyticContainer? = null,
        attributes: Map<String, Serializable> = emptyMap(),
        updatedItems: List<UpdatedItem> = emptyList(),
        subjectId: String? = null,
        tags: List<String> = emptyList()
    )

    /**
     * The push-received extension calls this and trackEvent back to back with identical arguments.
     */
    fun trackOperationalEvent(
        screen: AnalyticsScreenTypes,
        action: AnalyticAction,
        analyticObject: AnalyticObject? = null,
        container: AnalyticContainer? = null,
        attributes: Map<String, Serializable> = emptyMap(),
        updatedItems: List<UpdatedItem> = emptyList(),
        subjectId: String? = null,
        tags: List<String> = emptyList()
    )

    /**
     * The push click and dismiss extensions report through this method.
     */
    fun trackUIEvent(
        screen: AnalyticsScreenTypes,
        action: AnalyticAction,
        analyticObject: AnalyticObject? = null,
        container: AnalyticContainer? = null,
        attributes: Map<String, Serializable> = emptyMap(),
        updatedItems: List<UpdatedItem> = emptyList(),
        subjectId: String? = null,
        tags: List<String> = emptyList()
    )
}
