/*
 * Holds one flat row joining an issue's transition, its target status and status category, and
 * optionally one transition field, as read by IssueDao.getTransitionsWithFields.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

/**
 * Transition and status columns appear on every row, but all field columns are nullable, so a row
 * can hold a transition with no field data.
 */
data class GetTransitionsWithFields(
    val issueId: Long,
    val receivedDate: String,

    val id: Long,
    val name: String,
    val hasScreen: Boolean,
    val isGlobal: Boolean,
    val isInitial: Boolean,

    val statusId: String,
    val statusName: String,
    val statusDescription: String,
    val statusIconUrl: String?,

    val statusCategoryKey: String,
    val statusCategoryColorName: String,
    val statusCategoryName: String?,

    val fieldOrder: Long,

    val key: String?,
    val transitionFieldName: String?,
    val isRequired: Boolean?,
    val allowedValues: String?,
    val fieldTypeId: Long?,
    val autocompleteUrl: String?,
    val schemaJson: String?,
    val fieldOrder_: Long?,
    val groupOrder: Long?
)
