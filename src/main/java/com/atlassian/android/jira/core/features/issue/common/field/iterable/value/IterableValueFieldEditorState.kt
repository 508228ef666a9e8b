package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue

/**
 * Data class holding the state of the selected values in the edit mode.
 */
data class IterableValueFieldEditorState(
    val currentlySelectedValues: Set<IssueFieldValue>,
    val searchQuery: String,
    val newlyCreatedValues: Set<IssueFieldValue>
) {
    /**
     * Add or remove item from currently selected values
     *
     * @return a new instance of [IterableValueFieldEditorState]
     */
    fun addOrRemoveItem(item: IssueFieldValue): IterableValueFieldEditorState {
        // Membership is matched by id, not by equality, so a value with the same id but different
        // fields still toggles off.
        return if (currentlySelectedValues.map { it.id }.contains(item.id)) {
            // Removal drops every entry with that id, e.g. two differing copies with id 5 both go.
            copy(currentlySelectedValues = currentlySelectedValues.filter {
                item.id != it.id
            }.toSet())
        } else {
            copy(currentlySelectedValues = currentlySelectedValues + item)
        }
    }

    /**
     * Add new item to both the currently selected values and the newly created values
     * @return a new instance of [IterableValueFieldEditorState]
     */
    fun addNewlyCreatedValue(item: IssueFieldValue): IterableValueFieldEditorState {
        // Created values are also kept in their own set, so callers can tell them apart from
        // pre-existing selections.
        return copy(
            currentlySelectedValues = currentlySelectedValues + item,
            newlyCreatedValues = newlyCreatedValues + item
        )
    }
}
