/*
 * ViewIssueEvent that carries the activity header filter content to show in the filter menu.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.feature.issue.activity.filter.data.ActivityHeaderFilterContent

data class OpenAllFilterMenu(
    val filterContent: ActivityHeaderFilterContent
) : ViewIssueEvent()
