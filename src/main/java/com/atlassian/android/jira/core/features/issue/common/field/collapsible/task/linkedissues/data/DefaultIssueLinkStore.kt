package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.Store
import javax.inject.Inject

/**
 * The purpose of this Store is to be able to wrap the issueLinksStore into a lifecycle aware type.
 */
class DefaultIssueLinkStore @Inject constructor(analytics: IssueLinksAnalytics) : ViewModel(),
    Store<IssueLinksState, IssueLinksAction> by issueLinksStore(middlewares = listOf(analytics))
