/*
 * A function object that, when applied to a fragment transaction, puts a FilterIssuesFragment for
 * the given filter id into mainContainer.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment

internal class HomeFilterTransaction(
    private val filterId: Int
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        // Replace removes whatever fragment mainContainer held; the id is passed as a string with
        // an unknown analytics stack trace, and the tag allows lookup later.
        transaction.replace(
            R.id.mainContainer,
            FilterIssuesFragment::class.java,
            FilterIssuesFragment.buildArguments(
                filterId.toString(),
                AnalyticStackTrace.UNKNOWN_STACKTRACE
            ),
            "home-child-fragment-tag"
        )
    }
}
