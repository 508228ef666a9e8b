/*
 * Input for creating a component, where the lead account id is optional and all other fields are
 * required.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data

data class CreateComponentsRequest(
    val project: String,
    val name: String,
    val description: String,
    val assigneeType: String,
    val leadAccountId: String?
)
