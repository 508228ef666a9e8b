/*
 * Holds the key and numeric id of an issue, taken from a RestBasicIssue.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestBasicIssue

data class BasicIssue(
    val issueKey: String,
    val issueId: Long
) {
    companion object {
        /**
         * A null RestBasicIssue gives null rather than an exception, so callers can pass optional
         * REST fields straight through.
         */
        fun from(restBasicIssue: RestBasicIssue?): BasicIssue? {
            return restBasicIssue?.let { BasicIssue(restBasicIssue.key, restBasicIssue.id) }
        }
    }
}
