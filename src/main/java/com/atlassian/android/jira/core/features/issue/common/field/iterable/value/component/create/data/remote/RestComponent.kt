package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.remote

/**
 * The component the create call gives back; only its id and name are read.
 */
data class RestComponent(
    val id: String,
    val name: String
)
