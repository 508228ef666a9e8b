/*
 * Starts, slices, stops or discards one APDEX timing; id tells apart concurrent runs of the same
 * event, and stop returns the finished event.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

interface ApdexTimers {
    fun start(apdexEvent: ApdexEvent<*>, id: Int = 0)
    fun <T : ApdexSlice> markSlice(apdexEvent: ApdexEvent<T>, slice: T, extras: Map<String, Any> = emptyMap(), id: Int = 0)
    fun stop(apdexEvent: ApdexEvent<*>, id: Int = 0): TimedEvent?
    fun clear(apdexEvent: ApdexEvent<*>, id: Int = 0)
}
