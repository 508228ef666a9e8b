package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta

/**
 * parentIssueId stays null unless the issue is created as a sub-task of that parent.
 */
interface CreateIssueRemoteDataSource {

    /**
     * [projectId] The id of the project to create issue on
     * [issueTypeId] The id of the issue type create issue on
     * [parentIssueId] The id of the parent issue for sub-task
     */
    suspend fun getCreateMeta(
        projectId: Long,
        issueTypeId: Long,
        parentIssueId: Long? = null
    ): CreateMeta
}
