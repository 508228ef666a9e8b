/*
 * Exposes the issue panel navigation action by forwarding the same three arguments to the global
 * search graph's directions; the private constructor leaves only the companion function for
 * callers.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.app.GlobalSearchNavGraphDirections
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs

class IssuePanelFragmentDirections private constructor() {
  companion object {
    fun actionGlobalIssuePanelFragment(
      viewIssueParams: ViewIssueParams,
      homeAs: HomeAs,
      requestKey: String
    ): NavDirections =
        GlobalSearchNavGraphDirections.actionGlobalIssuePanelFragment(viewIssueParams, homeAs,
        requestKey)
  }
}
