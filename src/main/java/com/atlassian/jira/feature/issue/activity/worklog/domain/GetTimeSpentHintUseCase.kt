package com.atlassian.jira.feature.issue.activity.worklog.domain

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepository
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject

/**
 * The time spent to offer when a worklog is logged on the issue: the repository's hint, or
 * defaultValue where it has none.
 */
class GetTimeSpentHintUseCase @Inject constructor(
    private val worklogRepository: WorklogRepository
) {
    suspend fun execute(issueId: Long, defaultValue: String = "8h"): String =
        worklogRepository.getTimeSpentHint(issueId, defaultValue).await()
}
