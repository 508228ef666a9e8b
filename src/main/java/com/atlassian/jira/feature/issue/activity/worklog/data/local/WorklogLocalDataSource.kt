package com.atlassian.jira.feature.issue.activity.worklog.data.local

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.mobilekit.module.datakit.Expirable

/**
 * The issue's work log as it is stored on the device.
 */
interface WorklogLocalDataSource {
    suspend fun getWorklogResult(issueId: Long): Expirable<WorklogResult>

    suspend fun saveWorklogResult(issueId: Long, worklogResult: WorklogResult)
}
