package com.atlassian.jira.feature.issue.remotedatasource.field.data

import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestIssueFieldTab

/**
 * A group of a transition screen's fields, as the transitions resource gives each of its tabs.
 */
typealias RestIssueFieldGroup = RestIssueFieldTab
