package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import java.util.concurrent.Executor

/**
 * What the Segment destination needs; segment and segmentEnvironment are null when no Segment
 * backend is configured.
 */
interface ServiceLocator {
    val context: Context
    val eventTimer: EventTimer
    val backgroundHelper: BackgroundHelper
    val executorToOffloadRequests: Executor
    val segmentEnvironment: SegmentEnvironment?
    val segment: ISegment?
}
