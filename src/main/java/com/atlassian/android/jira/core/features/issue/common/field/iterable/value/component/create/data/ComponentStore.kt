/*
 * Suspending data source for components: creates one, fetches a project's lead and assignee type
 * by key, and searches lead candidates.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data

import com.atlassian.android.jira.core.common.external.jiraplatform.user.PickerUser

interface ComponentStore {
    suspend fun createComponent(createComponentsRequest: CreateComponentsRequest): Component

    suspend fun getComponentProjectInfo(projectKey: String): ComponentProjectInfo

    suspend fun searchComponentLead(query: String): List<PickerUser>
}
