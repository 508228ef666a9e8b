/*
 * Contract for validating a column name as it is typed: onTextChanged takes each edit and
 * validationResult publishes the outcome.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation

import androidx.lifecycle.LiveData

interface RenameColumnFragmentViewModel {
    val validationResult: LiveData<ValidationResult>

    fun onTextChanged(name: String)

    enum class ValidationResult {
        EMPTY_ERROR,
        NAME_EXISTS_ERROR,
        NORMAL
    }
}
