package com.atlassian.android.jira.core.features.filter.tab

/**
 * Gives the tab's dependencies access to the fragment they are built for.
 */
interface IssuesTabFragmentModule {

    val fragment: IssuesTabFragment
}
