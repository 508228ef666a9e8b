/*
 * Host-supplied navigation for the backlog: opening and creating issues start with a request key,
 * and their results come back under that same key through fragmentResultOwner, where the fragment
 * registers its listeners.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import androidx.fragment.app.FragmentResultOwner

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters

interface BacklogFragmentDelegate {
  fun openIssue(requestKey: String, params: ViewIssueParams)

  fun createIssue(
    requestKey: String,
    srcScreen: String,
    stackTrace: AnalyticStackTrace,
    params: CreateIssueParameters
  )

  val fragmentResultOwner: FragmentResultOwner
}
