/*
 * Declares the navigation the issues tab can request: editing filters, search, create, viewing an
 * issue and going up. It also exposes the selected issue. onFirstIssueChanged and onIssueDeleted
 * carry list events back, with the latter bound to a lifecycle owner.
 */
package com.atlassian.android.jira.core.features.filter.tab

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.infrastructure.navigation.StartView
import kotlinx.coroutines.flow.StateFlow

interface IssuesTabNavigationManager {

    fun openEditFilter(filter: Filter, startView: View)

    fun openSearch(start: StartView)
    fun openCreate()

    fun openViewIssue(
        issueId: Long,
        analyticsEventName: String,
        hasUpdates: Boolean,
        startView: View
    )

    fun navigateUp()

    /**
     * Null means that no issue is selected.
     */
    val selectedIssue: StateFlow<Long?>

    fun onFirstIssueChanged(issueId: Long?)

    fun showFilterIssues(baseFilter: BaseFilter)
    /**
     * The block is registered against lifecycleOwner and receives the id of the deleted issue.
     */
    fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit)
}
