/*
 * Exposes the navigation action from HomeFilterFragment to the issue panel by delegating to
 * GlobalSearchNavGraphDirections with the same three arguments, unchanged. The private constructor
 * leaves the companion function as the only entry point.
 */
package com.atlassian.android.jira.core.features.home

import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.app.GlobalSearchNavGraphDirections
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs

class HomeFilterFragmentDirections private constructor() {
    companion object {
        fun actionGlobalIssuePanelFragment(
            viewIssueParams: ViewIssueParams,
            homeAs: HomeAs,
            requestKey: String
        ): NavDirections =
            GlobalSearchNavGraphDirections.actionGlobalIssuePanelFragment(
                viewIssueParams,
                homeAs,
                requestKey
            )
    }
}
