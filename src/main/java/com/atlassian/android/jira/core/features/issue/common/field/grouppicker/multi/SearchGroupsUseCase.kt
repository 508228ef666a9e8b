/*
 * Declares the suspend contract for looking up groups that match an optional query string.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi

import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group

interface SearchGroupsUseCase {
    suspend fun searchGroups(query: String?): List<Group>
}
