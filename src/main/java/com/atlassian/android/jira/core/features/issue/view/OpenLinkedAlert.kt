/*
 * ViewIssueEvent that carries a single LinkedAlert to open from the issue view.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlert

data class OpenLinkedAlert(
    val linkedAlert: LinkedAlert
) : ViewIssueEvent()
