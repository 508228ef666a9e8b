/*
 * Exposes IssueSearchFragment through the IssueSearchFragmentUIProvider interface. Each call is
 * forwarded to the fragment's constructor, to IssueSearchActivity.getIntent, or to the fragment's
 * companion buildArguments.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentNavController
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentUIProvider
import javax.inject.Inject

class IssueSearchFragmentUIProviderImpl @Inject constructor() : IssueSearchFragmentUIProvider {
    override fun getFragment(issueSearchNavController: IssueSearchFragmentNavController): Fragment {
        // Builds a new fragment on each call, bound to the given nav controller.
        return IssueSearchFragment(issueSearchNavController)
    }

    override fun getClassName(): String {
        return IssueSearchFragment::class.java.name
    }

    override fun getIntent(context: Context, srcScreen: String, queryLabel: String?, jql: String?): Intent {
        return IssueSearchActivity.getIntent(context, srcScreen, queryLabel, jql)
    }

    override fun buildArguments(srcScreen: String, queryLabel: String?, filter: Filter?, jql: String?): Bundle {
        // The start view id is not passed, so it takes its View.NO_ID default.
        return IssueSearchFragment.buildArguments(srcScreen, queryLabel, filter, jql)
    }
}
