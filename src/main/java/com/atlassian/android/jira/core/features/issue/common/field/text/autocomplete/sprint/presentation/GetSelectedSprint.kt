/*
 * Declares a contract that returns one Sprint and takes no input.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.android.jira.core.features.sprints.data.Sprint

interface GetSelectedSprint {
    fun execute(): Sprint
}
