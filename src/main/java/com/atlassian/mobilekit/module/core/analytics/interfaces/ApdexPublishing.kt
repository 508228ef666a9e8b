/*
 * Contract for publishing a timed event together with its apdex metadata.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

interface ApdexPublishing {
    fun publish(event: TimedEvent, metadata: ApdexMetadata)
}
