/*
 * For each list of last viewed issues, replaces the view model state with a loaded state that
 * shows that list, then records the issue search experience as succeeded.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.filter.viewIssueSearchExperience
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultIssueSearchViewModelLastViewedCollector(private val model: DefaultIssueSearchViewModel) : FlowCollector<List<Issue>> {

    override suspend fun emit(value: List<Issue>) {
        // showError, lastError and pendingAction are reset together, so no earlier failure or
        // action is left in the state once this list arrives.
        model.state = model.state.copy(
            isLoading = false,
            issues = value,
            showLastViewed = true,
            showError = false,
            isLoaded = true,
            lastError = null,
            pendingAction = null
        )
        model.analytics.trackExperienceSucceeded(viewIssueSearchExperience)
    }
}
