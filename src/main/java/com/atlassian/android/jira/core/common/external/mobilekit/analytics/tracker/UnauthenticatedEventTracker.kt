/*
 * Both trackEvent overloads return Unit without reading their arguments, and since the class is
 * open, a subclass can override either one.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker

import java.io.Serializable

/**
 * Event tracker that discards every event it receives.
 */
open class UnauthenticatedEventTracker : JiraEventTracker {
    override fun trackEvent(eventName: String) = Unit
    override fun trackEvent(eventName: String, properties: Map<String, Serializable>) = Unit
}
