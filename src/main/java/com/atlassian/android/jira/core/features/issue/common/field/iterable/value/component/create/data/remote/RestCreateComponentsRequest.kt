/*
 * Request body serialized for the component-creation POST; leadAccountId is its only nullable
 * field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.remote

data class RestCreateComponentsRequest(
    val project: String,
    val name: String,
    val description: String,
    val assigneeType: String,
    val leadAccountId: String?
)
