package com.atlassian.jira.feature.issue.common.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.jira.feature.project.JiraProjectType
import kotlinx.coroutines.flow.Flow
import rx.Observable

/**
 * The fields that creating an issue of a type in a project asks for (its create meta), read from
 * the given source; a parent issue id narrows them to a child issue's.
 */
interface GetCreateMetaUseCase {

    fun execute(projectId: Long, issueTypeId: Long, parentIssueId: Long?, resultSource: ResultSource): Observable<CreateMeta>

    fun executeAsFlow(projectId: Long, issueTypeId: Long, parentIssueId: Long?, resultSource: ResultSource): Flow<CreateMeta>

    /**
     * As executeAsFlow, with the project's request type field added where the project takes
     * requests.
     */
    fun executeWithRequestTypeAsFlow(
        project: BasicProject,
        requestTypeProjectType: JiraProjectType,
        issueTypeId: Long,
        resultSource: ResultSource,
        parentIssueId: Long?
    ): Flow<CreateMeta>
}
