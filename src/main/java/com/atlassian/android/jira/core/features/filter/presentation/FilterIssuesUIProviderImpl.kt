/*
 * Supplies the filter-issue list adapter through an injectable no-argument constructor. Each call
 * builds a new FilterIssueAdapterImpl from the given resources and action listener.
 */
package com.atlassian.android.jira.core.features.filter.presentation

import android.content.res.Resources
import com.atlassian.android.jira.core.features.filter.issues.FilterIssueAdapterImpl
import com.atlassian.jira.feature.issue.filter.FilterIssueAdapter
import com.atlassian.jira.feature.issue.filter.FilterIssueAdapter.FilterIssueActionListener
import com.atlassian.jira.feature.issue.filter.FilterIssuesUIProvider
import javax.inject.Inject

class FilterIssuesUIProviderImpl @Inject constructor() : FilterIssuesUIProvider {

    override fun filterIssuesAdapter(
        res: Resources,
        listener: FilterIssueActionListener
    ): FilterIssueAdapter = FilterIssueAdapterImpl(res, listener)
}
