package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data

/**
 * A project component as created from the field's picker.
 */
data class Component(
    val id: String,
    val name: String
)
