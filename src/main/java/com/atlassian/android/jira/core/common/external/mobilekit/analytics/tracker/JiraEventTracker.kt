/*
 * Declares tracking of an event by name, either alone or with serializable properties.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

interface JiraEventTracker {
    fun trackEvent(eventName: String)
    fun trackEvent(eventName: String, properties: Map<String, java.io.Serializable>)
}
