package com.atlassian.android.jira.core.common.internal.util.`object`

import com.atlassian.android.common.model.utils.ExpirableList
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueConversionUtils
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueWithFields
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue

/**
 * Use this class for conversions between rest, db and ui models
 */
object ModelConversionUtils {
    /**
     * convert to dbIssues
     */
    fun restToDbIssues(input: List<RestIssue>, isFullCall: Boolean): List<DbIssueWithFields> =
        input.map { restIssue -> IssueConversionUtils.restToDbIssue(restIssue, isFullCall) }

    /**
     * convert to ui
     */
    fun dbToIssues(input: List<DbIssueWithFields>?): ExpirableList<Issue> =
        ConversionUtils.convertExpirable(input, Issue::from)
}
