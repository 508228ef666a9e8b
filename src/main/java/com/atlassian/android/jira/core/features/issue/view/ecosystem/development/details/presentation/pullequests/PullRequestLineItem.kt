/*
 * Rows of the pull requests list: either an instance header or a single pull request. Each row has
 * an id that the adapter uses for diffing.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.PullRequest

sealed class PullRequestLineItem {

    abstract val id: String

    data class InstanceItem(val title: String) : PullRequestLineItem() {
        override val id: String = title
    }

    data class PullRequestItem(val pullRequest: PullRequest) : PullRequestLineItem() {
        override val id: String = pullRequest.id
    }
}
