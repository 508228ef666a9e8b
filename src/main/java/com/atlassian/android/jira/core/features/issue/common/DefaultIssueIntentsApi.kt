/*
 * Serves both intent contracts from one injectable class with no dependencies. Viewing delegates
 * to ViewIssueActivity, and creating delegates to CreateIssueActivity. Each method only builds an
 * Intent and starts nothing.
 */
package com.atlassian.android.jira.core.features.issue.common

import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import javax.inject.Inject

class DefaultIssueIntentsApi @Inject constructor() : ViewIssueIntentApi, CreateIssueIntentApi {

    /**
     * Only the id and the analytics trace are set, so the other ViewIssueParams fields keep their
     * defaults: no key, comment, original URL or apdex start.
     */
    override fun viewIssue(
        source: Context,
        issueId: Long,
        analyticsStackTrace: AnalyticStackTrace
    ): Intent =
        ViewIssueActivity.getIntent(
            source,
            ViewIssueParams(
                issueId = issueId,
                stackTrace = analyticsStackTrace
            )
        )

    /**
     * The intent is built from the source context, the screen name and the creation parameters.
     */
    override fun createIssue(
        source: Context,
        screen: String,
        parameters: CreateIssueParameters,
        analyticsStackTrace: AnalyticStackTrace
    ): Intent =
        CreateIssueActivity.getIntent(source, screen, parameters)

}
