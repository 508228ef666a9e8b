package com.atlassian.jira.feature.debugger.impl.analytics.domain

import com.atlassian.android.jira.core.di.gson
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.SegmentEvent
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import javax.inject.Inject

private const val SEGMENT_EVENT = "SegmentEvent"
private const val SCREEN_EVENT_TYPE = "screen"
private const val SCREEN_ACTION = "viewed"

/**
 * Reads the event that the trackers attach to an analytics event: a track, operational or UI
 * event by its action, subject and source, a screen event by its name. Any other event gives
 * nothing.
 */
class AnalyticDebugRecordTransformer @Inject constructor() {

    fun transform(event: AnalyticsEvent): AnalyticDebugRecord? =
        when (val segmentEvent = event.properties[SEGMENT_EVENT]) {
            is SegmentEvent -> AnalyticDebugRecord(
                action = segmentEvent.action.name,
                eventType = segmentEvent.eventType(),
                actionSubject = segmentEvent.action.subject,
                actionSubjectId = segmentEvent.action.id.orEmpty(),
                source = segmentEvent.source,
                attributes = gson.toJson(segmentEvent.attributes.orEmpty())
            )
            is ScreenEvent -> AnalyticDebugRecord(
                action = SCREEN_ACTION,
                eventType = SCREEN_EVENT_TYPE,
                actionSubject = SCREEN_EVENT_TYPE,
                actionSubjectId = segmentEvent.name,
                source = segmentEvent.name,
                attributes = gson.toJson(segmentEvent.attributes.orEmpty())
            )
            else -> null
        }
}
