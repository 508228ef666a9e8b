package com.atlassian.android.jira.core.features.filter.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.filter.list.FilterListFragment
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabNavigationManager
import com.atlassian.jira.feature.issue.filter.IssueFilterUIProvider
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * The issues tab's screens: a filter's issues and the list of filters, each built for the tab
 * that navigates between them.
 */
class IssueFilterUIProviderImpl @Inject constructor() : IssueFilterUIProvider {

    override fun issuesByFilterFragmentKClass(): KClass<out Fragment> = FilterIssuesFragment::class

    override fun issuesByFilterFragment(navigationManager: IssuesTabNavigationManager): Fragment =
        FilterIssuesFragment(navigationManager)

    /**
     * With no filter id the screen gets no arguments and shows the filter the user chose last.
     */
    override fun issuesByFilterArgs(filterId: String?): Bundle =
        filterId?.let { FilterIssuesFragment.buildArguments(it) } ?: Bundle()

    override fun filtersListFragmentKClass(): KClass<out Fragment> = FilterListFragment::class

    override fun filtersListFragment(navigationManager: IssuesTabNavigationManager): Fragment =
        FilterListFragment(navigationManager)
}
