/*
 * Models the two kinds of row in the branch list, repository headers and branches. Each gives a
 * string id, built from its name and URL, that the adapter uses to tell rows apart when the list
 * changes.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Branch
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Repository

sealed class BranchLineItem {

    abstract fun getId(): String

    data class BranchItem(val branch: Branch) : BranchLineItem() {
        override fun getId(): String = "${branch.name}${branch.url}"
    }

    data class BranchHeaderItem(
        val repository: Repository,
        val instanceName: String?
    ) : BranchLineItem() {
        /**
         * The id uses only the repository, so a change to instanceName changes the row's contents
         * but not its identity.
         */
        override fun getId(): String = "${repository.name}${repository.url}"
    }
}
