/*
 * Opens the issue search screen for a single label, using the injected account, after marking the
 * start of the issue-search experience.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.labels

import android.view.View
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.util.android.traverseForActivity
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchActivity
import com.atlassian.jira.feature.issue.filter.viewIssueSearchExperience
import com.atlassian.android.jira.core.base.di.authenticated.putAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import javax.inject.Inject

class AppShowIssuesInLabel @Inject constructor(
    private val account: Account,
    private val analytics: JiraUfoExperienceTracker
) : ShowIssuesInLabel {

    override fun execute(view: View, label: CharSequence) {
        // Tracking starts before the intent is built and launched, so the experience begins at the
        // tap.
        analytics.trackExperienceStarted(viewIssueSearchExperience)
        val intent = IssueSearchActivity.getIntent(view.context, "issue", label.toString()).putAccount(account)
        // requireNotNull throws IllegalArgumentException when no activity is found from the view's
        // context, so the search cannot start from a non-activity context.
        requireNotNull(view.context.traverseForActivity()).startActivity(intent)
    }
}
