/*
 * Navigation contract for the home tab, adding to BackNavigationManager the ways to open
 * create-issue, search, an issue, a filter, or a board or project, and to hide an issue.
 * selectedIssue publishes the chosen issue id as LiveData, where null means none, and
 * onIssueDeleted ties the deletion callback to the given lifecycle owner.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams

interface HomeTabNavigationManager : BackNavigationManager {

    val selectedIssue: LiveData<Long?>

    fun openCreateIssue()

    fun openSearch()

    fun openIssue(params: ViewIssueParams)

    fun openIssueFilter(filterId: Int)

    fun openBoardOrProject(boardDescription: BoardDescription)

    fun onFirstIssueChanged(issueId: Long?)

    fun onIssueDeleted(viewLifecycleOwner: LifecycleOwner, onIssueDeleted: (Long) -> Unit)

    fun navigateUp()

    fun hideIssue()
}
