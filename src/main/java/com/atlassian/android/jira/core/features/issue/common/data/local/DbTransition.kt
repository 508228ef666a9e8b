/*
 * Stores one transition of an issue as a flat row, with its status and that status's category kept
 * inline as prefixed columns rather than as nested objects.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbTransition(
    val issueId: Long,

    val receivedDate: String,

    val id: Long,
    val name: String,
    val hasScreen: Boolean,
    val isGlobal: Boolean,
    val isInitial: Boolean,

    // DbStatus

    val statusId: String,
    val statusName: String,
    val statusDescription: String,
    val statusIconUrl: String?,

    // DbStatusCategory

    val statusCategoryKey: String,
    val statusCategoryColorName: String,
    val statusCategoryName: String?,

    val fieldOrder: Long
)
