/*
 * Checks a typed column name against the other columns' names and publishes the result through
 * LiveData. The LiveData holds no value until the first onTextChanged call.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale

class RenameColumnFragmentViewModelImpl(
    private val otherColumnNames: List<String>
) : ViewModel(), RenameColumnFragmentViewModel {
    private val mutableValidationResult: MutableLiveData<RenameColumnFragmentViewModel.ValidationResult> =
        MutableLiveData()
    override val validationResult: LiveData<RenameColumnFragmentViewModel.ValidationResult> =
        mutableValidationResult

    override fun onTextChanged(name: String) {
        mutableValidationResult.value = validate(name)
    }

    /**
     * Emptiness is checked first, on the trimmed name, so a blank name gives EMPTY_ERROR. The
     * duplicate check then compares the untrimmed name.
     */
    private fun validate(name: String): RenameColumnFragmentViewModel.ValidationResult =
        when {
            name.trim().isEmpty() -> RenameColumnFragmentViewModel.ValidationResult.EMPTY_ERROR
            name.hasNameInOtherColumn() -> RenameColumnFragmentViewModel.ValidationResult.NAME_EXISTS_ERROR
            else -> RenameColumnFragmentViewModel.ValidationResult.NORMAL
        }

    /**
     * Matching ignores case by lowercasing with the English locale. For example, "To Do" matches
     * "to do", but " To Do" with a leading space does not.
     */
    private fun String.hasNameInOtherColumn(): Boolean =
        otherColumnNames.any { it.lowercase(Locale.ENGLISH) == this.lowercase(Locale.ENGLISH) }
}
