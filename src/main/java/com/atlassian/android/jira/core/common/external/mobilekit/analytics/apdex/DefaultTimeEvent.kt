/*
 * TimeEvent that passes stop to a PendingTimedEvent created with each instance; DefaultApdexTimers
 * builds one per timer.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent
import com.atlassian.mobilekit.module.timedevents.PendingTimedEvent

class DefaultTimeEvent : TimeEvent {
    val delegate = PendingTimedEvent()
    override fun stop(): TimedEvent = delegate.stop()
}
