/*
 * Declares what child screens of the home tab may ask of it: moving between screens, showing and
 * hiding the issue panel, reading the selected issue id and hearing about deletions, plus back
 * handling inherited from BackNavigationManager.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams

interface HomeTabNavigationManager : BackNavigationManager {
    fun navigateUp()
    fun hideIssue()
    fun openCreateIssue()
    val selectedIssue: LiveData<Long?>
    fun openIssue(params: ViewIssueParams)
    fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long?) -> Unit)
    fun openBoardOrProject(boardDescription: BoardDescription)
    fun openIssueFilter(filterId: Int)
    fun openSearch()
    fun openGlobalSearch()
    fun onFirstIssueChanged(issueId: Long?)
}
