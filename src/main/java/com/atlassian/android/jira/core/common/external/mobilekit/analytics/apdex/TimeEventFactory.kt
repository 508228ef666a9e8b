/*
 * Supplies each new timer; ApdexEventWithSlices calls it for the whole event and for every slice.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

interface TimeEventFactory {
    fun createTimeEvent(): TimeEvent
}
