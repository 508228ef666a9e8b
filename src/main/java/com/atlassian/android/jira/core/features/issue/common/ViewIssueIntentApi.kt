/*
 * Defines how an Intent that opens an issue by numeric id is built, along with the analytics trace
 * that led there.
 */
package com.atlassian.android.jira.core.features.issue.common

import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace

interface ViewIssueIntentApi {

    fun viewIssue(
        source: Context,
        issueId: Long,
        analyticsStackTrace: AnalyticStackTrace
    ): Intent
}
