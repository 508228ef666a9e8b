/*
 * Models the rows of the commits list as either a repository header or a single commit, each with
 * an id the adapter's diff callback uses to match rows across updates.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Commit
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Repository

sealed class CommitLineItem {
    abstract val id: String

    data class CommitItem(
        val commit: Commit
    ) : CommitLineItem() {
        override val id: String
            get() = commit.id
    }

    data class CommitHeaderItem(
        val repository: Repository,
        val instanceName: String?
    ) : CommitLineItem() {
        /**
         * Header identity is the repository name followed by its URL, so two headers match only
         * when both parts are equal.
         */
        override val id: String
            get() = repository.name + repository.url
    }
}
