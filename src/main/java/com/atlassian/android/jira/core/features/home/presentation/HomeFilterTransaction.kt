/*
 * A function object applied to a fragment transaction, placing a FilterIssuesFragment for one
 * filter in mainContainer, with the filter id passed as a string argument.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment

class HomeFilterTransaction(private val filterId: Int) :
    (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        // Replacing by class lets the fragment manager's factory build the fragment, so
        // HomeFilterFragmentFactory supplies its constructor argument. The tag must equal
        // CHILD_FRAGMENT_TAG in HomeFilterFragment, whose onViewCreated skips this transaction
        // when a fragment with that tag already exists.
        transaction.replace(
            R.id.mainContainer ,
            FilterIssuesFragment::class.java,
            FilterIssuesFragment.buildArguments(filterId.toString()),
            "home-child-fragment-tag"
        )
    }
}
