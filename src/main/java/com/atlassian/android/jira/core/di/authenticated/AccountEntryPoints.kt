package com.atlassian.android.jira.core.di.authenticated

import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchActivity

/**
 * The account-scoped graph exposes these activities through this interface.
 */
interface AccountEntryPoints {
    fun getMainActivity(): MainActivity
    fun getIssueSearchActivity(): IssueSearchActivity
}
