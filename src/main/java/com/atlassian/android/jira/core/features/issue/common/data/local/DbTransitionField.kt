/*
 * One field of an issue's transition, storing allowed values and schema as raw strings, plus field
 * and group ordering.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbTransitionField(
    val issueId: Long,
    val transitionId: Long,
    val key: String,
    val name: String,
    val isRequired: Boolean,
    val allowedValues: String?,
    val fieldTypeId: Long,
    val autocompleteUrl: String?,
    val schemaJson: String?,
    val fieldOrder: Long,
    val groupOrder: Long
)
