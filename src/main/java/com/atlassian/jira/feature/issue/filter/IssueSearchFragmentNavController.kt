package com.atlassian.jira.feature.issue.filter

import androidx.fragment.app.FragmentResultOwner
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.StateFlow

/**
 * What the issue search screen asks of the screen that hosts it: the issue shown beside the
 * results, where fragment results go, and the ways out of the search.
 */
interface IssueSearchFragmentNavController {
    val selectedIssue: StateFlow<Long?>

    val fragmentResultOwner: FragmentResultOwner

    fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit)

    fun onFirstIssueChanged(issueId: Long?)

    fun createIssue()

    fun openIssue(issueId: Long, analyticsEventName: String)

    fun navigateUp()
}
