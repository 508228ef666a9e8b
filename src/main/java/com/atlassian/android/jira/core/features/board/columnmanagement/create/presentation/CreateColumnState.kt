/*
 * Holds the add-column form's name, error and loading flags; a blank or whitespace-only name is
 * invalid.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation

data class CreateColumnState(
    val columnName: String,
    val hasError: Boolean,
    val isLoading: Boolean
) {
    fun isColumnNameValid() = columnName.isNotBlank()
}
