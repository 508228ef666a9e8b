package com.atlassian.jira.feature.issue.common

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import kotlinx.coroutines.flow.Flow

/**
 * The issue types a project offers, read from the given source.
 */
interface GetProjectIssueTypesUseCase {
    fun execute(projectId: Long, source: ResultSource): Flow<List<IssueType>>
}
