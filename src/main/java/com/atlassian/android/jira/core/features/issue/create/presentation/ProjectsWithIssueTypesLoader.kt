package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.singleOrNull

private class ProjectsWithIssueTypesLoader(private val presenter: CreateIssuePresenter) {

    suspend fun load() {
        // NETWORK_ONLY skips cached data. Errors are only logged, and singleOrNull() yields null if the
        // flow ends empty, as after a caught error, or emits twice.
        presenter.projectIssueRepository
            .getProjectsWithIssueTypes(ResultSource.NETWORK_ONLY)
            .catch { e ->
                Sawyer.safe.e("CreateIssuePresenter", e, "Error happened during getProjectsWithIssueTypes()")
            }
            .singleOrNull()
    }
}
