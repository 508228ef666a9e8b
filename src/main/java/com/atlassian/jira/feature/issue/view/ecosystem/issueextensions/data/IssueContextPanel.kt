package com.atlassian.jira.feature.issue.view.ecosystem.issueextensions.data

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueGlance

/**
 * A context panel of an app installed on the site: the glance shown beside the issue's fields.
 */
typealias IssueContextPanel = IssueGlance
