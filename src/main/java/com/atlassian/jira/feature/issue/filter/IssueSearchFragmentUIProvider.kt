package com.atlassian.jira.feature.issue.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.filter.data.Filter

/**
 * Builds the issue search screen, as a fragment hosted by a navigation controller or as its own
 * activity.
 */
interface IssueSearchFragmentUIProvider {
    fun getFragment(issueSearchNavController: IssueSearchFragmentNavController): Fragment

    fun getClassName(): String

    fun getIntent(context: Context, srcScreen: String, queryLabel: String?, jql: String?): Intent

    fun buildArguments(srcScreen: String, queryLabel: String?, filter: Filter?, jql: String?): Bundle
}
