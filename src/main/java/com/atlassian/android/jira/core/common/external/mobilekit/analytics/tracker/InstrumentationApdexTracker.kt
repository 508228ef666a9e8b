/*
 * Receives a published apdex event together with its timing and metadata, and does nothing with
 * them, so calling it changes no state.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexMetadata
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

fun notifyApdexEventPublished(
    apdexEvent: ApdexEvent<*>,
    timedEvent: TimedEvent,
    apdexMetadata: ApdexMetadata
) {
    /* No-op */
}
