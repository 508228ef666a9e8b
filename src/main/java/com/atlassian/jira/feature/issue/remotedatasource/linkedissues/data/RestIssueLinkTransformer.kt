package com.atlassian.jira.feature.issue.remotedatasource.linkedissues.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import javax.inject.Inject

/**
 * The issue link resources are read straight into the app's link classes (links through
 * IssueLinksGsonAdapter), so each link, link list and link type is given on as it was read.
 */
class RestIssueLinkTransformer @Inject constructor() {
    fun toAppModel(issueLinks: IssueLinks): IssueLinks = issueLinks

    fun toAppModel(issueLink: IssueLink): IssueLink = issueLink

    fun toAppModel(issueLinkType: IssueLinkType): IssueLinkType = issueLinkType
}
