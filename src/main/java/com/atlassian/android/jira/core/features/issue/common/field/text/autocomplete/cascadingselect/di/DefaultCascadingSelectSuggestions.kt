/*
 * Keeps, per field key, the allowed values and current selection of every cascading select field,
 * rebuilt on each execute call. execute fills two fresh maps from the issue fields and then from
 * the transitions' fields, and only then swaps them in. Unknown keys read as an empty list and a
 * null selection.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di

import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data.CascadingSelect
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import javax.inject.Inject

internal class DefaultCascadingSelectSuggestions @Inject constructor() : ViewModel(), CascadingSelectSuggestions {

    /**
     * Volatile, and replaced whole rather than mutated, so readers on other threads see either the
     * old map or the complete new one.
     */
    @Volatile
    private var allowedValues: Map<CascadindSelectKey, List<IssueFieldValue>> = emptyMap()

    @Volatile
    private var currentSelections: Map<CascadindSelectKey, CascadingSelect?> = emptyMap()

    override fun all(key: CascadindSelectKey): List<IssueFieldValue> =
        allowedValues[key].orEmpty()

    override fun currentSelection(key: CascadindSelectKey): CascadingSelect? =
        currentSelections[key]

    override fun execute(fields: Sequence<IssueField>, transitions: Sequence<Transition>) {
        val allowedValuesCopy = mutableMapOf<CascadindSelectKey, List<IssueFieldValue>>()
        val currentSelectionsCopy = mutableMapOf<CascadindSelectKey, CascadingSelect?>()

        fields
            .filter { it.fieldType == KnownType.CascadingSelect }
            .forEach { field ->
                allowedValuesCopy[field.key] = field.editMeta?.allowedValues ?: emptyList()
                // The key is first recorded with null, so a field whose content is not a
                // CascadingSelect still ends with no selection.
                currentSelectionsCopy[field.key] = null
                (field.content as? CascadingSelect)?.apply {
                    currentSelectionsCopy[field.key] = this
                }
            }

        // Transitions are read after issue fields, so for the same key a transition's allowed
        // values overwrite the issue field's; keys found only in transitions get allowed values
        // but no selection entry.
        for (transition in transitions) {
            transition.fields
                .filter { it.fieldType == KnownType.CascadingSelect }
                .forEach { field ->
                    allowedValuesCopy[field.key] = field.allowedValues ?: emptyList()
                }
        }

        // Keys absent from this call's input vanish, since both maps are replaced rather than
        // merged.
        allowedValues = allowedValuesCopy
        currentSelections = currentSelectionsCopy
    }
}
