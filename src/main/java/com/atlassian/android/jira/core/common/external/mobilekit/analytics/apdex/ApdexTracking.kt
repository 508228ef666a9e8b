package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType

/**
 * Provides APDEX functionality to measure the performance of an important aspect of the app's functionality.
 */
interface ApdexTracking {

    /**
     * Should be called once at the beginning of the APDEX event.
     *
     * @param apdexEvent The APDEX event to collect.
     * @param id The id used to separate multiple APDEX instances.
     */
    fun startApdexTracking(apdexEvent: ApdexEvent<*>, id: Int = 0)

    /**
     * Should be called once at the end of the APDEX event.
     *
     * @param apdexEventType The type of the APDEX event being tracked.
     * @param extras Any additional data that should be stored as part of the event.
     * @param id The id used to separate multiple APDEX instances.
     */
    fun stopApdexTracking(
        apdexEvent: ApdexEvent<*>,
        apdexEventType: ApdexEventType = ApdexEventType.TRANSITION,
        extras: Map<String, Any> = emptyMap(),
        id: Int = 0
    )

    /**
     * Should be called once per slice.
     *
     * @param apdexEvent The APDEX event that should be recorded.
     * @param slice The slice of the APDEX event to record.
     * @param extras Any additional data that should be stored as part of the event.
     * @param id The id used to separate multiple APDEX instances.
     */
    fun <T : ApdexSlice> markApdexSlice(apdexEvent: ApdexEvent<T>, slice: T, extras: Map<String, Any> = emptyMap(), id: Int = 0)

    /**
     * Should only be called when an APDEX event could not be completed.
     *
     * @param apdexEvent The APDEX event to clear.
     * @param id The id used to separate multiple APDEX instances.
     */
    fun clearApdexTracking(apdexEvent: ApdexEvent<*>, id: Int = 0)
}
