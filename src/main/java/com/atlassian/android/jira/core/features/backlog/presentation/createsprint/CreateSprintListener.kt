/*
 * Receives each edited sprint copy along with whether the form currently passes validation.
 */
package com.atlassian.android.jira.core.features.backlog.presentation.createsprint

import com.atlassian.android.jira.core.features.sprints.data.Sprint

interface CreateSprintListener {
    fun onCreateSprintUpdated(
        sprint: Sprint,
        valid: Boolean
    )
}
