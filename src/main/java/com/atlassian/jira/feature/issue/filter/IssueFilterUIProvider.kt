package com.atlassian.jira.feature.issue.filter

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabNavigationManager
import kotlin.reflect.KClass

/**
 * Builds the screens of the issues tab: the issues of a filter and the list of filters.
 */
interface IssueFilterUIProvider {
    fun issuesByFilterFragmentKClass(): KClass<out Fragment>

    fun issuesByFilterFragment(navigationManager: IssuesTabNavigationManager): Fragment

    fun issuesByFilterArgs(filterId: String?): Bundle

    fun filtersListFragmentKClass(): KClass<out Fragment>

    fun filtersListFragment(navigationManager: IssuesTabNavigationManager): Fragment
}
