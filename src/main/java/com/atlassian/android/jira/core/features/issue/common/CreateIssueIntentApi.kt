/*
 * Defines how an Intent that opens the create-issue flow is built. It also names the extras under
 * which an issue's key and id are carried in intents.
 */
package com.atlassian.android.jira.core.features.issue.common

import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters

interface CreateIssueIntentApi {

    companion object {
        const val EXTRA_ISSUE_KEY = "issueKey"
        const val EXTRA_ISSUE_ID = "issueId"
    }

    /**
     * Returns the Intent only; starting it is left to the caller.
     */
    fun createIssue(
        source: Context,
        screen: String,
        parameters: CreateIssueParameters,
        analyticsStackTrace: AnalyticStackTrace
    ): Intent
}
