/*
 * Opens a bottom sheet for one field, remembers the row the user taps, and on dismissal turns it
 * into a CascadingSelect. It then either submits an update edit or cancels. The sheet is tied to
 * the field through a tag built from the field key, so editorInactive can find and close the same
 * dialog. The only shared state is the remembered suggestion: the sheet's callback writes it and
 * the dismiss handler reads it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data.CascadingSelect
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data.CascadingSelectChild
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import javax.inject.Inject

class CascadingSelectFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager
) : FieldEditor {
    /**
     * Written by the fragment's onItemSelected callback and read in onDialogDismissed; stays null
     * if the sheet closes without a tap.
     */
    private var cascadingSelectSuggestion: CascadingSelectSuggestion.Child? = null

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val fragment = CascadingSelectFragment()
        val bundle = Bundle().apply {
            // The sheet receives the field key under ISSUE_FIELD_EDIT_KEY_OR_KEY.
            putString(ISSUE_FIELD_EDIT_KEY_OR_KEY, field.key)
        }
        fragment.arguments = bundle
        // The item callback is attached in onDialogReady, so it is in place before any row can be
        // tapped.
        displayBaseBottomSheetDialogFragment(
            fragmentManager,
            tag = field.getEditorDialogTag(),
            fragmentCreator = { fragment },
            onDialogReady = { fragment ->
                fragment.onItemSelected = { item ->
                    cascadingSelectSuggestion = item
                }
            },
            onDialogDismissed = {
                val original = field.getNullableContentAs<CascadingSelect>()
                val suggestion = cascadingSelectSuggestion
                val selectedItem = suggestion?.let { formatField(it) }
                if (suggestion != null && selectedItem != original) {
                    // An edit is sent only when a row was picked and its formatted choice differs
                    // from the stored content. Otherwise the edit is cancelled.
                    sendEdit(parent, field, selectedItem)
                } else {
                    parent.onCancelEdit()
                }
            }
        )
    }

    /**
     * Prefix plus field key, e.g. key "customfield_1" gives
     * "CASCADING_SELECT_BOTTOM_SHEETcustomfield_1", so each field gets its own sheet.
     */
    private fun IssueField.getEditorDialogTag(): String = "$CASCADING_SELECT_BOTTOM_SHEET${this.key}"

    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragmentManager.flushCallbacksAndDismiss(field.getEditorDialogTag())
    }

    /**
     * Maps a tapped child row to the stored shape. With no id and no parent the result is null.
     * With no id but a parent, the result is a parent-only selection. Otherwise it is the parent
     * with this row as its child, e.g. parent (1,"A") and row (5,"a") gives
     * CascadingSelect(1,"A",child(5,"a")).
     */
    private fun formatField(suggestion: CascadingSelectSuggestion.Child): CascadingSelect? = when {
        suggestion.id == null && suggestion.parent == null -> null
        suggestion.id == null && suggestion.parent != null -> {
            CascadingSelect(
                id = suggestion.parent.id,
                value = suggestion.parent.value,
                child = null
            )
        }
        else -> {
            // This branch is reached when id is set, and it requires a parent as well.
            CascadingSelect(
                id = suggestion.parent!!.id,
                value = suggestion.parent.value,
                child = CascadingSelectChild(id = suggestion.id!!, value = suggestion.value)
            )
        }
    }

    private fun sendEdit(parent: FieldView, field: IssueField, request: Any?) {
        // The request may be null when formatField returned null; CascadingSelectFieldDisplay then
        // shows the field as blank.
        parent.onCompleteEdit(EditRequest(field.key, request = request, isUpdatingContent = true, editType = EditRequest.EditType.UPDATE))
    }

    /**
     * Every new edit is accepted, including when one is already pending.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?) = true

    override fun initEditor(parent: FieldView) = Unit

    override fun onParentUpdated(parent: FieldView) = Unit
}

private const val CASCADING_SELECT_BOTTOM_SHEET = "CASCADING_SELECT_BOTTOM_SHEET"
/**
 * Public so that the key written into the sheet's arguments can be shared.
 */
const val ISSUE_FIELD_EDIT_KEY_OR_KEY = "editKeyOrKey"
