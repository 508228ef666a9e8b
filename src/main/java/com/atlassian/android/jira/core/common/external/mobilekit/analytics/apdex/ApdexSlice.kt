/*
 * Gives a slice the name and order that ApdexEventWithSlices records it under.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

interface ApdexSlice {
    val sliceName: String
    val order: Int
}
