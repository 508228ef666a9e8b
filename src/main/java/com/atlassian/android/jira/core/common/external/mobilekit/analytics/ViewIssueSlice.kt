/*
 * Names the apdex slices recorded while an issue view loads; the order values run consecutively
 * from 0 to 3 in declaration order.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexSlice

enum class ViewIssueSlice(
    override val sliceName: String,
    override val order: Int
) : ApdexSlice {

    LOAD_START("Activity_onCreate", 0),
    LOAD_ID("Load_issue_id", 1),
    LOAD_ISSUE("Load_issue", 2),
    FULL_LOAD("Load_full_data", 3)
}
