package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

/**
 * Composed of the APDEX event and an Id which can be used to separate multiple instances of the same ApdexEvent
 * e.g. multiple issue slices.
 */
data class ApdexKey(
    /** The Apdex event to store.*/
    val apdexEvent: ApdexEvent<*>,
    /** The id that is used to separate multiple APDEX instances. */
    val param: Int
)
